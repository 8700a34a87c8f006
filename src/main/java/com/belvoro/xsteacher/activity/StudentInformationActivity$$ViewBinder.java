/*
 * Connects the student profile screen to its layout. bind looks up the scroll view, the two lists,
 * the evaluation section, the avatar and the two text views by id, casts each into the screen's
 * field, and sends clicks on the more-evaluations text to the screen's onClick. unbind clears
 * those seven fields. The screen calls bind in onCreate, before it sets adapters or text on these
 * views.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.myview.CircleImageView;
import com.belvoro.xsteacher.myview.ListViewForScrollView;

public class StudentInformationActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.StudentInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails here with an error naming the field, so the
    // layout and the field types must match.
    view = finder.findRequiredView(source, R.id.studentinfor_sv, "field 'studentinfor_sv'");
    target.studentinfor_sv = (ScrollView) finder.castView(view, R.id.studentinfor_sv, "field 'studentinfor_sv'");
    view = finder.findRequiredView(source, R.id.studentinfor_lvw_teacher_evaluate, "field 'lvwTeacherEveluate'");
    // Both lists are cast to the ListViewForScrollView type that the fields declare, so the layout
    // must use that view for both ids.
    target.lvwTeacherEveluate = (ListViewForScrollView) finder.castView(view, R.id.studentinfor_lvw_teacher_evaluate, "field 'lvwTeacherEveluate'");
    view = finder.findRequiredView(source, R.id.studentinfor_lvw_course, "field 'lvwCourseList'");
    target.lvwCourseList = (ListViewForScrollView) finder.castView(view, R.id.studentinfor_lvw_course, "field 'lvwCourseList'");
    view = finder.findRequiredView(source, R.id.studentinfor_ll_evaluate, "field 'evaluateModual'");
    target.evaluateModual = (LinearLayout) finder.castView(view, R.id.studentinfor_ll_evaluate, "field 'evaluateModual'");
    view = finder.findRequiredView(source, R.id.studentinfor_img_head, "field 'ivHead'");
    target.ivHead = (CircleImageView) finder.castView(view, R.id.studentinfor_img_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.studentinfor_tv_studentname, "field 'tvStudentName'");
    target.tvStudentName = (TextView) finder.castView(view, R.id.studentinfor_tv_studentname, "field 'tvStudentName'");
    view = finder.findRequiredView(source, R.id.studentinfor_tv_class, "field 'tvClass'");
    target.tvClass = (TextView) finder.castView(view, R.id.studentinfor_tv_class, "field 'tvClass'");
    // The more-evaluations view is needed only for its click, so it is not kept in a field; the
    // debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.studentinfor_tv_more_evaluate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.studentinfor_sv = null;
    target.lvwTeacherEveluate = null;
    target.lvwCourseList = null;
    target.evaluateModual = null;
    target.ivHead = null;
    target.tvStudentName = null;
    target.tvClass = null;
  }
}
