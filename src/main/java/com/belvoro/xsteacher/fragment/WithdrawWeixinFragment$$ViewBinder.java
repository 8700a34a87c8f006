/*
 * Connects the views of a WithdrawWeixinFragment to its four package-visible fields, and later
 * clears them. It uses the same ids as the Alipay fragment's binder, because both fragments
 * inflate the same layout. Each id is looked up with findRequiredView, which fails with the given
 * description if the id is missing. castView converts each view to the field's type. The submit
 * view gets a click listener that calls target.onClick(), and unbind nulls all four fields.
 */
package com.belvoro.xsteacher.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class WithdrawWeixinFragment$$ViewBinder<T extends WithdrawWeixinFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.withdraw_alipay_et_account, "field 'withdrawAlipayEtAccount'");
        target.withdrawAlipayEtAccount = finder.castView(view, R.id.withdraw_alipay_et_account, "field 'withdrawAlipayEtAccount'");
        view = finder.findRequiredView(source, R.id.withdraw_alipay_et_account_name, "field 'withdrawAlipayEtAccountName'");
        target.withdrawAlipayEtAccountName = finder.castView(view, R.id.withdraw_alipay_et_account_name, "field 'withdrawAlipayEtAccountName'");
        view = finder.findRequiredView(source, R.id.withdraw_alipay_et_phone_number, "field 'withdrawAlipayEtPhoneNumber'");
        target.withdrawAlipayEtPhoneNumber = finder.castView(view, R.id.withdraw_alipay_et_phone_number, "field 'withdrawAlipayEtPhoneNumber'");
        // One view carries both the field binding and the onClick handler, so the description
        // names both.
        view = finder.findRequiredView(source, R.id.withdraw_alipay_tv_submit, "field 'withdrawAlipayTvSubmit' and method 'onClick'");
        target.withdrawAlipayTvSubmit = finder.castView(view, R.id.withdraw_alipay_tv_submit, "field 'withdrawAlipayTvSubmit'");
        // The debouncing listener ignores clicks until it re-enables itself on the main thread, so
        // a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The fragment's onDestroyView triggers this through ButterKnife.unbind, which is why its
        // network callbacks check these fields for null.
        target.withdrawAlipayEtAccount = null;
        target.withdrawAlipayEtAccountName = null;
        target.withdrawAlipayEtPhoneNumber = null;
        target.withdrawAlipayTvSubmit = null;
    }
}
