/*
 * Lets the user pick an organization for a city the caller supplies, then hands the choice back as
 * the activity result. On creation it reads the city id from the intent, sets up the list and its
 * click handler, then requests that city's organizations. The reply fills the adapter, and tapping
 * a row returns that row's item and closes the screen. A loading dialog covers the request until
 * either callback runs.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.OrganizationSelectAdapter;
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

/**
 * 绑定机构
 */
public class BindingOrganizationActivity extends BaseActivity {

    @Bind(R.id.organization_list)
    protected ListView organizationList;
    private OrganizationSelectAdapter organizationSelectAdapter;
    private LoadingDialog dialog;
    /**
     * Starts empty and is replaced by the caller's cityId extra before the request is sent.
     */
    private String cityId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_binding_organization);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText(getString(R.string.bind_mechanism_1));
        if (getIntent() != null) {
            cityId = getIntent().getStringExtra("cityId");
        }
        dialog = new LoadingDialog(this);
        organizationSelectAdapter = new OrganizationSelectAdapter(this);
        organizationList.setAdapter(organizationSelectAdapter);
        // The chosen item goes back under the key organizationBean with result code 551, so a
        // caller reading the result must match that code and key.
        organizationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                intent.putExtra("organizationBean", organizationSelectAdapter.getItem(position));
                setResult(551, intent);
                finish();
            }
        });
    }

    private void initData() {
        getOrganization(cityId);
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

    /**
     * The token is read from shared preferences each time this runs, so the value stored at that
     * moment is the one sent.
     */
    public void getOrganization(String cityId) {
        dialog.show();
        OkHttpUtils.post()
                .url(HttpUrl.bindOrganization)
                .addParams("cityId", cityId)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.OrganizationEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.OrganizationEntity response, int i) {
                        // The dialog is dismissed before parsing so it closes even when the code
                        // below throws.
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // Only code 0 counts as success. If getData() returns null
                                    // here the call throws, and the catch below shows the generic
                                    // exception message instead.
                                    organizationSelectAdapter.setOrganizationList(response.getData().getOrganizationList());
                                    organizationSelectAdapter.notifyDataSetChanged();
                                } else {
                                    // A non-zero code shows the server's own message and leaves
                                    // the adapter's current list untouched.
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
