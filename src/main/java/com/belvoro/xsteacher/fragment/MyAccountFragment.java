/*
 * Shows the user's account balance and frozen amount, and starts the withdraw flow. Creating the
 * view binds the text views, creates the loading dialog, marks the fragment refreshable and posts
 * the account request; the response fills both amounts as two-decimal text. A click on the
 * withdraw view asks the server whether a withdraw password exists. Depending on the answer, it
 * opens either the password-setting verification screen or the withdraw account list. EventBus
 * integer events and notifyData reload the amounts, and showToast limits which load failures are
 * shown.
 */
package com.belvoro.xsteacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.SettingWithdrawPwdPhoneVerificationActivity;
import com.belvoro.xsteacher.activity.WithdrawAccountListActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.myaccount.MyCountInfoBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：我的账户
 */

public class MyAccountFragment extends Fragment {

    /**
     * Created in initView. onLoad and verificationAccountPwd both show it, so both need
     * onCreateView to have run first.
     */
    private LoadingDialog dialog;
    @Bind(R.id.myaccount_tv_withdraw)
    protected TextView myaccountTvWithdraw;

    @Bind(R.id.myaccount_tv_account_balance)
    protected TextView tvAccountBalance;

    @Bind(R.id.myaccount_tv_frozen_amount)
    protected TextView tvFrozenAmount;
    /**
     * Finance data from the last load that returned code 0; other outcomes leave it unchanged.
     */
    private MyCountInfoBean bean;
    private View view;
    /**
     * True once the fragment is reported visible, and false again after onStop. Only onLoad's
     * non-network failures check it, so a reload then stays silent while the fragment is stopped;
     * network errors always toast.
     */
    private boolean showToast=false;
    private boolean isRefresh = false;//视图初始化后才允许刷新

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from here until onDestroy, so events posted while the view is not shown still
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData binds the views before initView runs, because initView's onLoad writes to the
        // bound text views when its response arrives.
        view = inflater.inflate(R.layout.fragment_my_account, null);
        initData();
        initView();
        return view;
    }

    private void initView() {
        dialog = new LoadingDialog(getActivity());
        // Set before onLoad, so any notifyData call from now on reloads.
        isRefresh = true;
        onLoad();
    }

    private void initData() {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.myaccount_tv_withdraw)
    public void onClick() {
        verificationAccountPwd();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only turns showToast on; hiding the fragment does not turn it off, onStop does.
        if (isVisibleToUser) {
            showToast = true;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        showToast = false;
    }

    //我的账户信息
    public void onLoad() {
        // Both callbacks dismiss the dialog first, whatever the outcome.
        dialog.show();
        OkHttpUtils.post()
                .url(HttpUrl.myAccount)
                .addParams("userId",PublicStaticData.sharedPreferences.getString("userId",""))
                .addParams("tokenId",PublicStaticData.sharedPreferences.getString("tokenId",""))
                .build()
                .execute(new GenericsCallback<NetBean.MyCountEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(getActivity(),getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.MyCountEntity response, int id) {
                        dialog.dismiss();
                        try {
                            if(response != null){
                                if (response.getCode() == 0) {
                                    bean = response.getData().getFinance();
                                    // The "0.00" pattern always gives two decimals: 12.5 shows as
                                    // "12.50" and 3 as "3.00".
                                    tvAccountBalance.setText(new DecimalFormat("0.00").format(bean.getMoney()));
                                    tvFrozenAmount.setText(new DecimalFormat("0.00").format(bean.getFreezeMoney()));
                                } else {
                                    if (showToast) {
                                        ToastUtils.showToast(getActivity(), response.getMessage());
                                    }
                                }

                            }else{
                                if (showToast) {
                                    ToastUtils.showToast(getActivity(), getString(R.string.exception));
                                }
                            }

                        } catch (Exception e) {
                            if (showToast) {
                                ToastUtils.showToast(getActivity(), getString(R.string.exception));
                            }
                        }
                    }
                });
    }

    // 判断有无账户密码
    public void verificationAccountPwd() {
        dialog.show();
        OkHttpUtils.post()
                .url(HttpUrl.judgeIsHavePassword)
                .addParams("userId", PublicStaticData.sharedPreferences.getString("userId",""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId",""))
                .build()
                .execute(new GenericsCallback<NetBean.VerificationAccountPwdEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(getActivity(),getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.VerificationAccountPwdEntity response, int id) {
                        dialog.dismiss();
                        try {
                            if(response != null){
                                if (response.getCode() == 0) {
                                    // An is_password of 0 sends the user to set a withdraw
                                    // password; any other value opens the withdraw account list.
                                    // Both intents carry the same whereFrom extra.
                                    int isHavePwd = response.getData().getIs_password();
                                    if (isHavePwd == 0) {
                                        Intent intent = new Intent(getActivity(), SettingWithdrawPwdPhoneVerificationActivity.class);
                                        intent.putExtra("whereFrom", "MyAccountFragment");
                                        startActivity(intent);
                                    } else {
                                        Intent  intent = new Intent(getActivity(), WithdrawAccountListActivity.class);
                                        intent.putExtra("whereFrom", "MyAccountFragment");
                                        startActivity(intent);

                                    }
                                } else {
                                    // Unlike onLoad, this flow never checks showToast, so every
                                    // failure here is shown.
                                    ToastUtils.showToast(getActivity(), response.getMessage());
                                }
                            }else{
                                ToastUtils.showToast(getActivity(), getString(R.string.exception));
                            }

                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), getString(R.string.exception));
                        }
                    }
                });
    }

    //更新账户信息
    @Subscribe
    public void onEventMainThread(final Integer flag) {
        // The Integer is unboxed for the comparison; any posted value other than 1 is ignored.
        if (flag == 1) {
            onLoad();
        }
    }

    //刷新账户信息
    public void notifyData() {
        // Ignored until initView has run, which keeps onLoad from using a dialog and text views
        // that do not exist yet.
        if (isRefresh) {
            onLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
