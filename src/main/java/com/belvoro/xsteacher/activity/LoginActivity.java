/*
 * Shows the login screen as two tabs, password login and verification-code login, each a fragment
 * in a ViewPager. Server replies arrive through the LoginInterface callbacks. On create it checks
 * stored preferences first: a saved login with a user id goes straight to either the
 * profile-completion screen or the main screen. A successful login reply starts the chat-server
 * login and then navigates the same way, choosing the destination by the isComplete flag. Non-zero
 * reply codes, null replies and exceptions are shown through showMessage.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.MyTabLayoutViewPagerAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.fragment.PwdLoginFragment;
import com.belvoro.xsteacher.fragment.VerificationCodeLoginFragment;
import com.belvoro.xsteacher.mycallback.LoginInterface;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements LoginInterface<NetBean.LoginEntity> {
    @Bind(R.id.login_tablayout)
    XTabLayout loginTablayout;
    @Bind(R.id.login_viewpager)
    ViewPager loginViewpager;
    private List<Fragment> list_fragment; //viewpager的fragment
    private List<String> list_title; //viewpager的fragment的标题
    private MyTabLayoutViewPagerAdapter myTabLayoutViewPagerAdapter;
    //Fragment
    private PwdLoginFragment pwdLoginFragment; //密码登录
    private VerificationCodeLoginFragment verificationCodeLoginFragment; //验证码登录

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_login);
        initView();
        initData();
    }

    private void initView() {
        if (getIntent() != null) {
            boolean clearActivityStack = getIntent().getBooleanExtra("clearActivityStack", false);
            String stateCode = getIntent().getStringExtra("stateCode");
            // A stateCode is shown only when clearActivityStack is also true; either extra alone
            // is ignored.
            if (clearActivityStack && !TextUtils.isEmpty(stateCode)) {
                showMessage(stateCode);
            }
        }
        boolean isLogin = PublicStaticData.sharedPreferences.getBoolean("isLogin", false);
        int isComplete = PublicStaticData.sharedPreferences.getInt("isComplete", 0);
        String userAccount = PublicStaticData.sharedPreferences.getString("userId", "");
        // Routing needs both the stored login flag and a non-empty userId. isComplete defaults to
        // 0, so an account with no saved value goes to profile completion. finish() drops this
        // screen so Back does not return to it.
        if (isLogin && !TextUtils.isEmpty(userAccount)) {
            Intent intent = new Intent();
            if (isComplete == 0) {//未完善资料
                intent.setClass(this, CompleteMaterialActivity.class);
                intent.putExtra("whereFrom", "LoginActivity");
            } else {
                intent.setClass(this, MainActivity.class);
            }
            startActivity(intent);
            finish();
        }
        // Binding must come before initData, which uses loginTablayout and loginViewpager.
        ButterKnife.bind(this);
        getTitleTv().setText("登录");// 设置标题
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

    private void initData() {
        loginTablayout.setTabMode(XTabLayout.MODE_FIXED); //平分tab
        loginTablayout.addTab(loginTablayout.newTab().setText("密码登录"));
        loginTablayout.addTab(loginTablayout.newTab().setText("验证码登录"));

        //用fragment装载viewpager页面
        pwdLoginFragment = new PwdLoginFragment();

        verificationCodeLoginFragment = new VerificationCodeLoginFragment();
        // Fragments and titles are added in the same order, so each page index lines up with its
        // title.
        list_fragment = new ArrayList<>();
        list_fragment.add(pwdLoginFragment);
        list_fragment.add(verificationCodeLoginFragment);
        //填充title标题
        list_title = new ArrayList<>();
        list_title.add("密码登录");
        list_title.add("验证码登录");

        myTabLayoutViewPagerAdapter = new MyTabLayoutViewPagerAdapter(getSupportFragmentManager(), list_fragment, list_title);
        loginViewpager.setAdapter(myTabLayoutViewPagerAdapter);
        loginTablayout.setupWithViewPager(loginViewpager);
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onResponse(NetBean.LoginEntity response) {
        try {
            Intent intent = new Intent();
            if (response != null) {
                if (response.getCode() == 0) {
                    // The chat-server login runs asynchronously and is not awaited. Navigation
                    // below proceeds whether or not it later succeeds.
                    huanXinLogin(response.getData().getImName(), "IM_PASSWORD_PLACEHOLDER");
                    if (response.getData().getIsComplete() == 0) {//未完善资料
                        intent.setClass(this, CompleteMaterialActivity.class);
                        intent.putExtra("whereFrom", "LoginActivity");
                    } else {
                        intent.setClass(this, MainActivity.class);
                    }
                    startActivity(intent);
                    finish();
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

    /**
     * Logs into the chat server through the EMClient singleton. On success it loads groups and
     * conversations from local storage. On failure it only logs, so the caller never learns the
     * outcome.
     */
    public void huanXinLogin(String userName, String password) {
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();//加载本地群组和会话
                Log.d("main", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                Log.d("main", "登录聊天服务器失败！");
            }
        });
    }
}
