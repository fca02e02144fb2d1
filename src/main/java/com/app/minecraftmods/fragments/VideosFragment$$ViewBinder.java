/*
 * Binds VideosFragment's list view to its field and sends row taps to its onItemClick, after the
 * shared fields are bound by the base binder.
 */
package com.app.minecraftmods.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.app.minecraftmods.R;

public class VideosFragment$$ViewBinder<T extends VideosFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Throws with the quoted description if listViewItems is absent, so fragment_videos must
    // contain that id.
    view = finder.findRequiredView(source, R.id.listViewItems, "field 'lv_videos' and method 'onItemClick'");
    target.lv_videos = finder.castView(view, R.id.listViewItems, "field 'lv_videos'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped row's position is passed on.
        target.onItemClick(p2);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Cleared after the base unbind releases its own fields.
    target.lv_videos = null;
  }
}
