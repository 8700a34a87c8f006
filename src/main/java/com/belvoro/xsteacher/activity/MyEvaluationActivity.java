/*
 * Shows a paged pull-to-refresh list of evaluations for one user. onCreate inflates the layout,
 * binds views and sets the title. initData then picks the user id, attaches the adapter over
 * evaluateList and loads the first page. Pull-down resets currentPageIndex to 1 and reloads, while
 * pull-up reloads with the current index. On a non-empty reply onLoad replaces or extends
 * evaluateList, moves currentPageIndex past the page the server reports, and ends the refresh
 * animation.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.MyEvaluationAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.myevaluate.EvaluateBean;
import com.belvoro.xsteacher.entity.myevaluate.EvaluateListBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的评价
 */

public class MyEvaluationActivity extends BaseActivity {

    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;

    private List<EvaluateBean> evaluateList = new ArrayList<>();
    private MyEvaluationAdapter evaluationAdapter;
    /**
     * Next page index; it starts at 1 and is reset to 1 by pull-down, then set from the server's
     * page number plus one after each non-empty reply.
     */
    private int currentPageIndex = 1;  //当前页

    private String userId = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_evaluation);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText(getString(R.string.my_evaluation));
    }

    private void initData() {

        // The stored login user id is the default; when the intent says it came from
        // StudentInformationActivity, the intent's userId extra replaces it, so the list shows
        // that user's evaluations.
        userId = PublicStaticData.sharedPreferences.getString("userId", "");

        String whereFrom = getIntent() != null ? (getIntent().getStringExtra("whereFrom") != null ? getIntent().getStringExtra("whereFrom") : "") : "";
        if (whereFrom.equals("StudentInformationActivity")) {
            userId = getIntent().getStringExtra("userId");
        }

        // The adapter gets evaluateList, which onLoad clears or appends to before calling
        // notifyDataSetChanged.
        evaluationAdapter = new MyEvaluationAdapter(evaluateList, this, R.layout.item_my_evaluation);
        refreshListView.setAdapter(evaluationAdapter);
        currentPageIndex = 1;
        onLoad(1);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPageIndex = 1;
                onLoad(currentPageIndex);
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoad(currentPageIndex);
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


    //获取评价列表数据
    public void onLoad(final int pageIndex) {

        OkHttpUtils.post().url(HttpUrl.myEvaluate)
                .addParams("userId", userId)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build().execute(new GenericsCallback<NetBean.MyEvaluateEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("NetException", e.toString());
                showMessage(getString(R.string.error));
                // The null check covers a reply that arrives after onDestroy has unbound the view.
                if (refreshListView != null && refreshListView.isRefreshing()) {
                    refreshListView.onRefreshComplete();
                }
            }

            @Override
            public void onResponse(NetBean.MyEvaluateEntity response, int id) {
                try {
                    if (response != null && response.getData() != null) {
                        // The reply is accepted only when the current index is within the server's
                        // total pages and at least one evaluation came back; with 2 total pages
                        // and currentPageIndex 3, for example, the else branch shows the no-data
                        // message.
                        if (currentPageIndex <= response.getData().getTotalPage()
                                && response.getData().getEvaluate() != null && response.getData().getEvaluate().size() > 0) {
                            // The index follows the page the server says it returned and is then
                            // incremented, so a reply for page 2 leaves 3 for the next pull-up.
                            currentPageIndex = response.getData().getPages();
                            // Only a first-page load discards the rows shown so far; later pages
                            // append.
                            if (pageIndex == 1) {
                                evaluateList.clear();
                            }
                            List<EvaluateBean> evaluates = response.getData().getEvaluate();
                            evaluateList.addAll(evaluates);
                            evaluationAdapter.notifyDataSetChanged();
                            currentPageIndex++;
                        } else {
                            showMessage("没有数据");
                        }
                    }

                    if (refreshListView.isRefreshing()) {
                        refreshListView.onRefreshComplete();
                    }

                } catch (Exception e) {
                    showMessage(getString(R.string.exception));
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets refreshListView to null, which the error callback checks before ending
        // the refresh.
        ButterKnife.unbind(this);
    }

}
