/*
 * Binds the course-details screen's views to the fields of a CourseDetailsActivity (or subclass)
 * and clears them again. In bind, each of the fifteen views is looked up by its layout id in the
 * given source and then cast to the type of the field it is stored in. The quoted field name
 * passed with each id is only used to word the error if a lookup or cast fails. unbind sets every
 * field that bind fills back to null, so bind must run before the fields are read and unbind only
 * after the views are no longer used.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class CourseDetailsActivity$$ViewBinder<T extends CourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs in a fixed pattern: find the view by id, then cast and assign it. findRequiredView
     * stops with an exception when an id is absent from source, so a layout missing any of these
     * ids fails here rather than leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. Each cast result is assigned to the target before the next
        // lookup overwrites this variable.
        View view;
        view = finder.findRequiredView(source, R.id.coursedetails_ll_teacher_level_view_group, "field 'llTeacherLevelViewGroup'");
        // castView converts the found View to the declared type of llTeacherLevelViewGroup, which
        // is a LinearLayout in the activity.
        target.llTeacherLevelViewGroup = finder.castView(view, R.id.coursedetails_ll_teacher_level_view_group, "field 'llTeacherLevelViewGroup'");
        view = finder.findRequiredView(source, R.id.coursedetails_iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.coursedetails_iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.coursedetails_tv_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.coursedetails_tv_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.coursedetails_rbar_level, "field 'rbLevelBar'");
        target.rbLevelBar = finder.castView(view, R.id.coursedetails_rbar_level, "field 'rbLevelBar'");
        view = finder.findRequiredView(source, R.id.coursedetails_tv_course_name, "field 'tvCourseName'");
        target.tvCourseName = finder.castView(view, R.id.coursedetails_tv_course_name, "field 'tvCourseName'");
        view = finder.findRequiredView(source, R.id.coursedetails_tv_graduate_institutions, "field 'tvGraduateInstitutions'");
        target.tvGraduateInstitutions = finder.castView(view, R.id.coursedetails_tv_graduate_institutions, "field 'tvGraduateInstitutions'");
        view = finder.findRequiredView(source, R.id.coursedetails_tv_organization, "field 'tvOrganization'");
        target.tvOrganization = finder.castView(view, R.id.coursedetails_tv_organization, "field 'tvOrganization'");
        view = finder.findRequiredView(source, R.id.coursedetails_tv_how_long_teach, "field 'tvHowLongTeaching'");
        target.tvHowLongTeaching = finder.castView(view, R.id.coursedetails_tv_how_long_teach, "field 'tvHowLongTeaching'");
        // This id is spelled coursedetials, unlike the others. It must match the layout's id
        // exactly as written, or the required lookup fails.
        view = finder.findRequiredView(source, R.id.coursedetials_iv_good, "field 'ivIsGoodCourse'");
        target.ivIsGoodCourse = finder.castView(view, R.id.coursedetials_iv_good, "field 'ivIsGoodCourse'");
        view = finder.findRequiredView(source, R.id.coursedetails_tv_when_teaching, "field 'tvWhenTeaching'");
        target.tvWhenTeaching = finder.castView(view, R.id.coursedetails_tv_when_teaching, "field 'tvWhenTeaching'");
        view = finder.findRequiredView(source, R.id.coursedetails_tv_where_teaching, "field 'tvWhereTeaching'");
        target.tvWhereTeaching = finder.castView(view, R.id.coursedetails_tv_where_teaching, "field 'tvWhereTeaching'");
        view = finder.findRequiredView(source, R.id.coursedetails_tv_course_type, "field 'tvCourseType'");
        target.tvCourseType = finder.castView(view, R.id.coursedetails_tv_course_type, "field 'tvCourseType'");
        view = finder.findRequiredView(source, R.id.coursedetails_tv_course_details, "field 'tvCourseDetails'");
        target.tvCourseDetails = finder.castView(view, R.id.coursedetails_tv_course_details, "field 'tvCourseDetails'");
        view = finder.findRequiredView(source, R.id.coursedetails_tv_all_course, "field 'tvAllCourse'");
        target.tvAllCourse = finder.castView(view, R.id.coursedetails_tv_all_course, "field 'tvAllCourse'");
        // The last binding uses an id without the coursedetails prefix. It fills the list field
        // that the activity hides after loading data.
        view = finder.findRequiredView(source, R.id.lv_every_day_time, "field 'lvEveryDayTime'");
        target.lvEveryDayTime = finder.castView(view, R.id.lv_every_day_time, "field 'lvEveryDayTime'");
    }

    /**
     * Drops the references to the views so the target no longer holds them. It covers the same
     * fields that bind assigns.
     */
    @Override public void unbind(T target) {
        target.llTeacherLevelViewGroup = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.rbLevelBar = null;
        target.tvCourseName = null;
        target.tvGraduateInstitutions = null;
        target.tvOrganization = null;
        target.tvHowLongTeaching = null;
        target.ivIsGoodCourse = null;
        target.tvWhenTeaching = null;
        target.tvWhereTeaching = null;
        target.tvCourseType = null;
        target.tvCourseDetails = null;
        target.tvAllCourse = null;
        target.lvEveryDayTime = null;
    }
}
