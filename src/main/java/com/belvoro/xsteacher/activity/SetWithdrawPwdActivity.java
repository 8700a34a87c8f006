/*
 * Lets the user set a withdrawal password. Two fields are checked for presence and equality, then
 * one POST sends both values with the user and token ids held in shared preferences. A response
 * with code 0 records that the password is set, raises three static close flags and, when the
 * screen was opened with whereFrom "MyAccountFragment", opens the withdraw account list.
 * saveDataFlag is cleared before each request and restored in both callbacks, so only one request
 * is in flight at a time.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 设置提现密码
 */
public class SetWithdrawPwdActivity extends BaseActivity {

    @Bind(R.id.set_withdraw_pwd_et_pwd)
    EditText setWithdrawPwdEtPwd;
    @Bind(R.id.set_withdraw_pwd_et_confirmpwd)
    EditText setWithdrawPwdEtConfirmpwd;
    @Bind(R.id.set_withdraw_pwd_tv_save)
    TextView setWithdrawPwdTvSave;
    /**
     * True when no save request is pending. A tap made while it is false passes validation but
     * sends nothing and shows no message.
     */
    private boolean saveDataFlag = true;
    /**
     * getStringExtra returns null when the extra is absent, so this may become null. The success
     * branch checks it with TextUtils.isEmpty, which accepts null, before calling equals.
     */
    private String whereFromStr = "";
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_set_withdraw_pwd);
        // Must follow setBaseContentView so the bound ids resolve in the inflated layout.
        // onDestroy undoes it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("提现密码");
        loadingDialog = new LoadingDialog(this);
        if (getIntent() != null)
            whereFromStr = getIntent().getStringExtra("whereFrom");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause, so the analytics session covers only the time this
        // screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.set_withdraw_pwd_tv_save})
    public void onClick(View view) {
        // Both values are trimmed before validation, so a field holding only spaces, such as "  ",
        // becomes "" and triggers the empty-field message.
        String newPwdStr = setWithdrawPwdEtPwd.getText().toString().trim();
        String confirmPwdStr = setWithdrawPwdEtConfirmpwd.getText().toString().trim();
        switch (view.getId()) {
            case R.id.set_withdraw_pwd_tv_save:
                // The checks run in order: new password empty, confirmation empty, mismatch. Only
                // the first failing check shows a message.
                if (TextUtils.isEmpty(newPwdStr)) {
                    showMessage("请输入新密码");
                } else if (TextUtils.isEmpty(confirmPwdStr)) {
                    showMessage("请输入确认密码");
                } else if (!confirmPwdStr.equals(newPwdStr)) {
                    showMessage("新密码和确认密码不一致");
                } else {
                    if (saveDataFlag) {
                        saveDataFlag = false;
                        // The two arguments are equal at this point, so newPassword and
                        // affirmPassword carry the same value.
                        setWithdrawPwd(newPwdStr, confirmPwdStr);
                    }
                }
                break;
        }
    }

    /**
     * 设置提现密码
     */
    public void setWithdrawPwd(String newPwd, String confirmPwd) {
        loadingDialog.show();
        // userId and tokenId default to empty strings when they are absent from preferences.
        OkHttpUtils.post()
                .url(HttpUrl.setWithdrawPassword)
                .addParams("newPassword", newPwd)
                .addParams("affirmPassword", confirmPwd)
                .addParams("userId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Resetting the flag here lets the user retry after a network failure.
                        loadingDialog.dismiss();
                        saveDataFlag = true;
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity entity, int id) {
                        saveDataFlag = true;
                        loadingDialog.dismiss();
                        try {
                            if (entity != null) {
                                // Only code 0 counts as success. Any other code shows the server's
                                // message and leaves the screen open. A null entity, or an
                                // exception thrown inside this block, shows the generic exception
                                // text instead.
                                if (entity.getCode() == 0) {
                                    SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                                    editor.putBoolean("isSetWithdrawPwd", true);
                                    // commit writes synchronously, so the stored flag is already
                                    // saved before the next screen starts.
                                    editor.commit();
                                    ScreenManager.getInstance().removeActivity(SetWithdrawPwdActivity.this);
                                    PublicStaticData.close_withdraw_bind2 = true;
                                    PublicStaticData.close_withdraw_bind1 = true;
                                    PublicStaticData.close_withdraw_bind_get_verification_code = true;
                                    if (!TextUtils.isEmpty(whereFromStr) && whereFromStr.equals("MyAccountFragment")) {
                                        Intent mIntent = new Intent(SetWithdrawPwdActivity.this, WithdrawAccountListActivity.class);
                                        // Passes the same origin on, so the list screen sees that
                                        // it was reached from the account fragment.
                                        mIntent.putExtra("whereFrom", "MyAccountFragment");
                                        startActivity(mIntent);
                                    }
                                } else
                                    showMessage(entity.getMessage());
                            } else
                                showMessage(getString(R.string.exception));
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the three bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }
}
