/*
 * Serves the App's loaded category list and header, and filters categories by title. The list
 * reference is taken once in the constructor, while getHeader reads the App content anew on each
 * call.
 */
package com.app.minecraftmods.presenters;

import android.content.Context;

import com.app.minecraftmods.App;
import com.app.minecraftmods.models.Category;
import com.app.minecraftmods.models.Header;

import java.util.ArrayList;

public class CategoryPresenter extends BasePresenter {

	ArrayList<Category> categories;

	public CategoryPresenter(Context context) {
		super(context);
		categories = ((App) mContext.getApplicationContext()).getContent()
				.getCategories();
	}
	
	public Header getHeader() {
		return ((App) mContext.getApplicationContext()).getContent().getHeader();
	}

	public ArrayList<Category> getCategories() {
		return categories;
	}

	/**
	 * Case-insensitive substring match on titles. Matches keep their original order, and an empty
	 * query matches every category.
	 */
	public ArrayList<Category> getSearchCategories(String searchQuery) {
		ArrayList<Category> searchedCategories = new ArrayList<Category>();
		for (Category category : categories) {
			boolean hasTitle = category.getTitle().toLowerCase()
					.contains(searchQuery.toLowerCase());
			if (hasTitle) {
				searchedCategories.add(category);
			}
		}
		return searchedCategories;
	}

}
