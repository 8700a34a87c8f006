/*
 * ButterKnife binder that copies four views of the curriculum layout into CurriculumFragment's
 * fields on bind and clears them on unbind. Each lookup is required, so a layout lacking one of
 * the ids fails during bind rather than leaving a field null.
 */
package com.belvoro.xsteacher.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class CurriculumFragment$$ViewBinder<T extends CurriculumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.curriculum_tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.curriculum_tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.curriculum_ll_weekday, "field 'llWeekday'");
    target.llWeekday = finder.castView(view, R.id.curriculum_ll_weekday, "field 'llWeekday'");
    view = finder.findRequiredView(source, R.id.curriculum_ll_lesson, "field 'llLesson'");
    target.llLesson = finder.castView(view, R.id.curriculum_ll_lesson, "field 'llLesson'");
    view = finder.findRequiredView(source, R.id.curriculum_fl_course, "field 'flCourse'");
    target.flCourse = finder.castView(view, R.id.curriculum_fl_course, "field 'flCourse'");
  }

  /**
   * CurriculumFragment.addCourse tests flCourse for null, so clearing it here makes late network
   * results draw nothing.
   */
  @Override public void unbind(T target) {
    target.tvWeek = null;
    target.llWeekday = null;
    target.llLesson = null;
    target.flCourse = null;
  }
}
