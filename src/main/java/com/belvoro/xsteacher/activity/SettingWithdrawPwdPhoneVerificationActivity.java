/*
 * Checks the user's phone by SMS code before the withdrawal password is set. The screen prefills
 * the stored phone number. The get-code button validates the number, posts a code request and
 * starts a countdown on the button on success. The next button validates the number and code and
 * posts them with the stored user id and token; a success opens SetWithdrawPwdActivity. Two
 * boolean flags allow only one request of each kind in flight, and a shared static close flag,
 * lowered in onCreate and checked in onRestart, lets this screen finish when the user returns to
 * it.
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
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.CountDownTimerUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.RegexUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 设置提现密码前的手机验证
 * <p>
 */
public class SettingWithdrawPwdPhoneVerificationActivity extends BaseActivity {

    /**
     * Shown while the code check runs and dismissed in both of its callbacks; the code request
     * does not use it.
     */
    private LoadingDialog dialog;

    @Bind(R.id.add_withdraw_account1_et_phone_number)
    protected EditText etPhoneNum;//手机号输入框
    @Bind(R.id.add_withdraw_account1_et_verification_code)
    protected EditText etverificationCode;//验证码输入框
    @Bind(R.id.add_withdraw_account1_tv_get_verification_code)
    protected TextView tvVerificationCode;//获取验证码按钮
    @Bind(R.id.addwithdrawbind_tv_phonenum)
    protected TextView tvBindPhoneNum;  //绑定的手机号

    /**
     * Cleared when a code check is sent and set again by either callback, so taps on next while a
     * check is pending do nothing.
     */
    private boolean verificationCodeFlag = true;  //验证是否可以继续执行
    /**
     * Same guard for the code request: lowered before it is posted and raised again on any reply
     * or error, so a failed request can be retried.
     */
    private boolean getverificationCodeFlag = true;  //是否可以获取验证码

    /**
     * Set from the whereFrom extra and becomes null if the extra is absent, which the later
     * TextUtils.isEmpty checks tolerate; only the value MyAccountFragment changes behaviour.
     */
    private String whereFromStr = "";  //从哪个页面过来的

    /**
     * The countdown on the code button, cancelled when the screen is destroyed.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_add_withdraw_account1);
        // A new screen starts with its close flag down, so only a password set after it opened
        // closes it.
        PublicStaticData.close_withdraw_bind_get_verification_code = false;
        // Views must be bound before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("提现绑定");
        dialog = new LoadingDialog(this);
        if (getIntent() != null) {
            whereFromStr = getIntent().getStringExtra("whereFrom");
        }
        tvBindPhoneNum.setText("手机号");
        // Prefills the number saved under the phone key; the user may still edit it, and whatever
        // is in the box is what gets validated and sent.
        etPhoneNum.setText(PublicStaticData.sharedPreferences.getString("phone", ""));
    }


    @OnClick({R.id.add_withdraw_account1_tv_get_verification_code,  //获取验证
            R.id.add_withdraw_account1_tv_next})   //下一步
    public void onClick(View view) {
        // Both inputs are read and trimmed on every click, so surrounding spaces never reach the
        // regex or the server.
        String phoneNumStr = etPhoneNum.getText().toString().trim();   //手机号
        String verificationCodeStr = etverificationCode.getText().toString().trim(); //验证码

        switch (view.getId()) {
            case R.id.add_withdraw_account1_tv_get_verification_code:
                //点击获取验证码
                if (TextUtils.isEmpty(phoneNumStr)) {
                    showMessage("请输入手机号");
                } else if (!RegexUtils.isMobilePhoneNumber(phoneNumStr)) {
                    showMessage("请输入正确的手机号");
                } else {
                    //执行获取验证码
                    if (getverificationCodeFlag) {
                        getverificationCodeFlag = false;
                        getVerificationCode(phoneNumStr);
                    }
                }
                break;

            case R.id.add_withdraw_account1_tv_next:
                //点击下一步
                if (TextUtils.isEmpty(phoneNumStr)) {
                    showMessage("请输入手机号");
                } else if (!RegexUtils.isMobilePhoneNumber(phoneNumStr)) {
                    showMessage("请输入正确的手机号");
                } else if (TextUtils.isEmpty(verificationCodeStr)) {
                    showMessage("请输入验证码");
                } else {
                    //执行验证
                    if (verificationCodeFlag) {
                        verificationCodeFlag = false;
                        verificationCode(phoneNumStr, verificationCodeStr);
                    }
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
     * 验证验证码
     *
     * @param phoneNum         手机号
     * @param verificationCode 验证码
     */
    public void verificationCode(String phoneNum, String verificationCode) {
        // The dialog stays up until the reply, and both callbacks dismiss it before doing anything
        // else.
        dialog.show();
        OkHttpUtils.post().url(HttpUrl.verifyWithdrawPassword)
                .addParams("mobile", phoneNum)
                .addParams("verificationCode", verificationCode)
                .addParams("userId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        verificationCodeFlag = true;
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        // The flag is raised before the response is inspected, so even a failed or
                        // malformed reply allows another attempt.
                        verificationCodeFlag = true;
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                // Only code 0 counts as success; any other code shows the server's
                                // own message.
                                if (response.getCode() == 0) {
                                    //成功验证
                                    Intent intent = new Intent(SettingWithdrawPwdPhoneVerificationActivity.this, SetWithdrawPwdActivity.class);
                                    // When the screen was opened from MyAccountFragment, that
                                    // origin is passed on and this screen finishes right after
                                    // starting the next one; from any other origin finish is not
                                    // called here.
                                    if (!TextUtils.isEmpty(whereFromStr) && whereFromStr.equals("MyAccountFragment")) {
                                        intent.putExtra("whereFrom", "MyAccountFragment");
                                    }
                                    startActivity(intent);
                                    if (!TextUtils.isEmpty(whereFromStr) && whereFromStr.equals("MyAccountFragment")) {
                                        finish();
                                    }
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

    /**
     * 获取验证码
     *
     * @param phoneNum 手机号
     */
    public void getVerificationCode(String phoneNum) {
        // Unlike the code check, this request shows no loading dialog, and its handler shows the
        // server message whether the request succeeded or not.
        OkHttpUtils.post().url(HttpUrl.registerGetCode)
                .addParams("telephone", phoneNum)
                .addParams("codeType", "3")
                .addParams("mname", "")
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        getverificationCodeFlag = true;
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        getverificationCodeFlag = true;
                        // A null response re-enables the button but shows nothing.
                        if (response != null) {
                            try {
                                showMessage(response.getMessage());
                                if (response.getCode() == 0) {
                                    // The countdown gets the code button, 60000 and 1000, which as
                                    // milliseconds are one minute and one second.
                                    mCountDownTimerUtils = new CountDownTimerUtils(tvVerificationCode, 60000L, 1000L);
                                    mCountDownTimerUtils.start();
                                }
                            } catch (Exception e) {
                                showMessage(getString(R.string.exception));
                            }
                        }
                    }
                });
    }

    /**
     * 页面重新启动
     */
    protected void onRestart() {
        super.onRestart();
        // Checked on each return to this screen; when the flag is up, the screen finishes instead
        // of being shown again.
        if (PublicStaticData.close_withdraw_bind_get_verification_code) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code request, hence the null check.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        ButterKnife.unbind(this);
    }

}
