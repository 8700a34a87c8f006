/*
 * Lets the user change a password. Three text fields are checked in order, then one of two POST
 * requests is sent, chosen by the "flag" extra the screen was started with. onCreate binds the
 * fields and reads the title and flag, and onClick validates the input and picks the request. Each
 * request's callback hides the loading dialog, reopens that request's send guard, and either
 * closes the screen on code 0 or shows the server's message. ButterKnife.bind must run before any
 * click, because onClick reads the bound fields, and onDestroy releases them.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ModifyPasswordActivity extends BaseActivity {

    @Bind(R.id.modifypassword_et_current_password)
    protected EditText etCurrentPassword;
    @Bind(R.id.modifypassword_et_new_password)
    protected EditText etNewPassword;
    @Bind(R.id.modifypassword_et_confirm_password)
    protected EditText etConfirmPassword;

    /**
     * Shared by both requests: shown just before each is sent and dismissed in both of its
     * callbacks.
     */
    private LoadingDialog dialog;

    /**
     * Read once in initView. "1" routes a valid save to withdrawPassword, "2" routes it to
     * loginPassword, and any other value makes a valid save send nothing.
     */
    private String whereFrom = "";//1,我的-提现密码来的    2,登录界面来的密码

    /**
     * Guard against a second withdrawal-password request while one is pending. onClick clears it
     * before sending, and both callbacks set it back to true.
     */
    private boolean withDrawalsFlag = true ;

    /**
     * The same guard for loginPassword, kept separate so each endpoint tracks its own pending
     * request.
     */
    private boolean loginFlag = true ;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_modify_password);

        // Must run before any click reaches onClick, which reads the three bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView()
    {
        dialog = new LoadingDialog(this);

        String title = "";

        getLeftBackIv();
        // Both extras come from the intent that started this screen. "title" becomes the text of
        // getTitleTv(), and "flag" decides which endpoint onClick uses.
        if (getIntent() != null)
        {
            title = getIntent().getStringExtra("title");

            whereFrom = getIntent().getStringExtra("flag");
        }

        getTitleTv().setText(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called as a pair with the one in onPause, so the analytics library can time each visit
        // to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.modifypassword_tv_save_modify})//保存修改
    public void onClick(View v) {

        // Each input is trimmed, so "  abc " becomes "abc" and a field holding only spaces counts
        // as empty below. The trimmed values are also the ones sent to the server.
        String strCurrentPassword = etCurrentPassword.getText().toString().trim();
        String strNewPassword = etNewPassword.getText().toString().trim();
        String strConfirmPassword = etConfirmPassword.getText().toString().trim();

        switch (v.getId()) {

            case R.id.modifypassword_tv_save_modify://保存修改
            {
                // The checks run in a fixed order: current, new, confirm, then match. Only the
                // first one that fails shows its message, and nothing is sent unless all of them
                // pass.
                if (TextUtils.isEmpty(strCurrentPassword))
                {
                    showMessage("请输入当前密码");
                }
                else
                {
                    if (TextUtils.isEmpty(strNewPassword))
                    {
                        showMessage("请输入新密码");
                    }
                    else
                    {
                        if (TextUtils.isEmpty(strConfirmPassword))
                        {
                            showMessage("请输入确认密码");
                        }
                        else
                        {
                            // The comparison is made after trimming, so "abc" and "abc " match.
                            // The current password is not compared with the new one.
                            if (!strConfirmPassword.equals(strNewPassword))
                            {
                                showMessage("新密码和确认密码不一致");
                            }
                            else
                            {

                                if(whereFrom.equals("1"))
                                {
                                    // The flag is cleared before the call, so a second tap while
                                    // the request is pending sends nothing instead of a duplicate.
                                    if(withDrawalsFlag)
                                    {
                                        withDrawalsFlag = false ;

                                        withdrawPassword(strCurrentPassword,strNewPassword,strConfirmPassword);
                                    }
                                }
                                else if(whereFrom.equals("2"))
                                {
                                    if(loginFlag)
                                    {
                                        loginFlag = false ;

                                        loginPassword(strCurrentPassword,strNewPassword,strConfirmPassword);
                                    }
                                }

                            }
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Posts the current, new and confirmation passwords to the withdrawal-password endpoint. It
     * also sends the userId stored in shared preferences, or an empty string if none is stored.
     */
    public void withdrawPassword(String originalPassword,String newPassword,String confirmNewPassword)
    {
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.updateWithdrawPassword)
                .addParams("password", originalPassword)
                .addParams("newPassword", newPassword)
                .addParams("affirmPassword", confirmNewPassword)
                .addParams("userId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator())
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Reset first in both callbacks, so a failed request lets the user tap
                        // save again.
                        withDrawalsFlag = true ;
                        dialog.dismiss();

                        LogUtil.e("NetException",e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id)
                    {
                        withDrawalsFlag = true ;

                        dialog.dismiss();
                        try
                        {
                            if (response != null)
                            {
                                // Code 0 counts as success and closes the screen without setting a
                                // result. Any other code keeps the screen open and shows the
                                // server's message.
                                if (response.getCode() == 0)
                                {
                                    finish();
                                }
                                else
                                {
                                    showMessage(response.getMessage());
                                }
                            }
                            else
                            {
                                showMessage(getString(R.string.exception));
                            }
                        }
                        catch (Exception e)
                        {
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }

    /**
     * Same request shape as withdrawPassword, but to the login-password endpoint.
     */
    public void loginPassword(String originalPassword,String newPassword,String confirmNewPassword)
    {
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.updateLoginPassword)
                .addParams("password", originalPassword)
                .addParams("newPassword", newPassword)
                .addParams("affirmPassword", confirmNewPassword)
                .addParams("userId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator())
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Reopening the guard on failure as well lets the login-password save be
                        // retried.
                        loginFlag = true ;
                        dialog.dismiss();

                        LogUtil.e("NetException",e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id)
                    {
                        loginFlag = true ;

                        dialog.dismiss();
                        try
                        {
                            if (response != null)
                            {
                                // The same success rule as the withdrawal path applies here: code
                                // 0 succeeds, and any other code shows the server's message.
                                if (response.getCode() == 0)
                                {
                                    // On success the caller gets result code 442 with an empty
                                    // intent, then the screen closes with a slide-right
                                    // transition. The withdrawal path sets no result at all.
                                    Intent intent = new Intent();
                                    setResult(442,intent);
                                    finish();
                                    overridePendingTransition(R.animator.slide_right_in, R.animator.slide_right_out);
                                }
                                else
                                {
                                    showMessage(response.getMessage());
                                }
                            }
                            else
                            {
                                showMessage(getString(R.string.exception));
                            }
                        }
                        catch (Exception e)
                        {
                            showMessage(getString(R.string.exception));
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs the binder's unbind, which leaves the three password fields null after this point.
        ButterKnife.unbind(this);
    }
}
