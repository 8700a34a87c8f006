/*
 * Lists one-to-one sign-in entries for the teacher id held in shared preferences, as a paged
 * pull-to-refresh list. onCreateView binds the list, shows the loading dialog and calls initData.
 * initData puts the adapter over banZuBeanList, requests page 1, and wires item clicks and pull
 * gestures. Each onLoad response appends one page to the shared list and advances
 * currentPageIndex, which the next pull-up requests; a page 1 response clears the list first.
 * Tapping an entry opens QianDaoQianTuiActivity with that entry.
 */
package com.belvoro.xsteacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.QianDaoQianTuiActivity;
import com.belvoro.xsteacher.adapter.OneToOneAdapter;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.signinsignout.BanZuBean;
import com.belvoro.xsteacher.entity.signinsignout.BanZuListBean;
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

/**
 * 描述：签到签退列表
 */

public class OneToOneFragment extends Fragment {

    /**
     * The next page a pull-up asks for. onResponse sets it to the returned page plus one, and a
     * pull-down resets it to 1.
     */
    private int  currentPageIndex = 1;
    private LoadingDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one_to_one,null);
        // Bound before initData, which uses refreshListView at once.
        ButterKnife.bind(this, view);
        dialog = new LoadingDialog(getActivity());
        // Shown only for the first load; later pull loads rely on the list's own refresh
        // indicator.
        dialog.show();
        initData();
        return view;
    }

    @Bind(R.id.refresh_list_view)
    protected  PullToRefreshListView refreshListView;

    private OneToOneAdapter oneToOneAdapter;
    /**
     * Backing list of the adapter. onLoad clears and appends to it in place, so the adapter keeps
     * seeing the same list object.
     */
    private List<BanZuBean> banZuBeanList = new ArrayList<>();
    private void initData() {

        oneToOneAdapter = new OneToOneAdapter(banZuBeanList,getActivity(),R.layout.item_one_to_one);
        refreshListView.setAdapter(oneToOneAdapter);
        onLoad(1);
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), QianDaoQianTuiActivity.class);
                intent.putExtra("whereFrom","oneToOne");
                // Position i reads entry i-1, so the first data row is expected at list position
                // 1. The entry travels as the "data" extra, with whereFrom set to oneToOne.
                intent.putExtra("data",banZuBeanList.get(i-1));
                getActivity().startActivity(intent);

            }
        });

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // This reset is required: onResponse checks currentPageIndex, not pageIndex,
                // against the total page count.
                currentPageIndex = 1;
                onLoad(currentPageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With 3 total pages, loads of pages 1, 2 and 3 leave currentPageIndex at 4. A
                // further pull-up requests page 4, fails the check in onResponse and appends
                // nothing.
                onLoad(currentPageIndex);
            }
        });
    }
    public void onLoad(final int pageIndex) {
        OkHttpUtils.post()
                .url(HttpUrl.oneToOneSignInList)
                .addParams("page", ""+pageIndex)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId",PublicStaticData.sharedPreferences.getString("tokenId",""))
                .build()
                .execute(new GenericsCallback<NetBean.BanZuListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The screen was left: the fragment is detached and its toasts have no context.
                        if (getActivity() == null) return;
                        dialog.dismiss();
                        refreshListView.onRefreshComplete();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(getActivity(),getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.BanZuListEntity response, int id) {
                        if (getActivity() == null) return;
                        dialog.dismiss();
                        try {
                            if(response != null){
                                if (response.getCode()==0) {
                                    BanZuListBean banZuListBean = response.getData();
                                    // Only page 1 clears the list, so a pull-down replaces the
                                    // contents while pull-ups extend them.
                                    if (pageIndex == 1) {
                                        banZuBeanList.clear();
                                        oneToOneAdapter.notifyDataSetChanged();
                                    }
                                    // A null or empty course list adds nothing and leaves
                                    // currentPageIndex unchanged, so the next pull-up asks for the
                                    // same page again.
                                    if (currentPageIndex <= banZuListBean.getTotalPage() && (banZuListBean.getCoursesList() != null && banZuListBean.getCoursesList().size() > 0)) {
                                        // Counting from the page the server reports keeps the
                                        // counter in step with the data: a response for page 2
                                        // leaves currentPageIndex at 3 after the increment below.
                                        currentPageIndex = response.getData().getPage();
                                        banZuBeanList.addAll(banZuListBean.getCoursesList());
                                        oneToOneAdapter.notifyDataSetChanged();
                                        currentPageIndex++;
                                    }
                                    if (refreshListView.isRefreshing())
                                        refreshListView.onRefreshComplete();
                                } else {
                                    ToastUtils.showToast(getActivity(), response.getMessage());
                                }

                            }else{
                                ToastUtils.showToast(getActivity(),getString(R.string.exception));
                            }

                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), getString(R.string.exception));
                        }
                        // A non-zero code or an exception ends the pull indicator too.
                        refreshListView.onRefreshComplete();
                    }
                });

    }
}
