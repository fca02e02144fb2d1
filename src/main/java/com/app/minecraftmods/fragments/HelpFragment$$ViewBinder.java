/*
 * Wires the help screen's views once the layout is inflated. The base binder runs first, then each
 * field is looked up by id and cast to its declared type. The previous and next arrows get click
 * listeners that call the fragment's paging methods, and unbind clears only the field references.
 */
package com.app.minecraftmods.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.minecraftmods.R;

public class HelpFragment$$ViewBinder<T extends com.app.minecraftmods.fragments.HelpFragment> extends com.app.minecraftmods.fragments.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.frameLayoutHelpPager, "field 'fl_pager'");
    target.fl_pager = finder.castView(view, R.id.frameLayoutHelpPager, "field 'fl_pager'");
    view = finder.findRequiredView(source, R.id.help_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.help_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.textViewHelp, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.textViewHelp, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.imageViewHelpPrev, "method 'onPrevClick'");
    // DebouncingOnClickListener filters out rapid repeated clicks, so a burst of taps moves the
    // pager one step instead of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPrevClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewHelpNext, "method 'onNextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the arrow listeners stay on the views they were set on.
    target.fl_pager = null;
    target.pager = null;
    target.tv_text = null;
  }
}
