/*
 * Binds the grade-rule ListView into GradeRuleActivity.gradeRuleList on bind, failing if the
 * layout lacks that id, and nulls the field on unbind.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class GradeRuleActivity$$ViewBinder<T extends GradeRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.graderule_lvw_grade_rule_list, "field 'gradeRuleList'");
    target.gradeRuleList = finder.castView(view, R.id.graderule_lvw_grade_rule_list, "field 'gradeRuleList'");
  }

  @Override public void unbind(T target) {
    target.gradeRuleList = null;
  }
}
