/*
 * Connects the phone-verification screen to its layout. bind looks up each required view by id,
 * casts it into the screen's field, and gives the get-code and next buttons click listeners that
 * forward to the screen's onClick. unbind later clears the four view fields, and the screen must
 * call bind before it touches any of them.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class SettingWithdrawPwdPhoneVerificationActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.SettingWithdrawPwdPhoneVerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout has no view with this
    // id, and castView does the same when the view is not of the field's type, so a renamed id
    // shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.add_withdraw_account1_et_phone_number, "field 'etPhoneNum'");
    target.etPhoneNum = (EditText) finder.castView(view, R.id.add_withdraw_account1_et_phone_number, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.add_withdraw_account1_et_verification_code, "field 'etverificationCode'");
    target.etverificationCode = (EditText) finder.castView(view, R.id.add_withdraw_account1_et_verification_code, "field 'etverificationCode'");
    view = finder.findRequiredView(source, R.id.add_withdraw_account1_tv_get_verification_code, "field 'tvVerificationCode' and method 'onClick'");
    target.tvVerificationCode = (TextView) finder.castView(view, R.id.add_withdraw_account1_tv_get_verification_code, "field 'tvVerificationCode'");
    // The debouncing listener drops rapid repeat taps before they reach onClick; it works
    // alongside the screen's own request flags.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addwithdrawbind_tv_phonenum, "field 'tvBindPhoneNum'");
    target.tvBindPhoneNum = (TextView) finder.castView(view, R.id.addwithdrawbind_tv_phonenum, "field 'tvBindPhoneNum'");
    // The next button only needs a click listener, since the screen keeps no field for it.
    view = finder.findRequiredView(source, R.id.add_withdraw_account1_tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPhoneNum = null;
    target.etverificationCode = null;
    target.tvVerificationCode = null;
    target.tvBindPhoneNum = null;
  }
}
