/*
 * Wires the views of AddWithdrawAccount1Activity to its fields. bind looks up each required view
 * in source by id and casts it into the matching field of the target. It also sends clicks on the
 * get-code and next buttons to target.onClick through a debouncing listener. unbind sets all five
 * fields back to null. bind has to run before the activity reads any of these fields, and after
 * unbind they must not be used.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class AddWithdrawAccount1Activity$$ViewBinder<T extends AddWithdrawAccount1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method in that error, so a renamed layout id shows up at bind time rather than
    // as a later null.
    view = finder.findRequiredView(source, R.id.add_withdraw_account1_et_phone_number, "field 'addWithdrawAccount1EtPhoneNumber'");
    target.addWithdrawAccount1EtPhoneNumber = finder.castView(view, R.id.add_withdraw_account1_et_phone_number, "field 'addWithdrawAccount1EtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.add_withdraw_account1_et_verification_code, "field 'addWithdrawAccount1EtVerificationCode'");
    target.addWithdrawAccount1EtVerificationCode = finder.castView(view, R.id.add_withdraw_account1_et_verification_code, "field 'addWithdrawAccount1EtVerificationCode'");
    view = finder.findRequiredView(source, R.id.add_withdraw_account1_tv_get_verification_code, "field 'addWithdrawAccount1TvGetVerificationCode' and method 'onClick'");
    target.addWithdrawAccount1TvGetVerificationCode = finder.castView(view, R.id.add_withdraw_account1_tv_get_verification_code, "field 'addWithdrawAccount1TvGetVerificationCode'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_withdraw_account1_tv_next, "field 'addWithdrawAccount1TvNext' and method 'onClick'");
    target.addWithdrawAccount1TvNext = finder.castView(view, R.id.add_withdraw_account1_tv_next, "field 'addWithdrawAccount1TvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addwithdrawbind_tv_phonenum, "field 'phoneNumTitle'");
    target.phoneNumTitle = finder.castView(view, R.id.addwithdrawbind_tv_phonenum, "field 'phoneNumTitle'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be collected once ButterKnife.unbind runs in
    // onDestroy.
    target.addWithdrawAccount1EtPhoneNumber = null;
    target.addWithdrawAccount1EtVerificationCode = null;
    target.addWithdrawAccount1TvGetVerificationCode = null;
    target.addWithdrawAccount1TvNext = null;
    target.phoneNumTitle = null;
  }
}
