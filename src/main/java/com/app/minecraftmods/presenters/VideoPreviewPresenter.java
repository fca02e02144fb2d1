/*
 * Adds a video to the favorites database and checks whether it is already stored.
 */
package com.app.minecraftmods.presenters;

import android.content.Context;

import com.app.minecraftmods.models.Video;
import com.app.minecraftmods.operations.DataBase;

public class VideoPreviewPresenter extends BasePresenter {

	DataBase db;

	public VideoPreviewPresenter(Context context) {
		super(context);
		db = new DataBase(context);
	}

	public void addToFavorite(Video video) {
		db.addVideoToFavorite(video);
	}

	/**
	 * Looks up by title alone, through the same database method used for map items.
	 */
	public boolean isItemFavorite(Video video) {
		return db.isItemFavorite(video.getTitle());
	}

}
