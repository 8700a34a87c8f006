/*
 * Wires the withdraw screen's views into WithdrawActivity's fields with ButterKnife. bind looks up
 * each view by id in source, casts it to the field's type and stores it on the target. The account
 * selector, submit button and forget-password link also get a debouncing click listener that
 * forwards to target.onClick. unbind clears the same ten fields. bind must run before the activity
 * reads any of these fields, because each one stays null until then.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class WithdrawActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source layout. The quoted
        // description names the field in that error, so a missing view fails fast at bind time
        // rather than as a later NullPointerException.
        view = finder.findRequiredView(source, R.id.withdraw_iv_smallimg, "field 'withdrawIvSmallimg'");
        target.withdrawIvSmallimg = finder.castView(view, R.id.withdraw_iv_smallimg, "field 'withdrawIvSmallimg'");
        view = finder.findRequiredView(source, R.id.withdraw_tv_name, "field 'withdrawTvName'");
        target.withdrawTvName = finder.castView(view, R.id.withdraw_tv_name, "field 'withdrawTvName'");
        view = finder.findRequiredView(source, R.id.withdraw_tv_account, "field 'withdrawTvAccount'");
        target.withdrawTvAccount = finder.castView(view, R.id.withdraw_tv_account, "field 'withdrawTvAccount'");
        view = finder.findRequiredView(source, R.id.withdraw_tv_phone, "field 'withdrawTvPhone'");
        target.withdrawTvPhone = finder.castView(view, R.id.withdraw_tv_phone, "field 'withdrawTvPhone'");
        // The description names both the field and onClick because this view is stored and also
        // given a listener.
        view = finder.findRequiredView(source, R.id.withdraw_ll_withdraw_account_select, "field 'withdrawLlWithdrawAccountSelect' and method 'onClick'");
        target.withdrawLlWithdrawAccountSelect = finder.castView(view, R.id.withdraw_ll_withdraw_account_select, "field 'withdrawLlWithdrawAccountSelect'");
        // DebouncingOnClickListener ignores a click that lands before the previous click's
        // re-enable has run on the main thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged because target.onClick switches on its
                // id, letting one method serve all three listeners.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.withdraw_et_money, "field 'withdrawEtMoney'");
        target.withdrawEtMoney = finder.castView(view, R.id.withdraw_et_money, "field 'withdrawEtMoney'");
        view = finder.findRequiredView(source, R.id.withdraw_tv_usable_withdraw, "field 'withdrawTvUsableWithdraw'");
        target.withdrawTvUsableWithdraw = finder.castView(view, R.id.withdraw_tv_usable_withdraw, "field 'withdrawTvUsableWithdraw'");
        view = finder.findRequiredView(source, R.id.withdraw_et_pwd, "field 'withdrawEtPwd'");
        target.withdrawEtPwd = finder.castView(view, R.id.withdraw_et_pwd, "field 'withdrawEtPwd'");
        view = finder.findRequiredView(source, R.id.withdraw_tv_submit_withdraw, "field 'withdrawTvSubmitWithdraw' and method 'onClick'");
        target.withdrawTvSubmitWithdraw = finder.castView(view, R.id.withdraw_tv_submit_withdraw, "field 'withdrawTvSubmitWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.withdraw_tv_forget_pwd, "field 'withdrawTvForgetPwd' and method 'onClick'");
        target.withdrawTvForgetPwd = finder.castView(view, R.id.withdraw_tv_forget_pwd, "field 'withdrawTvForgetPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null. WithdrawActivity's network callbacks null-check them
        // before updating views.
        target.withdrawIvSmallimg = null;
        target.withdrawTvName = null;
        target.withdrawTvAccount = null;
        target.withdrawTvPhone = null;
        target.withdrawLlWithdrawAccountSelect = null;
        target.withdrawEtMoney = null;
        target.withdrawTvUsableWithdraw = null;
        target.withdrawEtPwd = null;
        target.withdrawTvSubmitWithdraw = null;
        target.withdrawTvForgetPwd = null;
    }
}
