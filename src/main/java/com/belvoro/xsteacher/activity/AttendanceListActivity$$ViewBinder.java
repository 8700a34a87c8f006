/*
 * Puts the attendance list screen's views into its fields and sets up their click handlers. bind
 * looks up each required view by id in the source, casts it to the field's type and stores it on
 * the target. unbind clears those fields again. The filter label and the search button both send
 * clicks to the target's single onClick, which tells them apart by view id.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class AttendanceListActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.AttendanceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes this lookup fail with the given description, so the layout must contain
    // every id listed here.
    view = finder.findRequiredView(source, R.id.attendance_tv_filter, "field 'attendanceTvFilter' and method 'onClick'");
    target.attendanceTvFilter = finder.castView(view, R.id.attendance_tv_filter, "field 'attendanceTvFilter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.attendance_refresh_listview, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.attendance_refresh_listview, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.attendance_ll_search, "field 'attendanceLlSearch'");
    target.attendanceLlSearch = finder.castView(view, R.id.attendance_ll_search, "field 'attendanceLlSearch'");
    view = finder.findRequiredView(source, R.id.attendance_et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.attendance_et_search, "field 'etSearch'");
    // The search button gets only a click handler and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.attendance_ibtn_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(final T target) {
    target.attendanceTvFilter = null;
    target.refreshListView = null;
    target.attendanceLlSearch = null;
    target.etSearch = null;
  }
}
