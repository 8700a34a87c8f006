/*
 * Shows a list of material types fetched from the server. onCreate binds the views and then calls
 * initView, which sets the back button, the title and the loading dialog. initData follows: it
 * attaches an empty DataTypeAdapter and starts one POST request. On a success code, the response's
 * material list is handed to the adapter and the list redraws. Failures show either the server's
 * message or a generic error string.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.DataTypeAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class DataTypeActivity extends BaseActivity {

    @Bind(R.id.datatype_lv_select_datatype)
    protected ListView lvDataType;

    /**
     * Attached to the list before the request, so the list starts empty and fills when the reply
     * arrives.
     */
    private DataTypeAdapter dataTypeAdapter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_data_type_selected);
        // Must follow setBaseContentView, since the binding looks for lvDataType in that layout.
        ButterKnife.bind(this);

        // initView has to come first because it creates loadingDialog, which loadDataType shows at
        // once.
        initView();
        initData();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("提交资料");

        loadingDialog = new LoadingDialog(this);
    }

    private void initData() {
        dataTypeAdapter = new DataTypeAdapter(this);
        lvDataType.setAdapter(dataTypeAdapter);

        loadDataType();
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

    public void loadDataType() {
        loadingDialog.show();
        // A POST with no parameters to the SelectGenre address.
        OkHttpUtils.post()
                .url(HttpUrl.SelectGenre)
                .build()
                .execute(new GenericsCallback<NetBean.MaterialEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is dismissed on errors as well, so a failed request does not
                        // leave it on screen.
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.MaterialEntity response, int id) {
                        loadingDialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // Null data ends in the catch below with
                                    // the generic exception message. notifyDataSetChanged is
                                    // needed for the list to redraw with the new items.
                                    dataTypeAdapter.setLearningMaterial(response.getData().getMaterialStudy());
                                    dataTypeAdapter.notifyDataSetChanged();
                                } else {
                                    // A non-zero code leaves the adapter's current items in place
                                    // and shows the server's text.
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
