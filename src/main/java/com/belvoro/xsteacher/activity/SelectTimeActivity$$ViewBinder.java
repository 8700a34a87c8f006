/*
 * Wires the select-time screen's views to SelectTimeActivity. bind looks up each required view in
 * the source and stores three of them in the activity's fields. It attaches a click listener to
 * ten views, and every listener forwards to the activity's single onClick. It then gathers the
 * seven weekday labels into tvWeek. unbind clears the four stored fields but leaves the click
 * listeners on their views.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

/**
 * T is bounded by SelectTimeActivity so the binder can assign the activity's protected fields
 * directly, which works because both classes share a package.
 */
public class SelectTimeActivity$$ViewBinder<T extends SelectTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field or method, when the id is not in the bound
    // hierarchy, so a layout lacking any of these ids cannot be bound. castView then checks the
    // found view against the field's type.
    view = finder.findRequiredView(source, R.id.selecttime_fl_course_hour, "field 'flCourseHour'");
    target.flCourseHour = finder.castView(view, R.id.selecttime_fl_course_hour, "field 'flCourseHour'");
    view = finder.findRequiredView(source, R.id.selecttime_tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.selecttime_tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.selecttime_tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.selecttime_tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.selecttime_tv_monday, "method 'onClick'");
    // Each listener is a DebouncingOnClickListener, so rapid repeat taps are collapsed before they
    // reach onClick. onClick tells the ten views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selecttime_tv_tuesday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selecttime_tv_wednesday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selecttime_tv_thursday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selecttime_tv_friday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selecttime_tv_saturday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selecttime_tv_sunday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selecttime_ll_start_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selecttime_ll_end_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selecttime_tv_save_data, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven weekday views were already wired for clicks above and are looked up again here.
    // Their list order, Monday through Sunday, is what lets the activity use one index for both
    // tvWeek and its fragment array.
    target.tvWeek = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.selecttime_tv_monday, "field 'tvWeek'"), finder.<TextView>findRequiredView(source, R.id.selecttime_tv_tuesday, "field 'tvWeek'"), finder.<TextView>findRequiredView(source, R.id.selecttime_tv_wednesday, "field 'tvWeek'"), finder.<TextView>findRequiredView(source, R.id.selecttime_tv_thursday, "field 'tvWeek'"), finder.<TextView>findRequiredView(source, R.id.selecttime_tv_friday, "field 'tvWeek'"), finder.<TextView>findRequiredView(source, R.id.selecttime_tv_saturday, "field 'tvWeek'"), finder.<TextView>findRequiredView(source, R.id.selecttime_tv_sunday, "field 'tvWeek'"));
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.flCourseHour = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvWeek = null;
  }
}
