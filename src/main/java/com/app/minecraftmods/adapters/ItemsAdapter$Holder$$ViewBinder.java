/*
 * Connects the five view fields of ItemsAdapter.Holder to the views of an inflated map_item row,
 * and clears them again. bind looks up each id with findRequiredView, which fails if the row has
 * no view with that id, and then casts the view to the field's type. unbind sets every field back
 * to null so the holder no longer points at the row's views.
 */
package com.app.minecraftmods.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.minecraftmods.R;

public class ItemsAdapter$Holder$$ViewBinder<T extends ItemsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text is used in the error message when the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.imageViewMapImage, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.imageViewMapImage, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.textViewMapText, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.textViewMapText, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.imageViewMapLock, "field 'iv_lock'");
    target.iv_lock = finder.castView(view, R.id.imageViewMapLock, "field 'iv_lock'");
    view = finder.findRequiredView(source, R.id.progressBarMap, "field 'pb_load'");
    target.pb_load = finder.castView(view, R.id.progressBarMap, "field 'pb_load'");
    view = finder.findRequiredView(source, R.id.frameLayoutMapItem, "field 'fl_item'");
    target.fl_item = finder.castView(view, R.id.frameLayoutMapItem, "field 'fl_item'");
  }

  @Override public void unbind(T target) {
    target.iv_image = null;
    target.tv_text = null;
    target.iv_lock = null;
    target.pb_load = null;
    target.fl_item = null;
  }
}
