/*
 * Lets a user who is recovering a password enter and confirm a new one, then submits it to the
 * server for the userId passed in the intent. onClick checks the two fields in order and calls
 * setNewPwd only when both are non-empty and equal and no earlier submit is still pending.
 * skipFlag is the shared guard: onClick clears it before the request and both callbacks set it
 * back, so a failed or rejected attempt can be retried. A successful response moves to
 * LoginActivity.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 找回密码-设置新密码页面
 */
public class SetNewPwdActivity extends BaseActivity {

    @Bind(R.id.setnewpwd_et_new_pwd)
    EditText setnewpwdEtNewPwd;
    @Bind(R.id.setnewpwd_et_confirm_new_pwd)
    EditText setnewpwdEtConfirmNewPwd;
    @Bind(R.id.setnewpwd_tv_finish)
    TextView setnewpwdTvFinish;
    private LoadingDialog dialog;
    /**
     * initData replaces this with the intent's userId extra, which is sent unchanged with the
     * request.
     */
    private String userId="";
    /**
     * True means a request may be sent; it stays false while one is in flight.
     */
    private boolean skipFlag = true;            //防止重复提交

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_setnewpwd);
        initData();
        initView();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("设置新密码");
    }

    private void initData() {
        ButterKnife.bind(this);
        if (getIntent()!=null) {
            userId = getIntent().getStringExtra("userId");
        }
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

    @OnClick(R.id.setnewpwd_tv_finish)
    public void onClick() {
        String newPwd = setnewpwdEtNewPwd.getText().toString();
        String confirmPwd = setnewpwdEtConfirmNewPwd.getText().toString();
        // The checks run in order and stop at the first failure, so two empty fields only report
        // the missing new password. Equality compares the raw text, so trailing spaces count.
        if (TextUtils.isEmpty(newPwd)) {
            showMessage("请输入新密码");
        } else if (TextUtils.isEmpty(confirmPwd)) {
            showMessage("请输入确认密码");
        } else if (!newPwd.equals(confirmPwd)) {
            showMessage("新密码和确认密码不一致");
        } else if (skipFlag) {
            skipFlag = false;
            setNewPwd(newPwd,confirmPwd,userId);
        }
    }

    /**
     * 设置新密码
     * @param newPwd 新密码
     * @param confirmPwd 确认密码
     * @param userId 用户id
     */
    public void setNewPwd(String newPwd, String confirmPwd,String userId) {
        dialog.show();
        OkHttpUtils.post().url(HttpUrl.forgetPwdSetNewPwd)
                .addParams("newPassword", newPwd)
                .addParams("affirmPassword",confirmPwd)
                .addParams("userId",userId)
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Reset first in each callback so the user can submit again whatever the
                        // outcome.
                        skipFlag = true;
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(SetNewPwdActivity.this, getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        skipFlag = true;
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // Only code 0 counts as success. Any other code shows the
                                    // server's message and keeps the user on this screen.
                                    goToActivity(LoginActivity.class);
                                }else {
                                    showMessage(response.getMessage());
                                }
                            }else {
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }
}
