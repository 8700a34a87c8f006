/*
 * Connects the twelve view fields of a CourseDetailActivity to the views in its inflated layout,
 * and releases them again. bind looks up each view by its resource id in the given source, casts
 * it to the field's declared type and stores it on the target. unbind sets the same twelve fields
 * back to null. bind must run after the layout is in place, and the fields hold views only between
 * bind and unbind.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

/**
 * Typed on T so the same binder serves CourseDetailActivity and any subclass, writing straight
 * into its package-visible fields.
 */
public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each find-then-cast pair overwrites it
    // before the next field.
    View view;
    // findRequiredView throws if the id is absent from source, and puts the quoted field name into
    // that error, so a layout mismatch names the field that failed.
    view = finder.findRequiredView(source, R.id.course_detail_tv_student_name, "field 'courseDetailTvStudentName'");
    // castView converts the found View to the field's type (TextView or LinearLayout here); a view
    // of another type raises an error carrying the same description.
    target.courseDetailTvStudentName = finder.castView(view, R.id.course_detail_tv_student_name, "field 'courseDetailTvStudentName'");
    view = finder.findRequiredView(source, R.id.course_detail_tv_student_age, "field 'courseDetailTvStudentAge'");
    target.courseDetailTvStudentAge = finder.castView(view, R.id.course_detail_tv_student_age, "field 'courseDetailTvStudentAge'");
    view = finder.findRequiredView(source, R.id.course_detail_tv_student_class, "field 'courseDetailTvStudentClass'");
    target.courseDetailTvStudentClass = finder.castView(view, R.id.course_detail_tv_student_class, "field 'courseDetailTvStudentClass'");
    view = finder.findRequiredView(source, R.id.course_detail_tv_course_name, "field 'courseDetailTvCourseName'");
    target.courseDetailTvCourseName = finder.castView(view, R.id.course_detail_tv_course_name, "field 'courseDetailTvCourseName'");
    view = finder.findRequiredView(source, R.id.course_detail_tv_course_type, "field 'courseDetailTvCourseType'");
    target.courseDetailTvCourseType = finder.castView(view, R.id.course_detail_tv_course_type, "field 'courseDetailTvCourseType'");
    view = finder.findRequiredView(source, R.id.course_detail_tv_course_time, "field 'courseDetailTvCourseTime'");
    target.courseDetailTvCourseTime = finder.castView(view, R.id.course_detail_tv_course_time, "field 'courseDetailTvCourseTime'");
    view = finder.findRequiredView(source, R.id.course_detail_tv_order_state, "field 'courseDetailTvOrderState'");
    target.courseDetailTvOrderState = finder.castView(view, R.id.course_detail_tv_order_state, "field 'courseDetailTvOrderState'");
    view = finder.findRequiredView(source, R.id.course_detail_tv_order_price, "field 'courseDetailTvOrderPrice'");
    target.courseDetailTvOrderPrice = finder.castView(view, R.id.course_detail_tv_order_price, "field 'courseDetailTvOrderPrice'");
    view = finder.findRequiredView(source, R.id.course_detail_tv_order_refunds, "field 'courseDetailTvOrderRefunds'");
    target.courseDetailTvOrderRefunds = finder.castView(view, R.id.course_detail_tv_order_refunds, "field 'courseDetailTvOrderRefunds'");
    // Unlike most neighbouring lookups, this one and the next target LinearLayout fields, whose
    // visibility the activity switches on and off.
    view = finder.findRequiredView(source, R.id.course_detail_ll_refund_price, "field 'courseDetailLlRefundPrice'");
    target.courseDetailLlRefundPrice = finder.castView(view, R.id.course_detail_ll_refund_price, "field 'courseDetailLlRefundPrice'");
    view = finder.findRequiredView(source, R.id.course_detail_ll_time_of_appointment, "field 'courseDetailLLTimeOfAppointment'");
    target.courseDetailLLTimeOfAppointment = finder.castView(view, R.id.course_detail_ll_time_of_appointment, "field 'courseDetailLLTimeOfAppointment'");
    view = finder.findRequiredView(source, R.id.course_detail_tv_time_of_appointment, "field 'courseDetailTvTimeOfAppointment'");
    target.courseDetailTvTimeOfAppointment = finder.castView(view, R.id.course_detail_tv_time_of_appointment, "field 'courseDetailTvTimeOfAppointment'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference set in bind, in the same order, so the activity holds no views after
    // teardown; any field access after this sees null.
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
