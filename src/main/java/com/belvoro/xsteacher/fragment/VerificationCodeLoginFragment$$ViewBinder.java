/*
 * Connects VerificationCodeLoginFragment to its inflated layout. bind looks up six views by
 * resource id, fills the matching package-visible fields and gives each of the four clickable text
 * views a listener that forwards to the fragment's one onClick, which branches on view id. unbind
 * nulls those six fields again. The fragment calls bind right after inflating and unbind from
 * onDestroyView.
 */
package com.belvoro.xsteacher.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

@SuppressWarnings("all") public class VerificationCodeLoginFragment$$ViewBinder<T extends VerificationCodeLoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each lookup reuses this local. The quoted description appears only in the error raised
        // when a view is absent or cannot be cast to the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.login_pwd_et_phone_number, "field 'loginPwdEtPhoneNumber'");
        target.loginPwdEtPhoneNumber = finder.castView(view, R.id.login_pwd_et_phone_number, "field 'loginPwdEtPhoneNumber'");
        view = finder.findRequiredView(source, R.id.login_pwd_et_verification_code, "field 'loginPwdEtVerificationCode'");
        target.loginPwdEtVerificationCode = finder.castView(view, R.id.login_pwd_et_verification_code, "field 'loginPwdEtVerificationCode'");
        // The get-code view must exist in the layout even while hidden: findRequiredView fails on
        // an absent id, and the fragment makes the view visible only after this binding.
        view = finder.findRequiredView(source, R.id.login_pwd_tv_get_verification_code, "field 'loginPwdTvGetVerificationCode' and method 'onClick'");
        target.loginPwdTvGetVerificationCode = finder.castView(view, R.id.login_pwd_tv_get_verification_code, "field 'loginPwdTvGetVerificationCode'");
        // Debounced like the other three listeners, so a rapid double tap on the get-code view
        // produces one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.login_pwd_tv_login, "field 'loginPwdTvLogin' and method 'onClick'");
        target.loginPwdTvLogin = finder.castView(view, R.id.login_pwd_tv_login, "field 'loginPwdTvLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.login_pwd_tv_newaccount_register, "field 'loginPwdTvNewaccountRegister' and method 'onClick'");
        target.loginPwdTvNewaccountRegister = finder.castView(view, R.id.login_pwd_tv_newaccount_register, "field 'loginPwdTvNewaccountRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.login_pwd_tv_forget_pwd, "field 'loginPwdTvForgetPwd' and method 'onClick'");
        target.loginPwdTvForgetPwd = finder.castView(view, R.id.login_pwd_tv_forget_pwd, "field 'loginPwdTvForgetPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears all six fields that bind assigned. The click listeners set in bind remain attached to
     * the views.
     */
    @Override public void unbind(T target) {
        target.loginPwdEtPhoneNumber = null;
        target.loginPwdEtVerificationCode = null;
        target.loginPwdTvGetVerificationCode = null;
        target.loginPwdTvLogin = null;
        target.loginPwdTvNewaccountRegister = null;
        target.loginPwdTvForgetPwd = null;
    }
}
