package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: a missing id in the layout makes binding fail. The quoted field
    // name is used only in that failure message.
    View view;
    // castView converts the found view to the field's declared type. A layout widget of a
    // different class fails here rather than later.
    view = (View) finder.findRequiredView(source, R.id.course_detail_tv_student_name, "field 'courseDetailTvStudentName'");
    target.courseDetailTvStudentName = (TextView) finder.castView(view, R.id.course_detail_tv_student_name, "field 'courseDetailTvStudentName'");
    view = (View) finder.findRequiredView(source, R.id.course_detail_tv_student_age, "field 'courseDetailTvStudentAge'");
    target.courseDetailTvStudentAge = (TextView) finder.castView(view, R.id.course_detail_tv_student_age, "field 'courseDetailTvStudentAge'");
    view = (View) finder.findRequiredView(source, R.id.course_detail_tv_student_class, "field 'courseDetailTvStudentClass'");
    target.courseDetailTvStudentClass = (TextView) finder.castView(view, R.id.course_detail_tv_student_class, "field 'courseDetailTvStudentClass'");
    view = (View) finder.findRequiredView(source, R.id.course_detail_tv_course_name, "field 'courseDetailTvCourseName'");
    target.courseDetailTvCourseName = (TextView) finder.castView(view, R.id.course_detail_tv_course_name, "field 'courseDetailTvCourseName'");
    view = (View) finder.findRequiredView(source, R.id.course_detail_tv_course_type, "field 'courseDetailTvCourseType'");
    target.courseDetailTvCourseType = (TextView) finder.castView(view, R.id.course_detail_tv_course_type, "field 'courseDetailTvCourseType'");
    view = (View) finder.findRequiredView(source, R.id.course_detail_tv_course_time, "field 'courseDetailTvCourseTime'");
    target.courseDetailTvCourseTime = (TextView) finder.castView(view, R.id.course_detail_tv_course_time, "field 'courseDetailTvCourseTime'");
    view = (View) finder.findRequiredView(source, R.id.course_detail_tv_order_state, "field 'courseDetailTvOrderState'");
    target.courseDetailTvOrderState = (TextView) finder.castView(view, R.id.course_detail_tv_order_state, "field 'courseDetailTvOrderState'");
    view = (View) finder.findRequiredView(source, R.id.course_detail_tv_order_price, "field 'courseDetailTvOrderPrice'");
    target.courseDetailTvOrderPrice = (TextView) finder.castView(view, R.id.course_detail_tv_order_price, "field 'courseDetailTvOrderPrice'");
    view = (View) finder.findRequiredView(source, R.id.course_detail_tv_order_refunds, "field 'courseDetailTvOrderRefunds'");
    target.courseDetailTvOrderRefunds = (TextView) finder.castView(view, R.id.course_detail_tv_order_refunds, "field 'courseDetailTvOrderRefunds'");
    view = (View) finder.findRequiredView(source, R.id.course_detail_ll_refund_price, "field 'courseDetailLlRefundPrice'");
    target.courseDetailLlRefundPrice = (LinearLayout) finder.castView(view, R.id.course_detail_ll_refund_price, "field 'courseDetailLlRefundPrice'");
    view = (View) finder.findRequiredView(source, R.id.course_detail_ll_time_of_appointment, "field 'courseDetailLLTimeOfAppointment'");
    target.courseDetailLLTimeOfAppointment = (LinearLayout) finder.castView(view, R.id.course_detail_ll_time_of_appointment, "field 'courseDetailLLTimeOfAppointment'");
    view = (View) finder.findRequiredView(source, R.id.course_detail_tv_time_of_appointment, "field 'courseDetailTvTimeOfAppointment'");
    target.courseDetailTvTimeOfAppointment = (TextView) finder.castView(view, R.id.course_detail_tv_time_of_appointment, "field 'courseDetailTvTimeOfAppointment'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the target no longer holds its views after unbinding. Fields must
    // not be used again until bind runs.
    target.courseDetailTvStudentName = null;
    target.courseDetailTvStudentAge = null;
    target.courseDetailTvStudentClass = null;
    target.courseDetailTvCourseName = null;
    target.courseDetailTvCourseType = null;
    target.courseDetailTvCourseTime = null;
    target.courseDetailTvOrderState = null;
    target.courseDetailTvOrderPrice = null;
    target.courseDetailTvOrderRefunds = null;
    target.courseDetailLlRefundPrice = null;
    target.courseDetailLLTimeOfAppointment = null;
    target.courseDetailTvTimeOfAppointment = null;
  }
}
