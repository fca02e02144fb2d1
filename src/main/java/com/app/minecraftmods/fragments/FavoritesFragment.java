/*
 * Lists the user's saved favorites in a swipe-menu list. A left swipe reveals a single Delete
 * action, and a tap opens a preview. FavoritesPresenter supplies the favorites and turns each one
 * back into a map or a video, while FavoritesAdapter holds the list on screen. Deleting removes
 * the entry through the presenter first, then from the adapter at the same position. The header
 * shows neither the back arrow nor the favorite button.
 */
package com.app.minecraftmods.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.app.minecraftmods.R;
import com.app.minecraftmods.adapters.FavoritesAdapter;
import com.app.minecraftmods.models.Favorite;
import com.app.minecraftmods.operations.DataBase;
import com.app.minecraftmods.presenters.FavoritesPresenter;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

public class FavoritesFragment extends BaseFragment {

    @Bind(R.id.listViewFavorites)
    SwipeMenuListView lv_favorites;

    FavoritesPresenter mPresenter;
    FavoritesAdapter adapter;

    /**
     * Gives each row's swipe menu exactly one item, so the menu-click index is always 0, for
     * Delete.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem openItem = new SwipeMenuItem(getActivity().getApplicationContext());
            openItem.setBackground(R.color.red);
            // getDimension converts the dimension resource to pixels, and the cast truncates it to
            // an int.
            openItem.setWidth((int)getActivity().getResources().getDimension(R.dimen.swipe_menu_width));
            openItem.setTitle("Delete");
            openItem.setTitleSize(17);
            openItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(openItem);
        }
    };

    public static FavoritesFragment newInstance(){
        return new FavoritesFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_favorites;
    }

    @Override
    public String setPageTitle() {
        return getString(R.string.favorites_tab);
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
        // Presenter and adapter are created anew each time the view is created, after ButterKnife
        // has bound lv_favorites.
        mPresenter = new FavoritesPresenter(getActivity());
        adapter = new FavoritesAdapter(mPresenter.getFavorites(), getActivity());
        lv_favorites.setAdapter(adapter);
        lv_favorites.setMenuCreator(creator);
        lv_favorites.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        lv_favorites.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds.
                switch (index) {
                    case 0:
                        deleteItem(position);
                        break;
                }
                // Returning false lets the list close the open swipe menu after the click.
                return false;
            }
        });
    }

    private void deleteItem(int position) {
        // The favorite is read before removal, so its id belongs to the row being deleted; the
        // presenter is updated before the adapter.
        Favorite favorite = (Favorite) adapter.getItem(position);
        mPresenter.removeFavorite(favorite.getId());
        adapter.removeItem(position);
    }

    @OnItemClick(R.id.listViewFavorites)
    void onItemClick(int position){
        Favorite favorite = (Favorite) adapter.getItem(position);

        // Type 0 is a map, anything else a video
        if(favorite.getType() == DataBase.TYPE_MAP) {
            // The presenter rebuilds the full map model from the stored favorite for the preview
            // screen.
            startFragment(PreviewFragment.newInstance(mPresenter.getMapFromFavorite(favorite)));
        } else  {
            startFragment(VideoPreviewFragment.newInstance(mPresenter.getVideoFromFavorite(favorite)));
        }
    }

}
