/*
 * Binds the video preview's web view, preview frame, loading bar and background image after the
 * base binder has run. It also attaches a click handler on the favorites view that calls the
 * fragment. Each required lookup fails with its quoted description if the id is absent, and unbind
 * nulls the four fields after the base unbind.
 */
package com.app.minecraftmods.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.minecraftmods.R;

public class VideoPreviewFragment$$ViewBinder<T extends com.app.minecraftmods.fragments.VideoPreviewFragment> extends com.app.minecraftmods.fragments.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webViewVideo, "field 'wv_video'");
    target.wv_video = finder.castView(view, R.id.webViewVideo, "field 'wv_video'");
    view = finder.findRequiredView(source, R.id.frameLayoutVideoPreview, "field 'fl_preview'");
    target.fl_preview = finder.castView(view, R.id.frameLayoutVideoPreview, "field 'fl_preview'");
    view = finder.findRequiredView(source, R.id.progressBarVideoPreview, "field 'pb_loading'");
    target.pb_loading = finder.castView(view, R.id.progressBarVideoPreview, "field 'pb_loading'");
    view = finder.findRequiredView(source, R.id.imageViewVideoPreviewBg, "field 'iv_pw_bg'");
    target.iv_pw_bg = finder.castView(view, R.id.imageViewVideoPreviewBg, "field 'iv_pw_bg'");
    // The favorites view is not stored as a field; only its listener holds the target.
    view = finder.findRequiredView(source, R.id.imageViewAddFavorites, "method 'onAddFavClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddFavClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the favorites listener remains set on its view.
    target.wv_video = null;
    target.fl_preview = null;
    target.pb_loading = null;
    target.iv_pw_bg = null;
  }
}
