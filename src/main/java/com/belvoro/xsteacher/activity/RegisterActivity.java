/*
 * Teacher registration screen that checks the phone number, verification code and passwords on the
 * device, then posts them to the register endpoint. A separate button asks the server to send a
 * verification code to the phone. onClick serves both buttons and reads all four fields each time.
 * verificationCodeFlag blocks further code requests until the current one returns, and a
 * successful reply starts a 60-second countdown on the code button. onCreate calls initData, which
 * binds the views, before initView, and a successful registration closes the activity.
 */
package com.belvoro.xsteacher.activity;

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

public class RegisterActivity extends BaseActivity {

    /**
     * Shown only while registering; the code request runs without it.
     */
    private LoadingDialog dialog;

    /**
     * True while no code request is pending.
     */
    private boolean verificationCodeFlag = true;

    @Bind(R.id.register_et_phone_number)
    EditText registerEtPhoneNumber;
    @Bind(R.id.register_et_verification_code)
    EditText registerEtVerificationCode;
    @Bind(R.id.register_tv_get_verification_code)
    TextView registerTvGetVerificationCode;
    @Bind(R.id.register_et_pwd)
    EditText registerEtPwd;
    @Bind(R.id.register_et_confirm_pwd)
    EditText registerEtConfirmPwd;
    @Bind(R.id.register_tv_finish)
    TextView registerTvFinish;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_register);
        initData();
        initView();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("注册");
        dialog = new LoadingDialog(this);
    }

    private void initData() {
        ButterKnife.bind(this);
    }


    @OnClick({R.id.register_tv_get_verification_code, R.id.register_tv_finish})
    public void onClick(View view) {
        // All four fields are read on every click, even when only the phone number is needed.
        String phoneNum = registerEtPhoneNumber.getText().toString();
        String verificationCode = registerEtVerificationCode.getText().toString();
        String pwd = registerEtPwd.getText().toString();
        String confirmPwd = registerEtConfirmPwd.getText().toString();

        switch (view.getId()) {
            case R.id.register_tv_get_verification_code:
                // The phone number is checked after trimming, and the trimmed value is what gets
                // sent.
                if (!TextUtils.isEmpty(phoneNum) && RegexUtils.isMobilePhoneNumber(phoneNum.trim())) {
                    // A click made while a code request is pending is ignored without a message.
                    if (verificationCodeFlag) {
                        verificationCodeFlag = false;
                        getVerificationCode(phoneNum.trim());
                    }
                } else {
                    ToastUtils.showToast(this, "请输入正确的帐号");
                }
                break;

            case R.id.register_tv_finish:
                if (!TextUtils.isEmpty(phoneNum) && RegexUtils.isMobilePhoneNumber(phoneNum.trim())) {
                    if (TextUtils.isEmpty(verificationCode)) {
                        ToastUtils.showToast(this, "请输入验证码");

                    } else if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.showToast(this, "请输入密码");

                    } else if (pwd.length() >= 6 && pwd.length() <= 20) {
                        if (TextUtils.isEmpty(confirmPwd)) {
                            ToastUtils.showToast(this, "请输入确认密码");
                        }else if( confirmPwd.length() >=6 && confirmPwd.length() <=20){
                            if(pwd.equals(confirmPwd)){
                                // Fixed coordinates are passed: longitude "114.529379" and
                                // latitude "38.02734". The code is sent untrimmed.
                                teacherRegister(phoneNum.trim(), verificationCode, pwd, confirmPwd, "114.529379", "38.02734");
                            }else{
                                ToastUtils.showToast(this,"密码和确认密码不符");
                            }
                        }else{
                            ToastUtils.showToast(this, "请输入6-20位密码");
                        }
                    }else {
                        ToastUtils.showToast(this, "请输入6-20位密码");
                    }
                } else {
                    ToastUtils.showToast(this, "请输入正确的帐号");
                }
                break;
        }
    }


    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * The confirmation is sent as "newPassword" alongside "password".
     */
    public void teacherRegister(String phoneNum, String verificationCode, String password, String confirmPwd, String longitude, String latitude) {
        dialog.show();
        OkHttpUtils.post().url(HttpUrl.register).

                addParams("mobile", phoneNum)
                .addParams("code", verificationCode)
                .addParams("password", password)
                .addParams("newPassword", confirmPwd)
                .addParams("longitude", longitude)
                .addParams("latitude", latitude).
                build().execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                LogUtil.e("logoutError", e.toString());
                ToastUtils.showToast(RegisterActivity.this, getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.EmptyResultEntity response, int id) {
                dialog.dismiss();
                // A null response only dismisses the dialog and shows nothing.
                if (response != null) {
                    try {
                        // The server's message is shown for every code, but only code 0 closes the
                        // screen.
                        ToastUtils.showToast(RegisterActivity.this, response.getMessage());
                        if (response.getCode() == 0) {
                            finish();
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(RegisterActivity.this, getString(R.string.exception));
                    }
                }
            }
        });

    }


    public void getVerificationCode(String phoneNum) {

        // Here the phone goes as "telephone", not "mobile", with a fixed codeType "1" and an empty
        // "mname".
        OkHttpUtils.post().url(HttpUrl.registerGetCode).addParams("telephone", phoneNum).addParams("codeType", "1").
                addParams("mname", "").
                build().execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                verificationCodeFlag = true;
                LogUtil.e("logoutError", e.toString());
                ToastUtils.showToast(RegisterActivity.this, getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.EmptyResultEntity response, int id) {
                // The flag is reset on any reply, so a rejected request can be retried at once.
                verificationCodeFlag = true;
                if (response != null) {
                    try {
                        ToastUtils.showToast(RegisterActivity.this, response.getMessage());
                        if (response.getCode() == 0) {


                            // Runs for 60000 ms in 1000 ms steps, 60 ticks, on the code button's
                            // text view.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(registerTvGetVerificationCode, 60000, 1000);
                            mCountDownTimerUtils.start();

                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(RegisterActivity.this, getString(R.string.exception));
                    }
                }
            }
        });

    }
}
