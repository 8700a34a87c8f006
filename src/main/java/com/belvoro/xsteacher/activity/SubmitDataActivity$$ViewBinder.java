/*
 * Generated binding code for SubmitDataActivity. bind looks up each required view by id in source,
 * casts it and stores it in the matching field of target. It gives two of those views debounced
 * click listeners that forward to target.onClick. unbind clears the stored fields again.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class SubmitDataActivity$$ViewBinder<T extends SubmitDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The description names both the field and the method, so a lookup failure message reports
    // both uses of this view.
    view = finder.findRequiredView(source, R.id.submitdata_ll_data_type, "field 'llDataType' and method 'onClick'");
    target.llDataType = finder.castView(view, R.id.submitdata_ll_data_type, "field 'llDataType'");
    // The debouncing listener drops a click that arrives right after another one before calling
    // doClick, so fast double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit view is never stored in a field and only gets a listener, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.submitdata_tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields set in bind are nulled; listeners stay attached to their views.
    target.tvDataType = null;
    target.glUploadPic = null;
    target.etInputContext = null;
    target.etInputTitle = null;
    target.etPrice = null;
    target.llDataType = null;
  }
}
