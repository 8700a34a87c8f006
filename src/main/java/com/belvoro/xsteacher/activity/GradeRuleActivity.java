/*
 * Shows the teacher grade rules in a list. onCreate inflates and binds the layout, creates the
 * loading dialog and then attaches an adapter and starts onLoad. onLoad posts to the teacher-level
 * endpoint without parameters and fills the adapter from the response data. Failures and non-zero
 * codes show a message and leave the list unchanged.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.GradeRuleAdapter;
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

public class GradeRuleActivity extends BaseActivity {
    @Bind(R.id.graderule_lvw_grade_rule_list)
    protected ListView gradeRuleList;
    private LoadingDialog dialog;
    /**
     * Created in initData and filled only from onLoad's success callback.
     */
    private GradeRuleAdapter gradeRuleAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_grade_rule);
        ButterKnife.bind(this);
        // initView must run before initData, because initData calls onLoad, which shows the dialog
        // that initView creates.
        initView();
        initData();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText(getString(R.string.grade_rule));
        dialog = new LoadingDialog(this);
    }

    private void initData() {
        gradeRuleAdapter = new GradeRuleAdapter(this);
        // The adapter is attached before the request starts, so the list exists and stays empty
        // until data arrives.
        gradeRuleList.setAdapter(gradeRuleAdapter);
        onLoad();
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
     * Shows the dialog, and every callback path dismisses it first, so the dialog never stays open
     * after a reply or failure.
     */
    public void onLoad() {
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.getTeacherLevel)
                .build()
                .execute(new GenericsCallback<NetBean.TeacherLevelEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.TeacherLevelEntity response, int id) {
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // If getData() returns null, the resulting exception is caught
                                    // below and the generic exception message is shown instead of
                                    // a list.
                                    gradeRuleAdapter.addList(response.getData().getTeacherLevel());
                                    // notifyDataSetChanged makes the ListView redraw with the rows
                                    // just handed to the adapter.
                                    gradeRuleAdapter.notifyDataSetChanged();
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
