/*
 * Connects the student-evaluation screen's views to the target activity. bind looks up each
 * required view in the source by id, casts it into the matching field, and sends clicks on the
 * submit view to target.onClick through a debouncing listener. unbind clears the same six fields
 * so the activity no longer holds the views. bind has to run before the activity reads any of
 * these fields.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class EvaluateForStudentActivity$$ViewBinder<T extends EvaluateForStudentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.classcontent_img_head, "field 'ivHeadImg'");
    target.ivHeadImg = finder.castView(view, R.id.classcontent_img_head, "field 'ivHeadImg'");
    view = finder.findRequiredView(source, R.id.classcontent_tv_teacher_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.classcontent_tv_teacher_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.classcontent_tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.classcontent_tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.classcontent_tv_time, "field 'tvCourseTime'");
    target.tvCourseTime = finder.castView(view, R.id.classcontent_tv_time, "field 'tvCourseTime'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingbar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.et_evaluate_content, "field 'etEvaluateContent'");
    target.etEvaluateContent = finder.castView(view, R.id.et_evaluate_content, "field 'etEvaluateContent'");
    // This view is looked up only to attach the listener; no field keeps it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.givefeedback_tv_submit_feedback, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession before calling doClick,
    // so one burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After these assignments, any use of the fields in the activity would throw
    // NullPointerException.
    target.ivHeadImg = null;
    target.tvUserName = null;
    target.tvCourseName = null;
    target.tvCourseTime = null;
    target.mRatingBar = null;
    target.etEvaluateContent = null;
  }
}
