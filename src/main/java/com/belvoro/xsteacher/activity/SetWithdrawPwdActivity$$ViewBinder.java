/*
 * Binds the password-setting screen's two input fields and save button by view id, and sends save
 * clicks through a debouncing listener to the activity's onClick. unbind clears the same three
 * fields, so the activity keeps no view references after it runs.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class SetWithdrawPwdActivity$$ViewBinder<T extends SetWithdrawPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.set_withdraw_pwd_et_pwd, "field 'setWithdrawPwdEtPwd'");
    target.setWithdrawPwdEtPwd = finder.castView(view, R.id.set_withdraw_pwd_et_pwd, "field 'setWithdrawPwdEtPwd'");
    view = finder.findRequiredView(source, R.id.set_withdraw_pwd_et_confirmpwd, "field 'setWithdrawPwdEtConfirmpwd'");
    target.setWithdrawPwdEtConfirmpwd = finder.castView(view, R.id.set_withdraw_pwd_et_confirmpwd, "field 'setWithdrawPwdEtConfirmpwd'");
    view = finder.findRequiredView(source, R.id.set_withdraw_pwd_tv_save, "field 'setWithdrawPwdTvSave' and method 'onClick'");
    target.setWithdrawPwdTvSave = finder.castView(view, R.id.set_withdraw_pwd_tv_save, "field 'setWithdrawPwdTvSave'");
    // The debouncing listener drops a click that follows another handled one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.setWithdrawPwdEtPwd = null;
    target.setWithdrawPwdEtConfirmpwd = null;
    target.setWithdrawPwdTvSave = null;
  }
}
