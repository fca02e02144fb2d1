/*
 * Binds the map preview's download button, caption, pager and pager frame after the base binder
 * has run. It also attaches click handlers for download, next, previous and add-to-favorites, each
 * calling the matching fragment method. Every lookup fails with its quoted description if the id
 * is missing from the layout. unbind calls the base unbind and then nulls the four fields.
 */
package com.app.minecraftmods.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.minecraftmods.R;

public class PreviewFragment$$ViewBinder<T extends com.app.minecraftmods.fragments.PreviewFragment> extends com.app.minecraftmods.fragments.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The download button is both a field and a click target, so one lookup feeds both the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.buttonDownload, "field 'bt_down' and method 'onDownloadClick'");
    target.bt_down = finder.castView(view, R.id.buttonDownload, "field 'bt_down'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textViewPreviewText, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.textViewPreviewText, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.map_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.map_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.frameLayoutMapPager, "field 'fl_pager'");
    target.fl_pager = finder.castView(view, R.id.frameLayoutMapPager, "field 'fl_pager'");
    // The arrow and favorites views are not kept as fields; only their listeners reach the target.
    view = finder.findRequiredView(source, R.id.imageViewMapPreviewNext, "method 'onNextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewMapPreviewPrev, "method 'onPrevClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPrevClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewAddFavorites, "method 'onAddFavClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddFavClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only field references are cleared; the listeners set in bind stay on the views.
    target.bt_down = null;
    target.tv_text = null;
    target.viewPager = null;
    target.fl_pager = null;
  }
}
