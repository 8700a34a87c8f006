/*
 * Verification-code login screen built on the same layout as the password screen. initView reveals
 * the get-code button, switches the second input to numeric entry and prefills the number saved by
 * an earlier login. onClick validates input and routes each tap. The get-code tap posts the number
 * to the code-sending endpoint and, on code 0, starts a 60-second countdown on the button. The
 * login tap posts the number and code to the code-login endpoint. The login callbacks dismiss the
 * loading dialog, reset the in-flight flag, hand the result to the hosting activity through
 * LoginInterface and store session data in the shared preferences on success.
 */
package com.belvoro.xsteacher.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.FindPwdActivity;
import com.belvoro.xsteacher.activity.RegisterActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.mycallback.LoginInterface;
import com.belvoro.xsteacher.myutils.CountDownTimerUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.RegexUtils;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/*
验证码登录的fragment
 */
public class VerificationCodeLoginFragment extends Fragment {

    @Bind(R.id.login_pwd_et_phone_number)
    EditText loginPwdEtPhoneNumber;
    @Bind(R.id.login_pwd_et_verification_code)
    EditText loginPwdEtVerificationCode;
    @Bind(R.id.login_pwd_tv_get_verification_code)
    TextView loginPwdTvGetVerificationCode;
    @Bind(R.id.login_pwd_tv_login)
    TextView loginPwdTvLogin;
    @Bind(R.id.login_pwd_tv_newaccount_register)
    TextView loginPwdTvNewaccountRegister;
    @Bind(R.id.login_pwd_tv_forget_pwd)
    TextView loginPwdTvForgetPwd;
    private LoadingDialog dialog;

    private View view;
    /**
     * Blocks a second code request while one is in flight. onClick clears it, and both callbacks
     * of getVerificationCode set it back, whatever the outcome.
     */
    private boolean verificationCodeFlag = true;
    /**
     * The same kind of guard for login, reset only by the callbacks of verificationCodeLogIn.
     */
    private boolean logInFlag = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the same layout PwdLoginFragment inflates. Views are bound in initData before
        // initView touches them.
        view = inflater.inflate(R.layout.fragment_login_pwd, null);
        initData();
        initView();
        return view;
    }

    private void initView() {
        dialog = new LoadingDialog(getActivity());
        loginPwdTvGetVerificationCode.setVisibility(View.VISIBLE);
        // Unlike the password screen, this input has no masking, and no saved value is restored
        // into it.
        loginPwdEtVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        loginPwdEtPhoneNumber.setText(PublicStaticData.sharedPreferences.getString("phone", ""));
    }

    private void initData() {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.login_pwd_tv_get_verification_code, R.id.login_pwd_tv_login, R.id.login_pwd_tv_newaccount_register, R.id.login_pwd_tv_forget_pwd})
    public void onClick(View view) {
        // The code field is read on every tap but is used only by the login branch.
        String phoneNum = loginPwdEtPhoneNumber.getText().toString();
        String verificationCode = loginPwdEtVerificationCode.getText().toString();
        switch (view.getId()) {
            case R.id.login_pwd_tv_get_verification_code:
                // Sending a code needs only a valid trimmed number; the code field is not checked
                // here.
                if (TextUtils.isEmpty(phoneNum) || !RegexUtils.isMobilePhoneNumber(phoneNum.trim())) {
                    ToastUtils.showToast(getActivity(), "请输入正确的帐号");
                } else {
                    // Taps while a code request is pending are dropped without a message.
                    if (verificationCodeFlag) {
                        verificationCodeFlag = false;
                        getVerificationCode(phoneNum.trim());
                    }
                }
                break;
            case R.id.login_pwd_tv_login:
                if (TextUtils.isEmpty(phoneNum) || !RegexUtils.isMobilePhoneNumber(phoneNum.trim())) {
                    ToastUtils.showToast(getActivity(), "请输入正确的帐号");
                } else if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showToast(getActivity(), "请输入验证码");
                } else {
                    if (logInFlag) {
                        logInFlag = false;
                        verificationCodeLogIn(phoneNum.trim(), verificationCode);
                    }
                }
                break;
            case R.id.login_pwd_tv_newaccount_register:
                Intent registerIntent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.login_pwd_tv_forget_pwd:
                Intent forgetPwdIntent = new Intent(getActivity(), FindPwdActivity.class);
                startActivity(forgetPwdIntent);
                break;
        }
    }

    public void verificationCodeLogIn(final String phoneNum, String verificationCode) {
        // dialog is created in initView, so this method needs onCreateView to have run first.
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.verificationCodeLogIn)
                .addParams("mobile", phoneNum)//手机号
                .addParams("code", verificationCode)//验证码
                .build()
                .execute(new GenericsCallback<NetBean.LoginEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Returns early once detached, because the toast, getString and the
                        // LoginInterface cast all need an attached activity.
                        if (getActivity() == null) return;
                        dialog.dismiss();
                        logInFlag = true;
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(getActivity(), getString(R.string.error));
                        ((LoginInterface)getActivity()).onError(e);
                    }

                    @Override
                    public void onResponse(NetBean.LoginEntity response, int id) {
                        if (getActivity() == null) return;
                        ((LoginInterface)getActivity()).onResponse(response);
                        // The activity has already been handed the response, including null or
                        // failed ones, before the dialog closes and the flag resets.
                        dialog.dismiss();
                        logInFlag = true;
                        if (null != response) {
                            try {
                                // Only code 0 stores a session. The same keys as the password
                                // login are written, except that "pwd" is left untouched here.
                                if (response.getCode() == 0) {
                                    SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                                    editor.putString("userId", response.getData().getUserId());
                                    editor.putString("mobile", response.getData().getMobile());
                                    editor.putString("tokenId", response.getData().getTokenId());
                                    editor.putBoolean("isSetWithdrawPwd", false);
                                    editor.putString("phone", phoneNum);
                                    editor.putString("huanXinAccount", response.getData().getImName());
                                    editor.putBoolean("isLogin", true);
                                    editor.putInt("isComplete", response.getData().getIsComplete());
                                    editor.putInt("isExcellent", response.getData().getIsRealSign());
                                    editor.commit();
                                }
                            } catch (Exception e) {
                                // A failure while reading the response data is only logged.
                                // Nothing is stored, because commit is never reached.
                                LogUtil.e(getString(R.string.exception));
                            }
                        }
                    }
                });
    }

    public void getVerificationCode(String phoneNum) {
        // No loading dialog is shown for this request; only verificationCodeFlag guards it.
        OkHttpUtils
                .post()
                .url(HttpUrl.registerGetCode)
                .addParams("telephone", phoneNum)//手机号
                .addParams("codeType", "5")//发送验证码类型：5 验证码登录
                .addParams("mname", "")
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The flag is reset on failure too, so the user can retry immediately.
                        verificationCodeFlag = true;
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(getActivity(), getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        // The flag is reset for every response before the code is checked, and the
                        // server's message is shown whatever the code is.
                        verificationCodeFlag = true;
                        if (null != response) {
                            try {
                                ToastUtils.showToast(getActivity(), response.getMessage());
                                if (response.getCode() == 0) {
                                    // A 60000 ms countdown ticking every 1000 ms runs on the
                                    // get-code view for 60 seconds. Each successful response
                                    // starts a new timer.
                                    CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(loginPwdTvGetVerificationCode, 60000, 1000);
                                    mCountDownTimerUtils.start();
                                }
                            } catch (Exception e) {
                                // Unlike the login callbacks, which only log, this path shows the
                                // generic exception text to the user.
                                ToastUtils.showToast(getActivity(), getString(R.string.exception));
                            }
                        }
                    }
                });
    }
}
