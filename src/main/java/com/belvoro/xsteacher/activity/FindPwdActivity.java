/*
 * Runs the first step of password recovery: the user enters a phone number, requests a
 * verification code, then submits phone and code for checking. onClick validates input per button.
 * Each request has its own flag that blocks a repeat until that request's callback runs. A
 * successful code request starts a countdown on the get-code view. A successful check opens
 * SetNewPwdActivity with the user id the server returns.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.CountDownTimerUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.RegexUtils;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 找回密码
 */

public class FindPwdActivity extends BaseActivity {
    /**
     * Shown only around the code check; the code request runs without it.
     */
    private LoadingDialog dialog;
    @Bind(R.id.forgetpwd_et_phone_number)
    EditText forgetpwdEtPhoneNumber;
    @Bind(R.id.forgetpwd_et_verification_code)
    EditText forgetpwdEtVerificationCode;
    @Bind(R.id.forgetpwd_tv_get_verification_code)
    TextView forgetpwdTvGetVerificationCode;
    @Bind(R.id.forgetpwd_tv_next)
    TextView forgetpwdTvNext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_findtpwd);
        // initData binds views and creates the dialog before initView, which uses no bound field.
        initData();
        initView();
    }
    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("找回密码");
    }
    private void initData() {
        ButterKnife.bind(this);
        dialog = new LoadingDialog(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Each is true while its request is idle; it is set false when the request starts and reset in
     * both of that request's callbacks.
     */
    private boolean verificationCodeFlag = true, skipFlag = true;

    @OnClick({R.id.forgetpwd_tv_get_verification_code, R.id.forgetpwd_tv_next})
    public void onClick(View view) {
        // Both inputs are read on every click, whichever button was pressed.
        String phoneNum = forgetpwdEtPhoneNumber.getText().toString();
        String verification = forgetpwdEtVerificationCode.getText().toString();
        switch (view.getId()) {
            case R.id.forgetpwd_tv_get_verification_code://获取验证码
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast(this, "请输入手机号");
                } else if (!RegexUtils.isMobilePhoneNumber(phoneNum.trim())) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                } else if (verificationCodeFlag) {
                    verificationCodeFlag = false;
                    getVerificationCode(phoneNum.trim());
                }
                break;
            case R.id.forgetpwd_tv_next://下一步
                // Next validates the phone again instead of relying on the earlier code request,
                // since the number may have been edited since then.
                if (TextUtils.isEmpty(phoneNum) || !RegexUtils.isMobilePhoneNumber(phoneNum.trim())) {
                    showMessage("请输入正确的帐号");
                } else if (TextUtils.isEmpty(verification)) {
                    showMessage("请输入验证码");
                } else if (skipFlag) {
                    skipFlag = false;
                    // The phone is trimmed but the code is sent exactly as typed.
                    verifyVerificationCode(phoneNum.trim(), verification);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 获取验证码
     */
    public void getVerificationCode(String phoneNum) {
        OkHttpUtils
                .post()
                .url(HttpUrl.registerGetCode)
                .addParams("telephone", phoneNum)
                .addParams("codeType", "4")
                .addParams("mname", "")
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Resetting the flag lets the user request a code again after a network
                        // failure.
                        verificationCodeFlag = true;
                        LogUtil.e("logoutError", e.toString());
                        ToastUtils.showToast(FindPwdActivity.this, getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        verificationCodeFlag = true;
                        // A null response clears the flag but shows nothing to the user.
                        if (response != null) {
                            try {
                                // The server message is shown for every code, success included.
                                ToastUtils.showToast(FindPwdActivity.this, response.getMessage());
                                //请求成功
                                if (response.getCode() == 0) {
                                    //更新倒计时按钮
                                    CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(forgetpwdTvGetVerificationCode, 60000, 1000);
                                    mCountDownTimerUtils.start();
                                }
                            } catch (Exception e) {
                                ToastUtils.showToast(FindPwdActivity.this, getString(R.string.exception));
                            }
                        }
                    }
                });
    }

    //验证
    public void verifyVerificationCode(final String phoneNum, final String verificationCode) {
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.forgetPwdGetVerificationCode)
                .addParams("mobile", phoneNum)
                .addParams("verificationCode", verificationCode)
                .build()
                .execute(new GenericsCallback<NetBean.VerifyVerificationCodeEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        skipFlag = true;
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(FindPwdActivity.this, getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.VerifyVerificationCodeEntity response, int id) {
                        // Reset before the response is examined, so every outcome re-enables next.
                        skipFlag = true;
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    Intent intent = new Intent(FindPwdActivity.this,SetNewPwdActivity.class);
                                    // A null data object throws here and is caught below, showing
                                    // the generic exception text instead of navigating.
                                    intent.putExtra("userId",response.getData().getUserId());
                                    // This activity is not finished, so going back from the new
                                    // screen returns here.
                                    startActivity(intent);
                                } else {
                                    showMessage(response.getMessage());
                                }
                            } else {
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }

                });
    }
}
