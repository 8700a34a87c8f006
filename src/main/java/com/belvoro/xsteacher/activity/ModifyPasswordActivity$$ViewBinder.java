/*
 * Connects ModifyPasswordActivity's three password fields and its save button to views found in
 * source. bind looks up each view and either assigns it to a field or attaches a click listener to
 * it. unbind later clears the assigned fields.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and its error names the quoted
    // field. castView then checks that the found view is an EditText before assigning it.
    view = (View) finder.findRequiredView(source, R.id.modifypassword_et_current_password, "field 'etCurrentPassword'");
    target.etCurrentPassword = (EditText) finder.castView(view, R.id.modifypassword_et_current_password, "field 'etCurrentPassword'");
    view = (View) finder.findRequiredView(source, R.id.modifypassword_et_new_password, "field 'etNewPassword'");
    target.etNewPassword = (EditText) finder.castView(view, R.id.modifypassword_et_new_password, "field 'etNewPassword'");
    view = (View) finder.findRequiredView(source, R.id.modifypassword_et_confirm_password, "field 'etConfirmPassword'");
    target.etConfirmPassword = (EditText) finder.castView(view, R.id.modifypassword_et_confirm_password, "field 'etConfirmPassword'");
    view = (View) finder.findRequiredView(source, R.id.modifypassword_tv_save_modify, "method 'onClick'");
    // The debouncing listener drops a click that comes right after another one. Each accepted
    // press goes to onClick with the button itself, so onClick's switch sees the save button's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listener stays on the button.
    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
  }
}
