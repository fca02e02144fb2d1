/*
 * Shows the categories under a header with a search box. A search puts a new adapter over the
 * filtered categories. Tapping a row opens an ItemsFragment for that category. In setViews the
 * presenter is built first because the header, the list and later searches all read from it.
 */
package com.app.minecraftmods.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.app.minecraftmods.R;
import com.app.minecraftmods.adapters.CategoryAdapter;
import com.app.minecraftmods.models.Category;
import com.app.minecraftmods.presenters.CategoryPresenter;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment {

    @Bind(R.id.listViewItems)
    ListView lv_categories;

    CategoryPresenter mPresenter;
    /**
     * Always the adapter the list is showing now, filtered or not, so taps are resolved against
     * what the user actually sees.
     */
    CategoryAdapter adapter;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public String setPageTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public boolean setBackVisibility() {
        return false;
    }

    @Override
    public boolean setFavoriteVisibility() {
        return false;
    }

    @Override
    public void setViews(View view, Bundle si) {
        // Built here, so each time the view is created a new presenter is made.
        mPresenter = new CategoryPresenter(getActivity());
        showHeader(view, mPresenter.getHeader());
        showCategories(mPresenter.getCategories());
        setSearchListener(view);
    }

    @Override
    public void onSearch(String query) {
        showCategories(mPresenter.getSearchCategories(query));
    }

    private void showCategories(ArrayList<Category> categories) {
        // Each call makes a new adapter and replaces the old one instead of changing it in place.
        adapter = new CategoryAdapter(getActivity(), categories);
        lv_categories.setAdapter(adapter);
    }

    @OnItemClick(R.id.listViewItems)
    void onItemClick(int position) {
        // After a search the position indexes the filtered list, so the category is read from the
        // current adapter and its place in the full list is found below.
        Category category = (Category) adapter.getItem(position);
        // ItemsPresenter reads category n at position n + 1, the header at 0
        int index = mPresenter.getCategories().indexOf(category) + 1;
        // indexOf matches by reference because Category does not override equals, so search
        // results must hold the same instances getCategories returns. The third category in the
        // full list gives indexOf 2 and opens with 3. A category that is not found gives -1 + 1 =
        // 0.
        startFragment(ItemsFragment.newInstance(false, category.getTitle(), index));
    }
}
