/*
 * Connects the verification screen's layout to its activity. Each bound id is looked up in the
 * source, cast and stored in the matching field of the target. Eight of the views get a click
 * listener that calls the target's single onClick(View), which then branches on the view id. bind
 * must run after the layout is set, because every lookup is required. unbind clears only the
 * fields it stored and leaves the listeners on the views.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class VerifiedActivity$$ViewBinder<T extends VerifiedActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind throw
     * instead of leaving a field null. The quoted text names the field or method for that error
     * message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.verified_et_name, "field 'etName'");
        // castView converts the view to the field's declared type, so the field type in the
        // activity (EditText here) must match the view class in the layout, or the cast fails at
        // bind time.
        target.etName = finder.castView(view, R.id.verified_et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.verified_et_id_number, "field 'etIDNumber'");
        target.etIDNumber = finder.castView(view, R.id.verified_et_id_number, "field 'etIDNumber'");
        view = finder.findRequiredView(source, R.id.verified_tv_sex, "field 'tvSex' and method 'onClick'");
        target.tvSex = finder.castView(view, R.id.verified_tv_sex, "field 'tvSex'");
        // DebouncingOnClickListener drops a second tap that arrives before its re-enable step
        // runs, so a quick double tap calls onClick once. Each listener passes the clicked view so
        // the target can tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.verified_tv_birthday, "field 'tvBirthday' and method 'onClick'");
        target.tvBirthday = finder.castView(view, R.id.verified_tv_birthday, "field 'tvBirthday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.verified_tv_select_campus, "field 'tvSelectCampus' and method 'onClick'");
        target.tvSelectCampus = finder.castView(view, R.id.verified_tv_select_campus, "field 'tvSelectCampus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.verified_et_course_url, "field 'etCourseUrl'");
        target.etCourseUrl = finder.castView(view, R.id.verified_et_course_url, "field 'etCourseUrl'");
        view = finder.findRequiredView(source, R.id.verified_tv_full_time_part_time, "field 'tvFullTimePartTime' and method 'onClick'");
        target.tvFullTimePartTime = finder.castView(view, R.id.verified_tv_full_time_part_time, "field 'tvFullTimePartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTeachCourse is bound as a field only; picking courses starts from the separate
        // verified_ll_teach_course click below.
        view = finder.findRequiredView(source, R.id.verified_tv_course, "field 'tvTeachCourse'");
        target.tvTeachCourse = finder.castView(view, R.id.verified_tv_course, "field 'tvTeachCourse'");
        view = finder.findRequiredView(source, R.id.verified_tv_bind_organization, "field 'tvBindOrganization' and method 'onClick'");
        target.tvBindOrganization = finder.castView(view, R.id.verified_tv_bind_organization, "field 'tvBindOrganization'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.verified_tv_yikaofudao, "field 'tvYiKaoFuDao' and method 'onClick'");
        target.tvYiKaoFuDao = finder.castView(view, R.id.verified_tv_yikaofudao, "field 'tvYiKaoFuDao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.verified_et_course_url_pwd, "field 'etVideoPwd'");
        target.etVideoPwd = finder.castView(view, R.id.verified_et_course_url_pwd, "field 'etVideoPwd'");
        view = finder.findRequiredView(source, R.id.gradview_add_img_document, "field 'documentsImg'");
        target.documentsImg = finder.castView(view, R.id.gradview_add_img_document, "field 'documentsImg'");
        view = finder.findRequiredView(source, R.id.gradview_add_img_certificate, "field 'certificateImg'");
        target.certificateImg = finder.castView(view, R.id.gradview_add_img_certificate, "field 'certificateImg'");
        view = finder.findRequiredView(source, R.id.verified_et_reason, "field 'verifiedEtReason'");
        target.verifiedEtReason = finder.castView(view, R.id.verified_et_reason, "field 'verifiedEtReason'");
        view = finder.findRequiredView(source, R.id.verified_ll_reason, "field 'verifiedLlReason'");
        target.verifiedLlReason = finder.castView(view, R.id.verified_ll_reason, "field 'verifiedLlReason'");
        // This row and the submit button are bound only for clicks and have no field, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.verified_ll_teach_course, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.verified_tv_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the fifteen stored view fields so the activity no longer holds its views. The click
     * listeners set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.etName = null;
        target.etIDNumber = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.tvSelectCampus = null;
        target.etCourseUrl = null;
        target.tvFullTimePartTime = null;
        target.tvTeachCourse = null;
        target.tvBindOrganization = null;
        target.tvYiKaoFuDao = null;
        target.etVideoPwd = null;
        target.documentsImg = null;
        target.certificateImg = null;
        target.verifiedEtReason = null;
        target.verifiedLlReason = null;
    }
}
