/*
 * Runs a two-step update chain. makeUpdates parses a downloaded database plist at the given path
 * in the background, and onDbParsed compares its version with the saved db_version preference. If
 * they differ, it keeps the PlistDb and downloads maps_url into first_view_temp.plist under the
 * package's Android/data folder on external storage. When that download succeeds,
 * onDownloadFinished moves the temp files onto their final names and saves the paths, version,
 * message, title and alert flag to preferences. The plistDb field carries state between the
 * callbacks, so onDownloadFinished depends on onDbParsed having stored it first.
 */
package com.app.minecraftmods.operations;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.app.minecraftmods.R;
import com.app.minecraftmods.interfaces.DbParserListener;
import com.app.minecraftmods.interfaces.DownloadListener;
import com.app.minecraftmods.models.PlistDb;
import com.app.minecraftmods.utils.Preferences;
import com.app.minecraftmods.utils.TaskExecutor;
import com.app.minecraftmods.utils.Utils;

import java.io.File;

public class Update implements DownloadListener, DbParserListener {
    Context mContext;
    Preferences mPreferences;
    /**
     * Starts at the external storage root; the constructor then appends the package name to
     * complete the folder path.
     */
    String dataPath = Environment.getExternalStorageDirectory() + File.separator + "Android/data/";
    PlistDb plistDb;

    public Update(Context context) {
        mContext = context;
        mPreferences = Preferences.getInstance(mContext);
        dataPath += mContext.getApplicationContext().getPackageName();
    }

    public void makeUpdates(String db_path) {
        // false selects file mode, so db_path is the file that DatabasePlistParser reads.
        DatabasePlistParser parser = new DatabasePlistParser(mContext, this, false);
        TaskExecutor.execute(parser, new String[]{db_path});
    }

    @Override
    public void onDbParsed(PlistDb plistDb, boolean isResource) {
        Log.i("DevTests", "DOWNLOADED DATA PARSED");
        String version = mPreferences.getString("db_version");
        // a newer database version means the view plist must be downloaded again
        if (plistDb != null && !version.equals(plistDb.getVersion())) {
            this.plistDb = plistDb;
            Log.i("DevTests", "DOWNLOADED DATA VERSION NOT EQUALS");
            // Downloading under a temp name leaves the existing first_view.plist intact until the
            // download succeeds.
            DownloadTask task = new DownloadTask(mContext, this, "first_view_temp.plist", dataPath, false);
            TaskExecutor.execute(task, new String[]{mContext.getString(R.string.maps_url)});
        }
    }

    @Override
    public void onDownloadFinished(boolean isSuccess) {
        if (isSuccess) {
            Log.i("DevTests", "VIEW_FILE_DOWNLOADED_SUCCESS");
            String db_plist_path = dataPath + File.separator + "database.plist";
            String fv_plist_path = dataPath + File.separator + "first_view.plist";
            // move the temporary downloads over the current files
            Utils.cutFile(dataPath + File.separator + "first_view_temp.plist", fv_plist_path);
            Utils.cutFile(dataPath + File.separator + "database_temp.plist", db_plist_path);
            // Preferences are written only after both moves; if_need_alert is set to true together
            // with the stored update message and title.
            mPreferences.saveString("db_plist_path", db_plist_path);
            mPreferences.saveString("db_version", plistDb.getVersion());
            mPreferences.saveString("view_plist_path", fv_plist_path);
            mPreferences.saveString("db_message", plistDb.getUpdate_message());
            mPreferences.saveString("db_title", plistDb.getUpdate_title());
            mPreferences.saveBoolean("if_need_alert", true);
            Log.i("DevTests", "DATA_STORED");
        }
    }
}
