/*
 * Binds a category row's title, background and icon by view id for CategoryAdapter.Holder. Each
 * lookup is required, so both left and right row layouts must contain all three ids. unbind nulls
 * those same three fields.
 */
package com.app.minecraftmods.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.app.minecraftmods.R;

public class CategoryAdapter$Holder$$ViewBinder<T extends com.app.minecraftmods.adapters.CategoryAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewCatText, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.textViewCatText, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.imageViewCatBg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.imageViewCatBg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.imageViewCatIcon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.imageViewCatIcon, "field 'iv_icon'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.iv_bg = null;
    target.iv_icon = null;
  }
}
