/*
 * Connects the views of a WithdrawAlipayFragment layout to the fragment's four package-visible
 * fields, and later clears them. ButterKnife calls bind with a Finder that looks up each id in the
 * source view. findRequiredView fails with the given description when an id is missing, and
 * castView converts the view to the field's type. The submit view also gets a click listener that
 * forwards to target.onClick(). unbind nulls the same four fields.
 */
package com.belvoro.xsteacher.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class WithdrawAlipayFragment$$ViewBinder<T extends WithdrawAlipayFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.withdraw_alipay_et_account, "field 'withdrawAlipayEtAccount'");
        target.withdrawAlipayEtAccount = finder.castView(view, R.id.withdraw_alipay_et_account, "field 'withdrawAlipayEtAccount'");
        view = finder.findRequiredView(source, R.id.withdraw_alipay_et_account_name, "field 'withdrawAlipayEtAccountName'");
        target.withdrawAlipayEtAccountName = finder.castView(view, R.id.withdraw_alipay_et_account_name, "field 'withdrawAlipayEtAccountName'");
        view = finder.findRequiredView(source, R.id.withdraw_alipay_et_phone_number, "field 'withdrawAlipayEtPhoneNumber'");
        target.withdrawAlipayEtPhoneNumber = finder.castView(view, R.id.withdraw_alipay_et_phone_number, "field 'withdrawAlipayEtPhoneNumber'");
        // The description names both the field and the onClick method, because this one view
        // carries a field binding and the click handler.
        view = finder.findRequiredView(source, R.id.withdraw_alipay_tv_submit, "field 'withdrawAlipayTvSubmit' and method 'onClick'");
        target.withdrawAlipayTvSubmit = finder.castView(view, R.id.withdraw_alipay_tv_submit, "field 'withdrawAlipayTvSubmit'");
        // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The fragment's onDestroyView triggers this through ButterKnife.unbind, so its network
        // callbacks must null-check these fields before use.
        target.withdrawAlipayEtAccount = null;
        target.withdrawAlipayEtAccountName = null;
        target.withdrawAlipayEtPhoneNumber = null;
        target.withdrawAlipayTvSubmit = null;
    }
}
