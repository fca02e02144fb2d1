/*
 * Binds MainActivity's four tab images and its background image by view id. Each tab image also
 * gets a debounced click listener that forwards to the matching on…Click method. unbind clears the
 * same five fields, so the activity holds no views after release.
 */
package com.app.minecraftmods;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends com.app.minecraftmods.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails at bind time rather than
   * later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageViewTabMods, "field 'iv_maps' and method 'onMapsClick'");
    target.iv_maps = finder.castView(view, R.id.imageViewTabMods, "field 'iv_maps'");
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap
    // cannot start the same tab twice before curTab is updated.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewTabUsage, "field 'iv_usage' and method 'onUsageClick'");
    target.iv_usage = finder.castView(view, R.id.imageViewTabUsage, "field 'iv_usage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUsageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewTabVideo, "field 'iv_video' and method 'onVideoClick'");
    target.iv_video = finder.castView(view, R.id.imageViewTabVideo, "field 'iv_video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewTabFavorites, "field 'iv_favorites' and method 'onFavoritesClick'");
    target.iv_favorites = finder.castView(view, R.id.imageViewTabFavorites, "field 'iv_favorites'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFavoritesClick();
      }
    });
    // The background image is bound as a field only; it has no click handler.
    view = finder.findRequiredView(source, R.id.imageViewMainBg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.imageViewMainBg, "field 'iv_bg'");
  }

  /**
   * Sets exactly the fields assigned in bind back to null; listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_maps = null;
    target.iv_usage = null;
    target.iv_video = null;
    target.iv_favorites = null;
    target.iv_bg = null;
  }
}
