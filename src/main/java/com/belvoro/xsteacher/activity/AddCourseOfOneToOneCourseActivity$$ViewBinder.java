/*
 * Wires the one-to-one course price screen's views into its fields and routes three clicks to the
 * screen's single onClick. bind looks up each required view by id and casts it into the matching
 * field, failing with the quoted description if a view is absent. It then attaches listeners to
 * the pay-type text, the course-type row and the save button. unbind later nulls only the four
 * view fields.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class AddCourseOfOneToOneCourseActivity$$ViewBinder<T extends AddCourseOfOneToOneCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.add_course_tv_course_type, "field 'tvCourseType'");
        target.tvCourseType = finder.castView(view, R.id.add_course_tv_course_type, "field 'tvCourseType'");
        view = finder.findRequiredView(source, R.id.add_course_tv_pay_type, "field 'tvPayType' and method 'onClick'");
        target.tvPayType = finder.castView(view, R.id.add_course_tv_pay_type, "field 'tvPayType'");
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap
        // reaches onClick once and opens one charge-type dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_course_et_price, "field 'addCourseEtPrice'");
        target.addCourseEtPrice = finder.castView(view, R.id.add_course_et_price, "field 'addCourseEtPrice'");
        view = finder.findRequiredView(source, R.id.one_to_one_tv_cost_tip, "field 'tvCostTip'");
        target.tvCostTip = finder.castView(view, R.id.one_to_one_tv_cost_tip, "field 'tvCostTip'");
        // The course-type row and save button are bound only for clicks, so they have no field and
        // nothing to clear in unbind.
        view = finder.findRequiredView(source, R.id.add_course_ll_course_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_course_tv_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvCourseType = null;
        target.tvPayType = null;
        target.addCourseEtPrice = null;
        target.tvCostTip = null;
    }
}
