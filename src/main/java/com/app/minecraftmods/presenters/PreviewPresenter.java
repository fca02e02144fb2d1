/*
 * Handles one map's preview screen. It downloads the map file into the Download folder on external
 * storage and confirms success with a dialog. It also adds the map to favorites in the database
 * and checks whether it is already there.
 */
package com.app.minecraftmods.presenters;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.app.minecraftmods.R;
import com.app.minecraftmods.dialogs.Dialogs;
import com.app.minecraftmods.interfaces.DownloadListener;
import com.app.minecraftmods.models.MapItem;
import com.app.minecraftmods.operations.DataBase;
import com.app.minecraftmods.operations.DownloadTask;
import com.app.minecraftmods.utils.TaskExecutor;

public class PreviewPresenter extends BasePresenter implements DownloadListener {

	private static final int DIALOG_CHECK_GAME = 0;
	private static final int DIALOG_DOWNLOAD_COMPLETE = 1;

	/**
	 * Field initializers run after super(), so mContext is already set when Dialogs is built.
	 */
	Dialogs dialogs = new Dialogs(mContext);
	String externalPath;
	DataBase db;

	public PreviewPresenter(Context context) {
		super(context);
		db = new DataBase(mContext);
		externalPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/Download";
	}

	/**
	 * The saved file name is the link's last path segment; for example, a link ending in
	 * /maps/castle.zip is saved as castle.zip in externalPath.
	 */
	public void downloadMap(String link) {
		Uri uri = Uri.parse(link);
		DownloadTask downloadTask = new DownloadTask(mContext, this,
				uri.getLastPathSegment(), externalPath, true);
		TaskExecutor.execute(downloadTask, new String[] { link });
	}

	/**
	 * Only a completed download shows the success alert; an incomplete one shows nothing.
	 */
	@Override
	public void onDownloadFinished(boolean isComplete) {
		if (isComplete) {
			dialogs.showAlert(mContext.getString(R.string.dialog_download_success),
					mContext.getString(R.string.dialog_download_title));
		}
	}

	public void addToFavorites(MapItem item) {
		db.addToFavorites(item);
	}

	/**
	 * The lookup passes only the title, so items that share a title get the same answer.
	 */
	public boolean isItemFavorite(MapItem item) {
		return db.isItemFavorite(item.getTitle());
	}
}
