/*
 * Connects the three view fields of ScoreChartActivity to views in a layout source: bind looks
 * each one up by resource ID as a required view and casts it to the field's type, and unbind
 * clears the same three fields.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.myview.chart.AreaChartView;

public class ScoreChartActivity$$ViewBinder<T extends ScoreChartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.studentscore_chartview, "field 'studentScore'");
    target.studentScore = finder.castView(view, R.id.studentscore_chartview, "field 'studentScore'");
    view = finder.findRequiredView(source, R.id.fl_score, "field 'scoreLayout'");
    target.scoreLayout = finder.castView(view, R.id.fl_score, "field 'scoreLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the activity stop holding these views once it is unbound.
    target.tvCourseName = null;
    target.studentScore = null;
    target.scoreLayout = null;
  }
}
