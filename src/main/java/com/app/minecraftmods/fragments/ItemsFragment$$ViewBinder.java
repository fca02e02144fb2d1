package com.app.minecraftmods.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.minecraftmods.R;

public class ItemsFragment$$ViewBinder<T extends ItemsFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.frameLayoutHeader, "field 'fl_header' and method 'onHeaderClick'");
    target.fl_header = finder.castView(view, R.id.frameLayoutHeader, "field 'fl_header'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewHeaderBg, "field 'iv_header'");
    target.iv_header = finder.castView(view, R.id.imageViewHeaderBg, "field 'iv_header'");
    view = finder.findRequiredView(source, R.id.textViewHeader, "field 'tv_header'");
    target.tv_header = finder.castView(view, R.id.textViewHeader, "field 'tv_header'");
    view = finder.findRequiredView(source, R.id.editTextSearch, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.editTextSearch, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.listViewItems, "field 'lv_items' and method 'onItemClick'");
    target.lv_items = finder.castView(view, R.id.listViewItems, "field 'lv_items'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.fl_header = null;
    target.iv_header = null;
    target.tv_header = null;
    target.et_search = null;
    target.lv_items = null;
  }
}
