/*
 * Binds the six views of a favorites row by view id for FavoritesAdapter.Holder: background,
 * title, item frame, progress bar, play button and shadow. Each lookup is required, so the
 * favorite_item layout must contain every id.
 */
package com.app.minecraftmods.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.app.minecraftmods.R;

public class FavoritesAdapter$Holder$$ViewBinder<T extends com.app.minecraftmods.adapters.FavoritesAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Bind order here is independent of the field order in Holder; each field is matched by its id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageViewFavoriteBg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.imageViewFavoriteBg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.textViewFavoritesText, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.textViewFavoritesText, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.frameLayoutFavorites, "field 'fl_item'");
    target.fl_item = finder.castView(view, R.id.frameLayoutFavorites, "field 'fl_item'");
    view = finder.findRequiredView(source, R.id.progressBarFavorite, "field 'pb_loading'");
    target.pb_loading = finder.castView(view, R.id.progressBarFavorite, "field 'pb_loading'");
    view = finder.findRequiredView(source, R.id.imageViewFavoritesBt, "field 'iv_play'");
    target.iv_play = finder.castView(view, R.id.imageViewFavoritesBt, "field 'iv_play'");
    view = finder.findRequiredView(source, R.id.imageViewShadow, "field 'iv_shadow'");
    target.iv_shadow = finder.castView(view, R.id.imageViewShadow, "field 'iv_shadow'");
  }

  /**
   * Clears exactly the six fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.iv_bg = null;
    target.tv_text = null;
    target.fl_item = null;
    target.pb_loading = null;
    target.iv_play = null;
    target.iv_shadow = null;
  }
}
