/*
 * Binds the attendance screen's tab strip and pager. bind looks up each required view by its id in
 * the source and casts it into the target's field. unbind clears both fields, so the activity no
 * longer holds those views.
 */
package com.belvoro.xsteacher.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xsteacher.R;

public class CourseAttendanceActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.CourseAttendanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error the finder reports when this required view is not
    // found.
    view = finder.findRequiredView(source, R.id.course_attendance_tablayout, "field 'xTabLayout'");
    target.xTabLayout = finder.castView(view, R.id.course_attendance_tablayout, "field 'xTabLayout'");
    view = finder.findRequiredView(source, R.id.course_attendance_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.course_attendance_viewpager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.xTabLayout = null;
    target.viewPager = null;
  }
}
