/*
 * Shows a receipt after a successful withdrawal, reading the account number, withdraw type and
 * price strings that WithdrawActivity puts in the intent. Leaving through the back image or the
 * Back key finishes the screen and posts the integer 1 on the default EventBus for any subscriber.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：提现成功界面
 */

public class WithdrawSuccessActivity extends BaseActivity {

    @Bind(R.id.withdraw_tv_account)
    TextView withdrawTvAccount;
    @Bind(R.id.withdraw_tv_type)
    TextView withdrawTvType;
    @Bind(R.id.withdraw_tv_money)
    TextView withdrawTvMoney;
    @Bind(R.id.withdraw_iv_back)
    ImageView withdrawIvBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_withdraw_success);
        // initView binds the views, so it must run before initData writes text into them.
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        getTitleTv().setText("提现");
    }

    private void initData() {
        if (getIntent()!=null){
            withdrawTvAccount.setText(getIntent().getStringExtra("accountNo"));
            String withDrawType = getIntent().getStringExtra("withdrawType");
            // "1" is shown as Alipay and "2" as WeChat. Any other value leaves the layout's
            // default text.
            if (withDrawType.equals("1")){
                withdrawTvType.setText("支付宝");
            }else if (withDrawType.equals("2")){
                withdrawTvType.setText("微信");
            }
            // The price string is shown exactly as passed in, with no formatting applied here.
            withdrawTvMoney.setText(getIntent().getStringExtra("price"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /** The Back key leaves the receipt as its back button does, so the wallet is refreshed too. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClick();
            // Returning true consumes the key, so the default Back handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.withdraw_iv_back)
    public void onClick() {
        finish();
        // finish only schedules the activity's close, so the event is still posted after it.
        EventBus.getDefault().post(1);
    }
}
