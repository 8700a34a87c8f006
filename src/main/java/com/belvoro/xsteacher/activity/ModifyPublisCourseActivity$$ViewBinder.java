/*
 * Lets ModifyPublisCourseActivity edit a course form by wiring its layout to the activity's fields
 * and its single click handler. bind looks up each view by resource id in source, casts it into
 * the matching field of target, and gives the clickable views debouncing listeners that all
 * forward to target.onClick. unbind clears the same nine view fields so the activity stops
 * referring to them. bind needs the layout to be in place already, because every lookup is
 * required: a missing id makes bind fail, and the quoted description names the field or method
 * that needed it.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class ModifyPublisCourseActivity$$ViewBinder<T extends ModifyPublisCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field binding is a find-then-cast pair using the
    // same id, so the id and the field type must agree.
    View view;
    view = finder.findRequiredView(source, R.id.add_course_tv_course_classification, "field 'tvCourseClassification'");
    target.tvCourseClassification = finder.castView(view, R.id.add_course_tv_course_classification, "field 'tvCourseClassification'");
    view = finder.findRequiredView(source, R.id.add_course_tv_course_hour, "field 'tvCourseHour'");
    target.tvCourseHour = finder.castView(view, R.id.add_course_tv_course_hour, "field 'tvCourseHour'");
    view = finder.findRequiredView(source, R.id.add_course_public_et_name, "field 'addCoursePublicEtName'");
    target.addCoursePublicEtName = finder.castView(view, R.id.add_course_public_et_name, "field 'addCoursePublicEtName'");
    view = finder.findRequiredView(source, R.id.add_course_public_et_capacity, "field 'addCoursePublicEtCapacity'");
    target.addCoursePublicEtCapacity = finder.castView(view, R.id.add_course_public_et_capacity, "field 'addCoursePublicEtCapacity'");
    // This view is both stored in a field and given a listener, so its description names the field
    // and the onClick method together.
    view = finder.findRequiredView(source, R.id.add_course_public_et_time, "field 'addCoursePublicEtTime' and method 'onClick'");
    target.addCoursePublicEtTime = finder.castView(view, R.id.add_course_public_et_time, "field 'addCoursePublicEtTime'");
    // DebouncingOnClickListener drops taps that follow one another too quickly. doClick then
    // passes the tapped view to onClick, which decides what to do from the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_course_public_et_price, "field 'addCoursePublicEtPrice'");
    target.addCoursePublicEtPrice = finder.castView(view, R.id.add_course_public_et_price, "field 'addCoursePublicEtPrice'");
    view = finder.findRequiredView(source, R.id.add_course_public_et_address, "field 'addCoursePublicEtAddress'");
    target.addCoursePublicEtAddress = finder.castView(view, R.id.add_course_public_et_address, "field 'addCoursePublicEtAddress'");
    view = finder.findRequiredView(source, R.id.add_course_public_et_content, "field 'addCoursePublicEtContent'");
    target.addCoursePublicEtContent = finder.castView(view, R.id.add_course_public_et_content, "field 'addCoursePublicEtContent'");
    view = finder.findRequiredView(source, R.id.add_course_tv_course_school, "field 'addCourseTvCourseSchool'");
    target.addCourseTvCourseSchool = finder.castView(view, R.id.add_course_tv_course_school, "field 'addCourseTvCourseSchool'");
    // The last five ids (the classification row, the hours row, the commit button, the time row
    // and the school row) get only listeners. The activity keeps no field for any of them.
    view = finder.findRequiredView(source, R.id.add_course_ll_course_classification, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same forwarding as above. The activity answers this row with a message instead of opening a
    // picker.
    view = finder.findRequiredView(source, R.id.add_course_ll_course_hour, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This commit button listener is the one that starts validation and the edit request in the
    // activity.
    view = finder.findRequiredView(source, R.id.add_course_public_tv_commit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_course_public_ll_time, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_course_ll_course_school, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Must mirror bind's field list, so any field added to bind also needs clearing here.
   */
  @Override
  public void unbind(T target) {
    // Only the nine fields set in bind are set to null. The listeners stay attached to their
    // views.
    target.tvCourseClassification = null;
    target.tvCourseHour = null;
    target.addCoursePublicEtName = null;
    target.addCoursePublicEtCapacity = null;
    target.addCoursePublicEtTime = null;
    target.addCoursePublicEtPrice = null;
    target.addCoursePublicEtAddress = null;
    target.addCoursePublicEtContent = null;
    target.addCourseTvCourseSchool = null;
  }
}
