/*
 * Shows the user's paged bill details, requested from HttpUrl.myAccountDetailList with userId,
 * tokenId, type 1 and a page number. The first page loads behind a dialog once the view exists.
 * The list reloads on pull-down, on an EventBus Integer of 1, and through notifyData from
 * AccountFragment, while pull-up asks for currentPageIndex. A reply for page 1 clears billList,
 * the list the adapter reads, before rows are appended. Toasts from replies appear only while
 * showToast is true: after the page is marked visible and before onStop.
 */
package com.belvoro.xsteacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.BillListDetailAdapter;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.myaccount.DetailedBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A fragment for my bill detail
 */
public class BillListDetailFragment extends Fragment {
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;

    private BillListDetailAdapter billListDetailAdapter;
    private LoadingDialog dialog;
    private List<DetailedBean> billList = new ArrayList<>();

    /**
     * Next page to request. It is set from the server's page field on each successful reply and
     * moved one further only when that page had rows.
     */
    private int currentPageIndex = 1;
    /**
     * Follows setUserVisibleHint and is cleared by onStop; onResponse shows no toast while it is
     * false, but onError always shows one.
     */
    private boolean showToast = false;
    /**
     * Set true only in onViewCreated, so notifyData does nothing before the adapter, dialog and
     * view exist.
     */
    private boolean isRefresh = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life and paired with unregister in onDestroy, so
        // reload events arrive even when this page is not the visible tab.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_list_detail, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog and adapter must exist before onLoad(1), because both callbacks use them.
        dialog = new LoadingDialog(getActivity());
        billListDetailAdapter = new BillListDetailAdapter(billList, getActivity(), R.layout.item_bill_list_detail);
        refreshListView.setAdapter(billListDetailAdapter);
        dialog.show();
        isRefresh = true;
        onLoad(1);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPageIndex = 1;
                onLoad(currentPageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoad(currentPageIndex);
            }
        });
    }

    public void onLoad(final int pageIndex) {
        OkHttpUtils.post().url(HttpUrl.myAccountDetailList)
                .addParams("userId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .addParams("type", "1")
                .addParams("page", pageIndex + "")
                .build()
                .execute(new GenericsCallback<NetBean.DetailedListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) return;
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(getActivity(), getString(R.string.error));
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(NetBean.DetailedListEntity response, int id) {
                        if (getActivity() == null) return;
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // Worked case: asking for page 2 of 5 and getting 8 rows
                                    // appends them and leaves currentPageIndex at 3. If page 2
                                    // comes back empty it stays at 2, so the next pull-up asks for
                                    // page 2 again.
                                    currentPageIndex = response.getData().getPage();
                                    // 加载第一页时，先清除原有的数据
                                    if (pageIndex == 1) {
                                        // Cleared without a notify; the adapter is told only once
                                        // new rows arrive.
                                        billList.clear();
                                    }
                                    // 网络请求数据的判断
                                    if (pageIndex <= response.getData().getTotalPage() && response.getData().getList() != null && response.getData().getList().size() > 0) {
                                        //判断页码，加载数据
                                        billList.addAll(response.getData().getList());
                                        //数据源发生变化时，使用notifyDataSetChanged刷新list
                                        billListDetailAdapter.notifyDataSetChanged();
                                        //加载下一页数据
                                        currentPageIndex++;
                                    } else {
                                        if (showToast) {
                                            ToastUtils.showToast(getActivity(), "没有数据");
                                        }
                                    }
                                } else if (showToast) {
                                    // The server's message for a non-zero code is shown only while
                                    // visible; otherwise the reply is dropped silently.
                                    ToastUtils.showToast(getActivity(), response.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            // An exception here, for instance when getData returns null, is
                            // swallowed and reported only while visible.
                            if (showToast) {
                                ToastUtils.showToast(getActivity(), getString(R.string.exception));
                            }
                        }
                        // Every answer ends the pull, so the list can be pulled again.
                        if (refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                    }
                });
    }

    // eventBus

    /**
     * 收到 1 时重新加载第一页
     */
    @Subscribe
    public void onEventMainThread(Integer flag) {
        // Only the value 1 triggers a reload of page 1, and other integers are ignored. With no
        // thread mode set on @Subscribe, EventBus calls this on the posting thread.
        if (flag == 1) {
            currentPageIndex = 1;
            onLoad(currentPageIndex);
        }
    }

    // calback methods

    /**
     * 当Fragment的UI对用户可见时调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Toasts are allowed exactly while the pager reports this page visible.
        showToast = isVisibleToUser;
    }

    // public methods

    // 可在另一个fragment使用
    public void notifyData() {
        // AccountFragment can call this at any time; the guard skips it until onViewCreated has
        // started the first load.
        if (isRefresh) {
            currentPageIndex = 1;
            onLoad(1);
        }
    }


    // lifecycle

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen silences toasts until setUserVisibleHint(true) is called again.
        showToast = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view references and the EventBus registration are released together here.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


}
