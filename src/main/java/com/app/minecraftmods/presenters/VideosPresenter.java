/*
 * Hands video parsing to TaskExecutor, keeps the parsed list and forwards it to the listener given
 * at construction. It also filters the kept list by title. items stays null until onVideosParsed
 * runs, so getItems returns null and getSearchItems cannot work before then.
 */
package com.app.minecraftmods.presenters;

import android.content.Context;

import com.app.minecraftmods.interfaces.VideoParserListener;
import com.app.minecraftmods.models.Video;
import com.app.minecraftmods.operations.VideoPlistParser;
import com.app.minecraftmods.utils.TaskExecutor;

import java.util.ArrayList;

public class VideosPresenter extends BasePresenter implements VideoParserListener {

	ArrayList<Video> items;
	VideoParserListener mListener;

	public VideosPresenter(Context context, VideoParserListener listener) {
		super(context);
		this.mListener = listener;
	}

	public void parseVideos() {
		VideoPlistParser parser = new VideoPlistParser(mContext, this);
		TaskExecutor.execute(parser);
	}

	public ArrayList<Video> getItems() {
		return items;
	}

	/**
	 * Case-insensitive substring match on titles; an empty query returns every video.
	 */
	public ArrayList<Video> getSearchItems(String searchQuery) {
		ArrayList<Video> searchedItems = new ArrayList<Video>();
		for (Video item : items) {
			boolean hasTitle = item.getTitle().toLowerCase()
					.contains(searchQuery.toLowerCase());
			if (hasTitle) {
				searchedItems.add(item);
			}
		}
		return searchedItems;
	}

	/**
	 * Stores the list before forwarding it, so the listener can call getItems or getSearchItems
	 * straight away.
	 */
	@Override
	public void onVideosParsed(ArrayList<Video> items) {
		this.items = items;
		mListener.onVideosParsed(items);
	}
}
