/*
 * Connects a MeFragmnet's views to its fields and its click handler. bind looks up each view by
 * resource id in the source layout, casts it to the field's type and stores it on the target. For
 * clickable views it also installs a DebouncingOnClickListener that passes the tapped view to
 * target.onClick, so the fragment tells views apart only by id. unbind sets the fields back to
 * null, which is why the fragment's network callback checks each view before using it.
 */
package com.belvoro.xsteacher.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

/**
 * Implements ButterKnife's ViewBinder for MeFragmnet and its subclasses, and is reached through
 * ButterKnife.bind and ButterKnife.unbind in the fragment. It assigns the fragment's
 * package-private fields directly, so it must stay in the fragment's package, and each field name
 * used here must match a field declared there.
 */
public class MeFragmnet$$ViewBinder<T extends com.belvoro.xsteacher.fragment.MeFragmnet> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout and puts the quoted description
    // in its message, so every id listed here must exist in fragment_me. castView then casts to
    // the declared field type and fails if the layout uses an incompatible widget.
    view = finder.findRequiredView(source, R.id.view_title_tv_title, "field 'viewTitleTvTitle'");
    target.viewTitleTvTitle = finder.castView(view, R.id.view_title_tv_title, "field 'viewTitleTvTitle'");
    // The description names both the field and onClick, so the error for a missing view reports
    // both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.view_title_iv_set, "field 'viewTitleIvSet' and method 'onClick'");
    target.viewTitleIvSet = finder.castView(view, R.id.view_title_iv_set, "field 'viewTitleIvSet'");
    // DebouncingOnClickListener collapses rapid repeated taps into one, so a double tap does not
    // start two activities. doClick hands over the tapped view so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_title_view_line, "field 'viewTitleViewLine'");
    // The field is declared as a plain View, so no cast is needed.
    target.viewTitleViewLine = view;
    view = finder.findRequiredView(source, R.id.me_iv_head, "field 'meIvHead' and method 'onClick'");
    // meIvHead is a CircleImageView field, and castView checks that the layout's widget is
    // compatible with that type.
    target.meIvHead = finder.castView(view, R.id.me_iv_head, "field 'meIvHead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_tv_name, "field 'meTvName'");
    target.meTvName = finder.castView(view, R.id.me_tv_name, "field 'meTvName'");
    view = finder.findRequiredView(source, R.id.me_ll_grade, "field 'meLlGrade' and method 'onClick'");
    target.meLlGrade = finder.castView(view, R.id.me_ll_grade, "field 'meLlGrade'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The verification label is both a field, whose text and visibility the fragment changes, and
    // a click target that opens the verification screen.
    view = finder.findRequiredView(source, R.id.me_tv_verified, "field 'meTvVerified' and method 'onClick'");
    target.meTvVerified = finder.castView(view, R.id.me_tv_verified, "field 'meTvVerified'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_my_course, "field 'meLlMyCourse' and method 'onClick'");
    target.meLlMyCourse = finder.castView(view, R.id.me_ll_my_course, "field 'meLlMyCourse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_published_course, "field 'meLlPublishedCourse' and method 'onClick'");
    target.meLlPublishedCourse = finder.castView(view, R.id.me_ll_published_course, "field 'meLlPublishedCourse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_oneToOne_course, "field 'meLlOneToOneCourse' and method 'onClick'");
    target.meLlOneToOneCourse = finder.castView(view, R.id.me_ll_oneToOne_course, "field 'meLlOneToOneCourse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_my_curriculum, "field 'meLlMyCurriculum' and method 'onClick'");
    target.meLlMyCurriculum = finder.castView(view, R.id.me_ll_my_curriculum, "field 'meLlMyCurriculum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_class_notes, "field 'meLlClassNotes' and method 'onClick'");
    target.meLlClassNotes = finder.castView(view, R.id.me_ll_class_notes, "field 'meLlClassNotes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_course_content, "field 'meLlCourseContent' and method 'onClick'");
    target.meLlCourseContent = finder.castView(view, R.id.me_ll_course_content, "field 'meLlCourseContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_my_account, "field 'meLlMyAccount' and method 'onClick'");
    target.meLlMyAccount = finder.castView(view, R.id.me_ll_my_account, "field 'meLlMyAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_my_evaluation, "field 'meLlMyEvaluation' and method 'onClick'");
    target.meLlMyEvaluation = finder.castView(view, R.id.me_ll_my_evaluation, "field 'meLlMyEvaluation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_excellent_teacher_apply, "field 'meLlExcellentTeacherApply' and method 'onClick'");
    target.meLlExcellentTeacherApply = finder.castView(view, R.id.me_ll_excellent_teacher_apply, "field 'meLlExcellentTeacherApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_customer_service, "field 'meLlCustomerService' and method 'onClick'");
    target.meLlCustomerService = finder.castView(view, R.id.me_ll_customer_service, "field 'meLlCustomerService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_online_feedback, "field 'meLlOnlineFeedback' and method 'onClick'");
    target.meLlOnlineFeedback = finder.castView(view, R.id.me_ll_online_feedback, "field 'meLlOnlineFeedback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_my_student, "field 'meLlMyStudent' and method 'onClick'");
    target.meLlMyStudent = finder.castView(view, R.id.me_ll_my_student, "field 'meLlMyStudent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The badge gets no listener; the fragment only toggles its visibility from the homepage
    // response.
    view = finder.findRequiredView(source, R.id.fragmentme_iv_prominent_teacher, "field 'ivProminentTeacher'");
    target.ivProminentTeacher = finder.castView(view, R.id.fragmentme_iv_prominent_teacher, "field 'ivProminentTeacher'");
    view = finder.findRequiredView(source, R.id.me_ll_rest_time, "field 'meLlRestTime' and method 'onClick'");
    target.meLlRestTime = finder.castView(view, R.id.me_ll_rest_time, "field 'meLlRestTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_ll_share, "field 'meLlShare' and method 'onClick'");
    target.meLlShare = finder.castView(view, R.id.me_ll_share, "field 'meLlShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This sign-in row is bound for its click only, so no field is set and unbind has nothing to
    // clear for it. The lookup still throws if the id is missing.
    view = finder.findRequiredView(source, R.id.me_ll_student_qiandao, "method 'onClick'");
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
   * Called through ButterKnife.unbind in onDestroyView. It nulls each field so the fragment no
   * longer references the destroyed views; the click listeners stay on those views.
   */
  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so a newly bound field needs a matching line
    // in this method.
    target.viewTitleTvTitle = null;
    target.viewTitleIvSet = null;
    target.viewTitleViewLine = null;
    target.meIvHead = null;
    target.meTvName = null;
    target.meLlGrade = null;
    target.meTvVerified = null;
    target.meLlMyCourse = null;
    target.meLlPublishedCourse = null;
    target.meLlOneToOneCourse = null;
    target.meLlMyCurriculum = null;
    target.meLlClassNotes = null;
    target.meLlCourseContent = null;
    target.meLlMyAccount = null;
    target.meLlMyEvaluation = null;
    target.meLlExcellentTeacherApply = null;
    target.meLlCustomerService = null;
    target.meLlOnlineFeedback = null;
    target.meLlMyStudent = null;
    target.ivProminentTeacher = null;
    target.meLlRestTime = null;
    target.meLlShare = null;
  }
}
