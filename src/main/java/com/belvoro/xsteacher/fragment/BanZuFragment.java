/*
 * Shows a paged list of BanZuBean records and opens SelectTeachingContentTimeActivity for the one
 * tapped. onCreateView binds the view, shows a loading dialog and calls initData, which attaches
 * the adapter before requesting page 1. onLoad posts the page number, with teacherId and tokenId
 * read from shared preferences, to HttpUrl.groupSignInList. Its callback fills banZuBeanList, the
 * list the adapter draws from, and moves currentPageIndex on. Pull-down reloads page 1, and
 * pull-up asks for the next page.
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
import com.belvoro.xsteacher.activity.SelectTeachingContentTimeActivity;
import com.belvoro.xsteacher.adapter.BanZuAdapter;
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

public class BanZuFragment extends Fragment{

    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;

    private BanZuAdapter banZuAdapter;
    private LoadingDialog dialog;

    /**
     * Page the next pull-up asks for. It starts at 1, is reset to 1 by pull-down, and after each
     * page with rows becomes the server's page number plus one.
     */
    private int currentPageIndex = 1;

    /**
     * This is the same list object the adapter reads, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<BanZuBean> banZuBeanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banzu,null);
        ButterKnife.bind(this,view);
        // Shown before the first request; onError and onResponse both dismiss it.
        dialog = new LoadingDialog(getActivity());
        dialog.show();
        initData();
        return view;
    }


    private void initData() {
        // The adapter has to exist before onLoad, because the response callback calls
        // notifyDataSetChanged on it.
        banZuAdapter = new BanZuAdapter(banZuBeanList,getActivity(),R.layout.item_banzu);
        refreshListView.setAdapter(banZuAdapter);
        onLoad(1);
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), SelectTeachingContentTimeActivity.class);
                // The list's click positions run one ahead of banZuBeanList, so tapping position 3
                // sends the bean at index 2.
                intent.putExtra("data",banZuBeanList.get(i-1));
                intent.putExtra("courseId",banZuBeanList.get(i-1).getId());
                intent.putExtra("dataType","2");
                getActivity().startActivity(intent);
            }
        });
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes the response clear the old rows before adding the fresh
                // first page.
                currentPageIndex = 1;
                onLoad(currentPageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Sends currentPageIndex as it stands; once the last page has loaded it points
                // past totalPage, and the response adds nothing.
                onLoad(currentPageIndex);
            }
        });
    }

    /**
     * pageIndex is final so the callback can tell whether this reply is for page 1 and must clear
     * the list first.
     */
    public void onLoad(final int pageIndex) {
        OkHttpUtils
                .post()
                .url(HttpUrl.groupSignInList)
                .addParams("page", pageIndex + "")
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.BanZuListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The screen was left: the fragment is detached and its toasts have no context.
                        if (getActivity() == null) return;
                        // Clears the dialog and the pull indicator before reporting the failure.
                        dialog.dismiss();
                        refreshListView.onRefreshComplete();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(getActivity(), getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.BanZuListEntity response, int id) {
                        if (getActivity() == null) return;
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    BanZuListBean banZuListBean = response.getData();
                                    // 加载第一页时，先清除原有的数据
                                    if (pageIndex == 1) {
                                        banZuBeanList.clear();
                                        // Notifying right after clearing keeps the adapter in step
                                        // even if the new first page turns out empty.
                                        banZuAdapter.notifyDataSetChanged();
                                    }
                                    // 网络请求数据的判断
                                    if (currentPageIndex <= banZuListBean.getTotalPage() && banZuListBean.getCoursesList() != null && banZuListBean.getCoursesList().size() > 0) {
                                        // Worked case: a reply for page 2 of 3 with 10 rows
                                        // appends 10 rows and leaves currentPageIndex at 3. After
                                        // page 3 it becomes 4, and a later pull-up sending 4 fails
                                        // the totalPage check, so nothing is added.
                                        currentPageIndex = response.getData().getPage();
                                        //判断页码，加载数据
                                        banZuBeanList.addAll(banZuListBean.getCoursesList());
                                        //数据源发生变化时，使用notifyDataSetChanged刷新list
                                        banZuAdapter.notifyDataSetChanged();
                                        //加载下一页数据
                                        currentPageIndex++;
                                    }
                                    if (refreshListView.isRefreshing()) {
                                        refreshListView.onRefreshComplete();
                                    }
                                } else {
                                    // A non-zero code shows the server's own message instead of
                                    // rows.
                                    ToastUtils.showToast(getActivity(), response.getMessage());
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            // Any exception, for example from null data, ends here: it is logged
                            // and the generic toast shows.
                            LogUtil.e("NetException", e.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.exception));
                        }
                        // A non-zero code or an exception ends the pull indicator too.
                        refreshListView.onRefreshComplete();
                    }
                });
    }
}
