/*
 * Binds BaseFragment's header fields and banner from the fragment's view, and sends taps on the
 * share and back images to onShareClick and onBackClick. The listeners are ButterKnife
 * DebouncingOnClickListeners, which ignore rapid repeat clicks. The fragment binder shown here
 * calls this bind first through super, so these views are bound before its own.
 */
package com.app.minecraftmods.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.minecraftmods.R;
import com.startapp.android.publish.banner.Banner;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, so a missing view fails before
    // either is set.
    view = finder.findRequiredView(source, R.id.imageViewShare, "field 'iv_share' and method 'onShareClick'");
    target.iv_share = finder.castView(view, R.id.imageViewShare, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textViewTitle, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.textViewTitle, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.imageViewBack, "field 'iv_back' and method 'onBackClick'");
    target.iv_back = finder.castView(view, R.id.imageViewBack, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewAddFavorites, "field 'iv_add_favorites'");
    target.iv_add_favorites = finder.castView(view, R.id.imageViewAddFavorites, "field 'iv_add_favorites'");
    // Bound here, but BaseFragment only changes its visibility when the ad fails to load.
    view = finder.findRequiredView(source, R.id.startAppBanner, "field 'banner'");
    target.banner = finder.castView(view, R.id.startAppBanner, "field 'banner'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.iv_share = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_add_favorites = null;
    target.banner = null;
  }
}
