/*
 * First step of binding a withdraw account. The user confirms a phone number, requests an SMS
 * code, then submits the number and code to the withdrawNext endpoint. On success it opens
 * SetWithdrawPwdActivity when the intent's whereFrom is "WithdrawActivity"; otherwise it opens
 * AddWithdrawAccount2Activity with the modify/add type and account id. Two boolean flags block
 * duplicate requests while one is in flight, and both network callbacks set them back. The shared
 * flag PublicStaticData.close_withdraw_bind1 lets a later screen ask this one to close when it
 * next resumes.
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
import com.belvoro.xsteacher.base.ScreenManager;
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

public class AddWithdrawAccount1Activity extends BaseActivity {
    @Bind(R.id.add_withdraw_account1_et_phone_number)
    EditText addWithdrawAccount1EtPhoneNumber;
    @Bind(R.id.add_withdraw_account1_et_verification_code)
    EditText addWithdrawAccount1EtVerificationCode;
    @Bind(R.id.add_withdraw_account1_tv_get_verification_code)
    TextView addWithdrawAccount1TvGetVerificationCode;
    @Bind(R.id.add_withdraw_account1_tv_next)
    TextView addWithdrawAccount1TvNext;

    @Bind(R.id.addwithdrawbind_tv_phonenum)
    TextView phoneNumTitle;

    //防止重复获取验证码
    private boolean verificationCodeFlag = true;
    //防止重复提交验证
    private boolean nextWithDraw = true;

    /**
     * Shown only for the code check, not for the code request, and dismissed in both of its
     * callbacks.
     */
    private LoadingDialog dialog;
    /**
     * The countdown on the code button, cancelled when the screen is destroyed.
     */
    private CountDownTimerUtils mCountDownTimerUtils;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_add_withdraw_account1);
        // A new screen starts with its close flag down: a flag left up by a flow this screen was
        // not part of would otherwise close it the moment it opens.
        PublicStaticData.close_withdraw_bind1 = false;
        // initData binds the views that initView writes to, so it must run first; in the other
        // order the fields are still null.
        initData();
        initView();
    }

    private void initData() {
        ButterKnife.bind(this);
    }

    private void initView() {
        dialog = new LoadingDialog(this);
        getLeftBackIv();
        // The same whereFrom test is repeated in onResponse, so the title and the next screen
        // always agree.
        String whereFrom = getIntent().getStringExtra("whereFrom");
        if (!TextUtils.isEmpty(whereFrom) && whereFrom.equals("WithdrawActivity")) {
            getTitleTv().setText("设置提现密码");
        } else {
            getTitleTv().setText("提现绑定");
        }

        phoneNumTitle.setText("手机号");
        // Prefills the stored phone number, or an empty field if none is saved.
        addWithdrawAccount1EtPhoneNumber.setText(PublicStaticData.sharedPreferences.getString("phone",""));
    }

    @OnClick({R.id.add_withdraw_account1_tv_get_verification_code, R.id.add_withdraw_account1_tv_next})
    public void onClick(View view) {
        // Both fields are read on every click, whichever button fired.
        String phoneNum = addWithdrawAccount1EtPhoneNumber.getText().toString();
        String verificationCode = addWithdrawAccount1EtVerificationCode.getText().toString();
        switch (view.getId()) {
            case R.id.add_withdraw_account1_tv_get_verification_code:
                // isEmpty short-circuits before the regex. A number of spaces only passes isEmpty,
                // but then fails the check once trimmed.
                if (TextUtils.isEmpty(phoneNum) || !RegexUtils.isMobilePhoneNumber(phoneNum.trim())) {
                    showMessage("请输入正确的帐号");
                    return;
                }
                // While a code request is pending the flag is false, so further taps do nothing
                // until a callback sets it back.
                if (verificationCodeFlag) {
                    verificationCodeFlag = false;
                    getVerificationCode(phoneNum.trim());
                }
                break;
            case R.id.add_withdraw_account1_tv_next:
                if (TextUtils.isEmpty(phoneNum) || !RegexUtils.isMobilePhoneNumber(phoneNum.trim())) {
                    showMessage("请输入正确的帐号");
                    return;
                }
                // The code is only checked for being empty and is sent untrimmed, exactly as
                // typed.
                if (TextUtils.isEmpty(verificationCode)) {
                    showMessage("请输入验证码");
                    return;
                }
                if (nextWithDraw) {
                    nextWithDraw = false;
                    checkVerificationCode(phoneNum.trim(), verificationCode);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A flag raised by another screen while this one was covered makes it remove itself on
        // return. The flag is lowered right away so it acts only once.
        if (PublicStaticData.close_withdraw_bind1) {
            ScreenManager.getInstance().removeActivity(this);
            PublicStaticData.close_withdraw_bind1 = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Shows the loading dialog and posts the mobile number, code and stored tokenId. The callback
     * decides the next screen, and nextWithDraw is only true again after a reply or an error.
     */
    public void checkVerificationCode(final String phoneNum, String verificationCode) {
        dialog.show();
        OkHttpUtils.post().url(HttpUrl.withdrawNext)
                .addParams("mobile", phoneNum)
                .addParams("code", verificationCode)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build().execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The flag is reset before anything else, so a failed request never leaves the
                // next button dead.
                nextWithDraw = true;
                dialog.dismiss();
                LogUtil.e("NetException", e.toString());
                showMessage(getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.EmptyResultEntity response, int id) {
                nextWithDraw = true;
                dialog.dismiss();
                try {
                    if (response != null) {
                        // Code 0 means success; any other code shows the server's message and
                        // stays on this screen.
                        if (response.getCode() == 0) {
                            Intent intent = null;
                            String whereFrom = getIntent().getStringExtra("whereFrom");
                            if (!TextUtils.isEmpty(whereFrom) && whereFrom.equals("WithdrawActivity")) {
                                intent = new Intent(AddWithdrawAccount1Activity.this, SetWithdrawPwdActivity.class);
                                startActivity(intent);
                            } else {
                                intent = new Intent(AddWithdrawAccount1Activity.this, AddWithdrawAccount2Activity.class);
                                // Reads the extras "modifyOrAdd" and "accountId" and forwards them
                                // under "modifyOrAddType" and "myAccountId", the keys
                                // AddWithdrawAccount2Activity.initData reads.
                                intent.putExtra("modifyOrAddType", getIntent().getStringExtra("modifyOrAdd"));
                                intent.putExtra("myAccountId", getIntent().getStringExtra("accountId"));
                                startActivity(intent);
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
     * Requests the SMS code with no dialog. The only guard against repeats is
     * verificationCodeFlag, which both callbacks set back.
     */
    public void getVerificationCode(String phoneNum) {
        OkHttpUtils.post().url(HttpUrl.registerGetCode)
                .addParams("telephone", phoneNum)
                .addParams("codeType", "2")
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build().execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                verificationCodeFlag = true;
                LogUtil.e("NetException", e.toString());
                ToastUtils.showToast(AddWithdrawAccount1Activity.this, getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.EmptyResultEntity response, int id) {
                // Reset before the null check, so even an empty reply lets the user ask again.
                verificationCodeFlag = true;
                if (response != null) {
                    try {
                        ToastUtils.showToast(AddWithdrawAccount1Activity.this, response.getMessage());
                        if (response.getCode() == 0) {
                            // The timer gets the get-code button, a 60000 ms span and a 1000 ms
                            // interval, which is 60 one-second steps. Each successful request
                            // replaces the stored reference.
                            mCountDownTimerUtils = new CountDownTimerUtils(addWithdrawAccount1TvGetVerificationCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(AddWithdrawAccount1Activity.this, getString(R.string.exception));
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code request. Cancelling it stops ticks aimed
        // at a destroyed screen.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        ButterKnife.unbind(this);
    }
}
