/*
 * Binds the password-recovery screen. bind looks up the phone and code inputs and the two action
 * views by id and casts each into its field. It gives the get-code and next views debounced click
 * listeners that both forward to target.onClick, where the view id picks the action. unbind nulls
 * the four fields.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forgetpwd_et_phone_number, "field 'forgetpwdEtPhoneNumber'");
    target.forgetpwdEtPhoneNumber = finder.castView(view, R.id.forgetpwd_et_phone_number, "field 'forgetpwdEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.forgetpwd_et_verification_code, "field 'forgetpwdEtVerificationCode'");
    target.forgetpwdEtVerificationCode = finder.castView(view, R.id.forgetpwd_et_verification_code, "field 'forgetpwdEtVerificationCode'");
    // The description names both the field and the method because this one view is stored and also
    // receives clicks.
    view = finder.findRequiredView(source, R.id.forgetpwd_tv_get_verification_code, "field 'forgetpwdTvGetVerificationCode' and method 'onClick'");
    target.forgetpwdTvGetVerificationCode = finder.castView(view, R.id.forgetpwd_tv_get_verification_code, "field 'forgetpwdTvGetVerificationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the get-code view, next is both stored in a field and wired to onClick with its own
    // debounced listener.
    view = finder.findRequiredView(source, R.id.forgetpwd_tv_next, "field 'forgetpwdTvNext' and method 'onClick'");
    target.forgetpwdTvNext = finder.castView(view, R.id.forgetpwd_tv_next, "field 'forgetpwdTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here; listeners set in bind stay on the views.
    target.forgetpwdEtPhoneNumber = null;
    target.forgetpwdEtVerificationCode = null;
    target.forgetpwdTvGetVerificationCode = null;
    target.forgetpwdTvNext = null;
  }
}
