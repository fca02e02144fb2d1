/*
 * Lists maps in one of two modes. The main mode shows a header and hides the back button. The
 * category mode is reached from CategoryFragment and shows a back button. newInstance stores the
 * mode, the title and a list position in the fragment arguments, and onCreate reads them back.
 * setViews then shows the maps for that position. A search swaps in filtered results, and tapping
 * a row opens a PreviewFragment for that map.
 */
package com.app.minecraftmods.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.app.minecraftmods.R;
import com.app.minecraftmods.adapters.ItemsAdapter;
import com.app.minecraftmods.models.MapItem;
import com.app.minecraftmods.presenters.ItemsPresenter;

import java.util.ArrayList;

public class ItemsFragment extends BaseFragment {

    /**
     * newInstance writes these keys and onCreate reads them, so the two must stay in step.
     */
    private static final String MAIN_KEY = "is_main";
    private static final String TITLE_KEY = "title";
    private static final String POSITION_KEY = "position";

    @Bind(R.id.listViewItems)
    ListView lv_items;

    ItemsPresenter mPresenter;
    ItemsAdapter adapter;

    /**
     * Copied from the arguments in onCreate. position is passed unchanged to getItems.
     */
    boolean isMain;
    String title;
    int position;

    /**
     * The framework needs an empty public constructor to rebuild the fragment, and the rebuilt
     * fragment gets its state back from the saved arguments.
     */
    public ItemsFragment() {
    }

    public static ItemsFragment newInstance(boolean isMain, String title, int position) {
        ItemsFragment fragment = new ItemsFragment();
        Bundle args = new Bundle();
        args.putBoolean(MAIN_KEY, isMain);
        args.putString(TITLE_KEY, title);
        args.putInt(POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance. With the bare constructor getArguments
        // returns null and these reads throw.
        isMain = getArguments().getBoolean(MAIN_KEY);
        title = getArguments().getString(TITLE_KEY);
        position = getArguments().getInt(POSITION_KEY);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public String setPageTitle() {
        return title;
    }

    @Override
    public boolean setBackVisibility() {
        // Main lists hide the back button; category lists show it.
        return !isMain;
    }

    @Override
    public boolean setFavoriteVisibility() {
        return false;
    }

    @Override
    public void setViews(View view, Bundle si) {
        mPresenter = new ItemsPresenter(getActivity());
        // Only the main list gets a header.
        if (isMain) {
            showHeader(view, mPresenter.getHeader());
        }
        // For a category opened from CategoryFragment, this is its full-list index plus one, for
        // example 3 for the third category.
        showItems(mPresenter.getItems(position));
        setSearchListener(view);
    }

    @Override
    public void onSearch(String query) {
        // The filtered results replace the whole list until the next search.
        showItems(mPresenter.getSearchedItems(query));
    }

    private void showItems(ArrayList<MapItem> items) {
        adapter = new ItemsAdapter(items, getActivity());
        lv_items.setAdapter(adapter);
    }

    @OnItemClick(R.id.listViewItems)
    void onItemClick(int position) {
        // The current adapter is used, so a tap on a filtered row opens the map in that row. The
        // position parameter hides the position field of the same name.
        startFragment(PreviewFragment.newInstance((MapItem) adapter.getItem(position)));
    }
}
