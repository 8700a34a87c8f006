/*
 * Connects the apply-for-excellent-teacher screen's views to the activity's fields. bind finds
 * each required view by id in the source, casts it into its field, and routes taps on the submit
 * view to the activity's onClick through a debouncing listener. unbind clears the same four fields
 * so the activity stops holding the views.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

/**
 * 申请优秀教师
 */

public class ApplyExcellentTeacherActivity$$ViewBinder<T extends ApplyExcellentTeacherActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.apply_excellent_teacher_et_readme, "field 'applyExcellentTeacherEtReadme'");
        target.applyExcellentTeacherEtReadme = finder.castView(view, R.id.apply_excellent_teacher_et_readme, "field 'applyExcellentTeacherEtReadme'");

        // The submit view is fetched once and used for both the field and the click listener,
        // which is why its lookup message names both.
        view = finder.findRequiredView(source, R.id.apply_excellent_teacher_tv_submit, "field 'applyExcellentTeacherTvSubmit' and method 'onClick'");
        target.applyExcellentTeacherTvSubmit = finder.castView(view, R.id.apply_excellent_teacher_tv_submit, "field 'applyExcellentTeacherTvSubmit'");
        // DebouncingOnClickListener drops rapid repeat taps before they reach onClick, on top of
        // the activity's own submitFlag guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.applicationgoodteacher_lv_application_conditions, "field 'lvApplicationConditions'");
        target.lvApplicationConditions = finder.castView(view, R.id.applicationgoodteacher_lv_application_conditions, "field 'lvApplicationConditions'");

        view = finder.findRequiredView(source, R.id.applygoodteacher_ll_upload_pic, "field 'llUploadPic'");
        target.llUploadPic =  finder.castView(view, R.id.applygoodteacher_ll_upload_pic, "field 'llUploadPic'");
    }

    @Override
    public void unbind(T target) {
        // This must clear exactly the fields bind assigns; a newly bound field needs a matching
        // line here.
        target.applyExcellentTeacherEtReadme = null;
        target.applyExcellentTeacherTvSubmit = null;
        target.lvApplicationConditions = null;
        target.llUploadPic = null;
    }
}
