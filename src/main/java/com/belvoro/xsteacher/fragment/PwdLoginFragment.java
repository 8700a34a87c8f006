/*
 * Password login screen. onCreateView inflates the layout, binds its views, switches the second
 * input to masked password entry and prefills both inputs from the shared preferences. Taps on the
 * three text views arrive in onClick, which either validates the phone number and password before
 * pwdLogin posts them to the login endpoint, or opens the register or find-password screen.
 * pwdLogin shows a loading dialog. Its callbacks dismiss the dialog, reset logInFlag, pass the
 * result to the hosting activity through LoginInterface and, when the response code is 0, write
 * the session details to the shared preferences.
 */
package com.belvoro.xsteacher.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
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
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.RegexUtils;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/*
密码登录的fragment
 */
public class PwdLoginFragment extends Fragment {
    @Bind(R.id.login_pwd_et_phone_number)
    EditText loginPwdEtPhoneNumber;
    @Bind(R.id.login_pwd_et_verification_code)
    EditText loginPwdEtVerificationCode;
    @Bind(R.id.login_pwd_tv_login)
    TextView loginPwdTvLogin;
    @Bind(R.id.login_pwd_tv_newaccount_register)
    TextView loginPwdTvNewaccountRegister;
    @Bind(R.id.login_pwd_tv_forget_pwd)
    TextView loginPwdTvForgetPwd;
    private LoadingDialog dialog;
    /**
     * Prevents overlapping login requests: onClick clears it before calling pwdLogin, and only
     * that request's callbacks set it back to true.
     */
    private boolean logInFlag = true;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, because initView uses the bound fields; swapping
        // initData and initView would leave them null.
        view = inflater.inflate(R.layout.fragment_login_pwd, null);
        initData();
        initView();
        return view;
    }

    private void initView() {
        dialog = new LoadingDialog(getActivity());
        // The code login screen inflates this same layout, so its second input is reconfigured
        // here as a masked text password field.
        loginPwdEtVerificationCode.setHint("请输入密码");
        loginPwdEtVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        loginPwdEtVerificationCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Missing keys fall back to an empty string, so both fields start blank until a number or
        // password has been saved.
        loginPwdEtPhoneNumber.setText(PublicStaticData.sharedPreferences.getString("phone", ""));
        loginPwdEtVerificationCode.setText(PublicStaticData.sharedPreferences.getString("pwd", ""));
    }

    private void initData() {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.login_pwd_tv_login, R.id.login_pwd_tv_newaccount_register, R.id.login_pwd_tv_forget_pwd})
    public void onClick(View view) {
        // Both inputs are read before the switch on every tap, including register and
        // forgot-password taps, which do not use them.
        String phoneNum = loginPwdEtPhoneNumber.getText().toString();
        String pwd = loginPwdEtVerificationCode.getText().toString();
        switch (view.getId()) {
            case R.id.login_pwd_tv_login:
                // The number is validated and sent in trimmed form, while the password is only
                // checked for being non-empty and is sent exactly as typed.
                if (TextUtils.isEmpty(phoneNum) || !RegexUtils.isMobilePhoneNumber(phoneNum.trim())) {
                    ToastUtils.showToast(getActivity(), "请输入正确的帐号");
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(getActivity(), "请输入密码");
                } else {
                    // A tap while a request is still pending does nothing and shows no message.
                    if (logInFlag) {
                        logInFlag = false;
                        pwdLogin(phoneNum.trim(), pwd);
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

    public void pwdLogin(final String phoneNum, final String pwd) {
        // dialog is created in initView, so pwdLogin can run only after onCreateView.
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.logIn)
                .addParams("mobile", phoneNum)//手机号
                .addParams("password", pwd)//密码
                .build()
                .execute(new GenericsCallback<NetBean.LoginEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Returns early once the fragment has no activity, because the toast, the
                        // string lookup and the LoginInterface cast all need one.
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
                        // By now the activity has already received the raw response, whether it is
                        // null or failed. Closing the dialog and resetting the flag happen for
                        // every response.
                        dialog.dismiss();
                        logInFlag = true;
                        if (null != response) {
                            try {
                                // Only code 0 stores a session. The typed number is saved under
                                // "phone" for the next prefill, and any saved "pwd" is removed, so
                                // later visits prefill only the number.
                                if (response.getCode() == 0) {
                                    SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                                    editor.putString("userId", response.getData().getUserId());
                                    editor.putString("mobile", response.getData().getMobile());
                                    editor.putString("tokenId", response.getData().getTokenId());
                                    editor.putBoolean("isSetWithdrawPwd", false);
                                    editor.putString("phone", phoneNum);
                                    editor.remove("pwd");
                                    editor.putBoolean("isLogin", true);
                                    editor.putString("huanXinAccount", response.getData().getImName());
                                    editor.putInt("isComplete", response.getData().getIsComplete());
                                    editor.putInt("isExcellent", response.getData().getIsRealSign());
                                    // commit writes the values before it returns, so they are
                                    // stored by the time this callback ends.
                                    editor.commit();
                                }
                            } catch (Exception e) {
                                // If reading the data fields throws, the error is only logged and
                                // nothing is stored, because commit is the last step and is never
                                // reached.
                                LogUtil.e(getString(R.string.exception));
                            }
                        }
                    }
                });
    }

}
