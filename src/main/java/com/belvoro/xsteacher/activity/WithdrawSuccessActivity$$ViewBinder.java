/*
 * Binds the receipt screen's account, type and amount text views and its back image into
 * WithdrawSuccessActivity, looking each up by id and casting it to the field's type. Only the back
 * image gets a debouncing click listener. unbind clears all four fields.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class WithdrawSuccessActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.WithdrawSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.withdraw_tv_account, "field 'withdrawTvAccount'");
        target.withdrawTvAccount = finder.castView(view, R.id.withdraw_tv_account, "field 'withdrawTvAccount'");
        view = finder.findRequiredView(source, R.id.withdraw_tv_type, "field 'withdrawTvType'");
        target.withdrawTvType = finder.castView(view, R.id.withdraw_tv_type, "field 'withdrawTvType'");
        view = finder.findRequiredView(source, R.id.withdraw_tv_money, "field 'withdrawTvMoney'");
        target.withdrawTvMoney = finder.castView(view, R.id.withdraw_tv_money, "field 'withdrawTvMoney'");
        view = finder.findRequiredView(source, R.id.withdraw_iv_back, "field 'withdrawIvBack' and method 'onClick'");
        target.withdrawIvBack = finder.castView(view, R.id.withdraw_iv_back, "field 'withdrawIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target's onClick takes no arguments, so the clicked view p0 is not passed
                // on.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.withdrawTvAccount = null;
        target.withdrawTvType = null;
        target.withdrawTvMoney = null;
        target.withdrawIvBack = null;
    }
}
