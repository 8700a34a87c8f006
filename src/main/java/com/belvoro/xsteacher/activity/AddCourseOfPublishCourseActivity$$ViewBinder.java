/*
 * Binds the views and click handlers of AddCourseOfPublishCourseActivity through ButterKnife's
 * Finder. bind looks up each required view by id, casts it and stores it in the matching target
 * field, then gives four container views a debouncing click listener that calls target.onClick.
 * unbind sets the same ten fields back to null. bind needs the layout already in place, because
 * every lookup is required.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

/**
 * T is bounded by AddCourseOfPublishCourseActivity, so bind can write that class's package-visible
 * and protected view fields directly.
 */
public class AddCourseOfPublishCourseActivity$$ViewBinder<T extends AddCourseOfPublishCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. The description string passed with each id names
        // the field or method it serves, and the Finder puts it in the error it raises when that
        // view is absent.
        View view;
        view = finder.findRequiredView(source, R.id.add_course_tv_course_classification, "field 'tvCourseClassification'");
        // castView converts the found View to the declared type of the field being assigned,
        // TextView or EditText, which it infers from the assignment target.
        target.tvCourseClassification = finder.castView(view, R.id.add_course_tv_course_classification, "field 'tvCourseClassification'");
        view = finder.findRequiredView(source, R.id.add_course_tv_course_hour, "field 'tvCourseHour'");
        target.tvCourseHour = finder.castView(view, R.id.add_course_tv_course_hour, "field 'tvCourseHour'");
        view = finder.findRequiredView(source, R.id.add_course_public_et_name, "field 'addCoursePublicEtName'");
        target.addCoursePublicEtName = finder.castView(view, R.id.add_course_public_et_name, "field 'addCoursePublicEtName'");
        view = finder.findRequiredView(source, R.id.add_course_public_et_capacity, "field 'addCoursePublicEtCapacity'");
        target.addCoursePublicEtCapacity = finder.castView(view, R.id.add_course_public_et_capacity, "field 'addCoursePublicEtCapacity'");
        view = finder.findRequiredView(source, R.id.add_course_public_et_time, "field 'addCoursePublicEtTime'");
        target.addCoursePublicEtTime = finder.castView(view, R.id.add_course_public_et_time, "field 'addCoursePublicEtTime'");
        view = finder.findRequiredView(source, R.id.add_course_public_et_price, "field 'addCoursePublicEtPrice'");
        target.addCoursePublicEtPrice = finder.castView(view, R.id.add_course_public_et_price, "field 'addCoursePublicEtPrice'");
        view = finder.findRequiredView(source, R.id.add_course_public_et_address, "field 'addCoursePublicEtAddress'");
        target.addCoursePublicEtAddress = finder.castView(view, R.id.add_course_public_et_address, "field 'addCoursePublicEtAddress'");
        view = finder.findRequiredView(source, R.id.add_course_public_et_content, "field 'addCoursePublicEtContent'");
        target.addCoursePublicEtContent = finder.castView(view, R.id.add_course_public_et_content, "field 'addCoursePublicEtContent'");
        view = finder.findRequiredView(source, R.id.add_course_tv_course_school, "field 'addCourseTvCourseSchool'");
        target.addCourseTvCourseSchool = finder.castView(view, R.id.add_course_tv_course_school, "field 'addCourseTvCourseSchool'");
        view = finder.findRequiredView(source, R.id.add_course_tv_cost_tip, "field 'tvCostTip'");
        target.tvCostTip = finder.castView(view, R.id.add_course_tv_cost_tip, "field 'tvCostTip'");
        // The next four lookups only register click targets and store no field, so unbind has
        // nothing to clear for them and the listeners stay on the views.
        view = finder.findRequiredView(source, R.id.add_course_ll_course_classification, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so rapid repeat taps on the same view do not each reach onClick.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // All four listeners forward to the same onClick, which tells the sources apart by
                // view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_course_ll_course_hour, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_course_public_tv_commit, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_course_ll_course_school, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Any code that reads these fields after unbind will get null.
     */
    @Override
    public void unbind(T target) {
        target.tvCourseClassification = null;
        target.tvCourseHour = null;
        target.addCoursePublicEtName = null;
        target.addCoursePublicEtCapacity = null;
        target.addCoursePublicEtTime = null;
        target.addCoursePublicEtPrice = null;
        target.addCoursePublicEtAddress = null;
        target.addCoursePublicEtContent = null;
        target.addCourseTvCourseSchool = null;
        target.tvCostTip = null;
    }
}
