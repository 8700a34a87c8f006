/*
 * Binds the data-type list view to the target activity's lvDataType field, and clears it again on
 * unbind.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class DataTypeActivity$$ViewBinder<T extends DataTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with an exception if the id is missing from the source, instead of leaving
        // lvDataType null.
        view = finder.findRequiredView(source, R.id.datatype_lv_select_datatype, "field 'lvDataType'");
        target.lvDataType = finder.castView(view, R.id.datatype_lv_select_datatype, "field 'lvDataType'");
    }

    @Override public void unbind(T target) {
        target.lvDataType = null;
    }
}
