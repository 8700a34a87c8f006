/*
 * Binds the views of ModifyStudyMaterialActivity's layout into its five annotated fields and
 * connects two clickable views to its onClick method, then clears those fields again on unbind.
 * Each field is filled in two steps: the Finder looks the id up in the source and fails if the
 * view is missing, and the result is then cast to the field's type. The quoted strings only name
 * the member in that failure message.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class ModifyStudyMaterialActivity$$ViewBinder<T extends ModifyStudyMaterialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submit_tv_data_type, "field 'tvDataType'");
    target.tvDataType = finder.castView(view, R.id.submit_tv_data_type, "field 'tvDataType'");
    view = finder.findRequiredView(source, R.id.uploaddata_gl_uploadpic, "field 'glUploadPic'");
    target.glUploadPic = finder.castView(view, R.id.uploaddata_gl_uploadpic, "field 'glUploadPic'");
    view = finder.findRequiredView(source, R.id.submitdata_et_input_context, "field 'etInputContext'");
    target.etInputContext = finder.castView(view, R.id.submitdata_et_input_context, "field 'etInputContext'");
    view = finder.findRequiredView(source, R.id.submitdata_et_input_title, "field 'etInputTitle'");
    target.etInputTitle = finder.castView(view, R.id.submitdata_et_input_title, "field 'etInputTitle'");
    view = finder.findRequiredView(source, R.id.submitdata_et_data_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.submitdata_et_data_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.submitdata_ll_data_type, "method 'onClick'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread's next loop
    // pass, so a quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submitdata_tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are reset to null; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvDataType = null;
    target.glUploadPic = null;
    target.etInputContext = null;
    target.etInputTitle = null;
    target.etPrice = null;
  }
}
