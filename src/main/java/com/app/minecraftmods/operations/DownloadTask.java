/*
 * Downloads one URL to a named file in a given folder on a background thread and reports success
 * to a DownloadListener. It can also show a progress dialog that runs from 0 to 100. The AsyncTask
 * steps run in order: onPreExecute opens the dialog, doInBackground copies the stream and
 * publishes percentages, onProgressUpdate moves the dialog, and onPostExecute closes the dialog
 * and then tells the listener.
 */
package com.app.minecraftmods.operations;

import android.content.Context;
import android.os.AsyncTask;

import com.app.minecraftmods.R;
import com.app.minecraftmods.dialogs.Dialogs;
import com.app.minecraftmods.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Integer, Boolean> {
    Context mContext;
    DownloadListener mListener;
    String fileName;
    String folder;
    /**
     * Decides whether dialogs is ever created. dialogs stays null when this is false, so every
     * dialog call checks the flag first.
     */
    boolean showProgress;
    Dialogs dialogs;

    public DownloadTask(Context context, DownloadListener listener, String fileName, String folder, boolean showProgress) {
        mContext = context;
        mListener = listener;
        this.fileName = fileName;
        this.folder = folder;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress) {
            dialogs = new Dialogs(mContext);
            // A maximum of 100 matches the percentages that doInBackground publishes.
            dialogs.showProgressDialog(mContext.getString(R.string.dialog_download_progress), 100);
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            // Only params[0], the URL, is used; any further params are ignored.
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // Any status other than 200 ends the task with false before any folder or file is
            // created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // -1 when the server sends no length. Progress and the completeness check below depend
            // on this value.
            int length = connection.getContentLength();
            File dir = new File(folder);
            // The result of mkdirs is ignored. If the folder cannot be made, the FileOutputStream
            // below throws and the catch returns false.
            dir.mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(new File(dir, fileName));
            byte[] buffer = new byte[4096];
            long total = 0;
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                total += count;
                if (length > 0) {
                    // total is a long, so total * 100 cannot overflow for large files. For
                    // example, 2048 of 8192 bytes publishes 25. With an unknown length, no
                    // progress is published.
                    publishProgress((int) (total * 100 / length));
                }
            }
            out.close();
            in.close();
            // Succeeds when the length was unknown or every announced byte arrived. Stopping at
            // 4000 of 8192 bytes returns false, but the partial file stays on disk.
            return length < 0 || total == length;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                // Runs on every path, so the connection is released on success, on a non-200
                // status and on an IOException.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (showProgress) {
            // values[0] is the latest percentage from publishProgress.
            dialogs.updateProgressDialog(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        super.onPostExecute(isSuccess);
        if (showProgress) {
            dialogs.dismissProgressDialog();
        }
        // The listener runs on the main thread, after the dialog is gone, with the result from
        // doInBackground.
        mListener.onDownloadFinished(isSuccess);
    }
}
