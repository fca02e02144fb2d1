/*
 * Extends the base binder: super.bind binds the shared header fields first, and then lv_favorites
 * is bound with its item clicks routed to FavoritesFragment.onItemClick. unbind clears the base
 * fields, then the list.
 */
package com.app.minecraftmods.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.app.minecraftmods.R;
import com.baoyz.swipemenulistview.SwipeMenuListView;

public class FavoritesFragment$$ViewBinder<T extends FavoritesFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listViewFavorites, "field 'lv_favorites' and method 'onItemClick'");
    target.lv_favorites = finder.castView(view, R.id.listViewFavorites, "field 'lv_favorites'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the clicked view and the id are dropped.
        target.onItemClick(p2);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lv_favorites = null;
  }
}
