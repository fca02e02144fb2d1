/*
 * Connects the three fields of VideosAdapter.Holder to the title text, background image and frame
 * layout of a video_item row. bind fails through findRequiredView when any id is missing, and
 * unbind nulls all three fields.
 */
package com.app.minecraftmods.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.minecraftmods.R;

public class VideosAdapter$Holder$$ViewBinder<T extends VideosAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewVideosText, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.textViewVideosText, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.imageViewVideosBg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.imageViewVideosBg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.frameLayoutVideo, "field 'fl_video'");
    target.fl_video = finder.castView(view, R.id.frameLayoutVideo, "field 'fl_video'");
  }

  /**
   * Clears the references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.iv_bg = null;
    target.fl_video = null;
  }
}
