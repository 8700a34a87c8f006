/*
 * Collects a feedback text and a callback phone number and posts them to the feedback endpoint.
 * The submit click trims and validates both inputs, and a valid click then reads the stored userId
 * and calls submitSuggestion. submitFlag is cleared before a request starts and set again in both
 * network callbacks, so one request at a time can be started. A response code of 0 closes the
 * screen; any other outcome shows a message and keeps the input for another try.
 */
package com.belvoro.xsteacher.activity;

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
import com.belvoro.xsteacher.myutils.RegexUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * description :意见调查类
 */
public class GiveFeedBackActivity extends BaseActivity {
    @Bind(R.id.givefeedback_et_suggestion)
    protected EditText etInputSuggestion;
    @Bind(R.id.givefeedback_et_callback)
    protected EditText etCallBack;
    // Blocks repeated submits while a request is in flight
    private boolean submitFlag = true;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_give_feed_back);
        // Must follow setBaseContentView because the bound views are looked up in that inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText(getString(R.string.give_feed_back));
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

    @OnClick(R.id.givefeedback_tv_submit_feedback)
    public void onClick(View view) {
        // Both fields are read and trimmed before any check, so input made only of spaces counts
        // as empty.
        String suggestion = etInputSuggestion.getText().toString().trim();
        String callBack = etCallBack.getText().toString().trim();
        // The switch has a single case; a view with any other id does nothing.
        switch (view.getId()) {
            case R.id.givefeedback_tv_submit_feedback:
                if (TextUtils.isEmpty(suggestion)) {
                    showMessage("请输入反馈内容");
                    break;
                }
                if (TextUtils.isEmpty(callBack)) {
                    showMessage("请输入回访电话");
                    break;
                }
                // The format check runs only after the emptiness check, so an empty field shows
                // the more specific prompt.
                if (!RegexUtils.isMobilePhoneNumber(callBack)) {
                    showMessage("请输入正确的电话");
                    break;
                }
                // While a request is pending, submitFlag is false and further valid clicks are
                // ignored without any message.
                if (submitFlag) {
                    submitFlag = false;
                    // An empty string is sent as id when no userId is stored.
                    String userId = PublicStaticData.sharedPreferences.getString("userId", "");
                    submitSuggestion(userId, suggestion, callBack);
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, then posts id, content and mobile as form parameters; each
     * callback below dismisses the dialog and resets submitFlag.
     */
    public void submitSuggestion(String userId, String suggestionContent, String callBack) {
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.feedback)
                .addParams("id", userId)
                .addParams("content", suggestionContent)
                .addParams("mobile", callBack)
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        // Re-enabling here lets the user resubmit after a network failure.
                        submitFlag = true;
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        dialog.dismiss();
                        submitFlag = true;
                        try {
                            if (response != null) {
                                // Only code 0 ends the screen; for example, code 1 shows the
                                // server's message and the entered text stays in place.
                                if (response.getCode() == 0) {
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
                });
    }


}
