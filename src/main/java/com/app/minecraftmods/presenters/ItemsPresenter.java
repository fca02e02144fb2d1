/*
 * Picks the map items for a list position and filters them by title. getItems stores the chosen
 * list in a field and getSearchedItems searches that field, so getItems must run first.
 */
package com.app.minecraftmods.presenters;

import android.content.Context;

import com.app.minecraftmods.App;
import com.app.minecraftmods.models.Category;
import com.app.minecraftmods.models.Header;
import com.app.minecraftmods.models.MapItem;

import java.util.ArrayList;

public class ItemsPresenter extends BasePresenter {

	ArrayList<MapItem> items;

	public ItemsPresenter(Context context) {
		super(context);
	}

	/**
	 * Position 0 selects the header's maps, and any other position n selects category n - 1. For
	 * example, position 3 reads index 2, the third category.
	 */
	public ArrayList<MapItem> getItems(int position) {
		if (position == 0) {
			items = ((App) mContext.getApplicationContext()).getContent()
					.getHeader().getMaps();
		} else {
			items = ((App) mContext.getApplicationContext()).getContent()
					.getCategories().get(position - 1).getMaps();
		}

		return items;
	}

	public Header getHeader() {
		return ((App) mContext.getApplicationContext()).getContent().getHeader();
	}

	/**
	 * Searches only the list from the last getItems call. Matching is case-insensitive, and an
	 * empty query returns the whole list.
	 */
	public ArrayList<MapItem> getSearchedItems(String searchQuery) {
		ArrayList<MapItem> searchedItems = new ArrayList<MapItem>();
		for (MapItem item : items) {
			boolean hasTitle = item.getTitle().toLowerCase()
					.contains(searchQuery.toLowerCase());
			if (hasTitle) {
				searchedItems.add(item);
			}
		}
		return searchedItems;
	}

}
