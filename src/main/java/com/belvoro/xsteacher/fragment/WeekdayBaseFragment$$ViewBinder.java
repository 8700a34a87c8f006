/*
 * Binds the four views of the weekday layout into WeekdayBaseFragment's fields and wires the add
 * button to its onClick; unbind clears the fields.
 */
package com.belvoro.xsteacher.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

/**
 * Also binds Monday..SundayFragment: having no binder of their own, ButterKnife falls back to
 * this superclass one.
 */
public class WeekdayBaseFragment$$ViewBinder<T extends WeekdayBaseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weekday_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.weekday_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.weekday_ll_times, "field 'llTimes'");
    target.llTimes = finder.castView(view, R.id.weekday_ll_times, "field 'llTimes'");
    view = finder.findRequiredView(source, R.id.weekday_tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.weekday_tv_add, "field 'tvAdd'");
    // The debouncing listener ignores further clicks until a task it posts to the main thread has
    // run, so a quick double tap opens one time dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weekday_tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.weekday_tv_tip, "field 'tvTip'");
  }

  /**
   * The fragment's setHasThisWeekday tests llTimes and tvAdd for null, so after unbind it updates
   * only its data.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llTimes = null;
    target.tvAdd = null;
    target.tvTip = null;
  }
}
