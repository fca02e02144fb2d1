/*
 * Connects the favorites database to the screens. It lists and removes stored favorites, and turns
 * a Favorite back into the MapItem or Video model that the preview screens take.
 */
package com.app.minecraftmods.presenters;

import android.content.Context;

import com.app.minecraftmods.models.Favorite;
import com.app.minecraftmods.models.MapItem;
import com.app.minecraftmods.models.Video;
import com.app.minecraftmods.operations.DataBase;

import java.util.ArrayList;

public class FavoritesPresenter extends BasePresenter {

	DataBase db;

	public FavoritesPresenter(Context context) {
		super(context);
		db = new DataBase(mContext);
	}

	public ArrayList<Favorite> getFavorites() {
		return db.getFavorites();
	}

	public void removeFavorite(int id) {
		db.removeFromFavorites(id);
	}

	/**
	 * Builds a fresh MapItem from the favorite's id, images, paid flag, title, background, link
	 * and text; no stored item is looked up.
	 */
	public MapItem getMapFromFavorite(Favorite favorite) {
		MapItem item = new MapItem();
		item.setId(favorite.getId());
		item.setImages(favorite.getImages());
		item.setIsPaid(favorite.isPaid());
		item.setTitle(favorite.getTitle());
		item.setBackground(favorite.getBackground());
		item.setLink(favorite.getLink());
		item.setText(favorite.getText());
		return item;
	}

	/**
	 * Only title, link and image are carried over, and the favorite's background becomes the
	 * video's image.
	 */
	public Video getVideoFromFavorite(Favorite favorite) {
		Video video = new Video();
		video.setTitle(favorite.getTitle());
		video.setLink(favorite.getLink());
		video.setImage(favorite.getBackground());
		return video;
	}

}
