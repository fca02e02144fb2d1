/*
 * Loads the main content and drives the database update cycle. loadContentData and checkUpdates
 * each check a stored path. If it is empty or the file is gone, they run a parser flagged true
 * with no path; otherwise they parse a plist in the app's external data folder. The database parse
 * reports to onDbParsed, which downloads a fresh database plist when online. onDownloadFinished
 * then hands that temporary file to Update.
 */
package com.app.minecraftmods.presenters;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import com.app.minecraftmods.App;
import com.app.minecraftmods.R;
import com.app.minecraftmods.interfaces.DbParserListener;
import com.app.minecraftmods.interfaces.DownloadListener;
import com.app.minecraftmods.interfaces.ParserListener;
import com.app.minecraftmods.models.Category;
import com.app.minecraftmods.models.PlistDb;
import com.app.minecraftmods.operations.DatabasePlistParser;
import com.app.minecraftmods.operations.DownloadTask;
import com.app.minecraftmods.operations.ModsPlistParser;
import com.app.minecraftmods.operations.Update;
import com.app.minecraftmods.utils.Preferences;
import com.app.minecraftmods.utils.TaskExecutor;

import java.io.File;
import java.util.ArrayList;

public class MainPresenter extends BasePresenter implements DbParserListener,
		DownloadListener {

	Preferences mPreferences;
	/**
	 * The constructor appends the package name to this, giving the per-app folder that holds
	 * first_view.plist, database.plist and database_temp.plist.
	 */
	String dataPath = Environment.getExternalStorageDirectory()
			+ File.separator + "Android/data/";

	public MainPresenter(Context context) {
		super(context);
		mPreferences = Preferences.getInstance(context);
		dataPath += context.getApplicationContext().getPackageName();
	}

	public Preferences getPreferences() {
		return mPreferences;
	}

	/**
	 * The fallback runs when the preference is empty or its file no longer exists. Otherwise the
	 * parser reads first_view.plist in dataPath, not the stored path itself.
	 */
	public void loadContentData(ParserListener listener) {
		String fv_plist_path = mPreferences.getString("view_plist_path");
		File file = new File(fv_plist_path);
		if (fv_plist_path.equals("") || !file.exists()) {
			ModsPlistParser mParser = new ModsPlistParser(mContext, listener,
					true);
			TaskExecutor.execute(mParser);
		} else {
			ModsPlistParser mParser = new ModsPlistParser(mContext, listener,
					false);
			TaskExecutor
					.execute(mParser, new String[] { dataPath + File.separator
							+ "first_view.plist" });
		}
	}

	/**
	 * True unless the content holds exactly one category, so an empty list also gives true.
	 */
	public boolean isCategories() {
		ArrayList<Category> categories = ((App) mContext
				.getApplicationContext()).getContent().getCategories();
		return categories.size() != 1;
	}

	/**
	 * Reports a connection only when an active network exists and says it is connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Makes the same choice as loadContentData, using database.plist instead. Either parse reports
	 * back to onDbParsed on this presenter.
	 */
	public void checkUpdates() {
		String db_plist_path = mPreferences.getString("db_plist_path");
		File file = new File(db_plist_path);
		System.out.println(file.exists());
		if (db_plist_path.equals("") || !file.exists()) {
			DatabasePlistParser db_parser = new DatabasePlistParser(mContext,
					this, true);
			TaskExecutor.execute(db_parser);
			Log.i("DebugTests", "START PARSER RESOURCE");
		} else {
			DatabasePlistParser db_parser = new DatabasePlistParser(mContext,
					this, false);
			TaskExecutor.execute(db_parser, new String[] { dataPath
					+ File.separator + "database.plist" });
			Log.i("DebugTests", "START PARSER FILE");
		}
	}

	/**
	 * Only a parse with isResources set stores its version under db_version. When online, the
	 * remote database is downloaded as database_temp.plist into dataPath; offline, the cycle ends
	 * here.
	 */
	@Override
	public void onDbParsed(PlistDb plistDb, boolean isResources) {
		if (isResources) {
			mPreferences.saveString("db_version",
					plistDb.getVersion());
		}
		Log.i("DebugTests", "DATABASE PARSED");
		if (isNetworkAvailable()) {
			DownloadTask task = new DownloadTask(mContext, this,
					"database_temp.plist", dataPath, false);
			TaskExecutor.execute(task, new String[] { mContext
					.getString(R.string.database_url) });
		}
	}

	/**
	 * A failed download does nothing. On success, Update processes the temporary file that
	 * onDbParsed's download wrote.
	 */
	@Override
	public void onDownloadFinished(boolean isComplete) {
		if (isComplete) {
			Log.i("DebugTests", "DOWNLOAD DATABASE SUCCESS");
			Update update = new Update(mContext);
			update.makeUpdates(dataPath + File.separator + "database_temp.plist");
		}
	}
}
