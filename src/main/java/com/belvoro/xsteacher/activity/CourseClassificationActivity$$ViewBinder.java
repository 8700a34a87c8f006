/*
 * Binds the course category screen's two lists. bind finds the first-level list and the
 * second-level list by id in the source, requires each to exist, and casts them into the target's
 * fields. unbind sets both fields back to null, so the activity stops holding those views.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class CourseClassificationActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.CourseClassificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.courseclassification_lvw_primary_classification, "field 'lvwPrimaryClassification'");
    target.lvwPrimaryClassification = finder.castView(view, R.id.courseclassification_lvw_primary_classification, "field 'lvwPrimaryClassification'");
    view = finder.findRequiredView(source, R.id.courseclassification_lvw_two_level_classification, "field 'lvwTwoLevelClassification'");
    target.lvwTwoLevelClassification = finder.castView(view, R.id.courseclassification_lvw_two_level_classification, "field 'lvwTwoLevelClassification'");
  }

  @Override
  public void unbind(T target) {
    target.lvwPrimaryClassification = null;
    target.lvwTwoLevelClassification = null;
  }
}
