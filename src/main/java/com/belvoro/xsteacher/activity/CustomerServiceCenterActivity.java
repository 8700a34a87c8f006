/*
 * Fetches callCenterAccount once on create, puts the returned phone number into tvPhone and
 * refills problemList, which backs the list adapter. A tap on a row sends that problem's id to
 * lookCallCenterAccount, and the returned title and content are shown in an AlertDialog. A tap on
 * the phone row opens the dialer only once a number has been loaded.
 */
package com.belvoro.xsteacher.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.accountrelated.AccountRelatedInfoBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 客服中心: the hotline (a tap dials it) and the common problems; a tap on one shows its answer.
 */
public class CustomerServiceCenterActivity extends BaseActivity {
    @Bind(R.id.customerservice_tv_phone)
    TextView tvPhone;
    @Bind(R.id.customerservice_lv_problem)
    ListView lvProblem;

    private LoadingDialog loadingDialog;
    /**
     * This same instance is passed to the adapter, so loadServiceInfo refills it in place instead
     * of assigning a new list.
     */
    private List<AccountRelatedInfoBean> problemList = new ArrayList<>();
    private MyCommonAdapter<AccountRelatedInfoBean> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_customer_service_center);
        ButterKnife.bind(this);
        initView();
        loadServiceInfo();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("客服中心");
        loadingDialog = new LoadingDialog(this);
        // Each row shows only the problem's title; the content is fetched when the row is tapped.
        adapter = new MyCommonAdapter<AccountRelatedInfoBean>(problemList, this, R.layout.item_customer_service_problem) {
            @Override
            public void setDate(CommentViewHolder holder, int position) {
                ((TextView) holder.FindViewById(R.id.item_problem_tv_title)).setText(list.get(position).getTitle());
            }
        };
        lvProblem.setAdapter(adapter);
        lvProblem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes problemList, and only the problem's id is passed on; the
                // details are fetched again on every tap.
                lookProblem(problemList.get(position).getId());
            }
        });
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

    @OnClick(R.id.customerservice_ll_phone)
    public void onClick(View view) {
        // The label stays empty until the load succeeds, so a tap before that does nothing.
        String phone = tvPhone.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    private void loadServiceInfo() {
        loadingDialog.show();
        // This request sends no parameters, not even the user id or token.
        OkHttpUtils.post().url(HttpUrl.callCenterAccount)
                .build()
                .execute(new GenericsCallback<NetBean.ServiceInfoEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.ServiceInfoEntity response, int id) {
                        loadingDialog.dismiss();
                        // A null response, null data or a null problem list throws inside this
                        // block and ends in the generic exception message.
                        try {
                            if (response.getCode() == 0) {
                                tvPhone.setText(response.getData().getPhone());
                                // Clearing first means a repeated load replaces the rows instead
                                // of adding duplicates.
                                problemList.clear();
                                problemList.addAll(response.getData().getProblemList());
                                adapter.notifyDataSetChanged();
                            } else {
                                showMessage(response.getMessage());
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }

    private void lookProblem(int problemId) {
        loadingDialog.show();
        // The problem id is sent as a decimal string under "id".
        OkHttpUtils.post().url(HttpUrl.lookCallCenterAccount)
                .addParams("id", "" + problemId)
                .build()
                .execute(new GenericsCallback<NetBean.AccountRelatedEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.AccountRelatedEntity response, int id) {
                        loadingDialog.dismiss();
                        try {
                            if (response.getCode() == 0) {
                                AccountRelatedInfoBean problem = response.getData().getSystemProblem();
                                // The button has a null listener, so tapping it only dismisses the
                                // dialog.
                                new AlertDialog.Builder(CustomerServiceCenterActivity.this)
                                        .setTitle(problem.getTitle())
                                        .setMessage(problem.getContent())
                                        .setPositiveButton("知道了", null)
                                        .show();
                            } else {
                                showMessage(response.getMessage());
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }
}
