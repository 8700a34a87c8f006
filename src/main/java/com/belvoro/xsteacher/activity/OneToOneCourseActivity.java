/*
 * Shows the teacher's one-to-one course fee entries in a paged pull-to-refresh list loaded from
 * the server. onCreate binds views, sets up the title bar and loading dialog, attaches the adapter
 * and fires the first request. Pull-down, pull-up and a successful return from the add screen all
 * go through getVipCourseList. The page field is shared state: it names the next page to request,
 * is reset to 1 for a full reload, and advances only after a non-empty page is appended to
 * payList, the list the adapter shows.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.OneToOneCourseAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.onetoonecost.CoursesBean;
import com.belvoro.xsteacher.entity.onetoonecost.VipCourseListBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 一对一课程费用管理
 */
public class OneToOneCourseActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; it is null before that call.
     */
    @Bind(R.id.one_to_one_course_refresh_listview)
    protected PullToRefreshListView refreshListView;

    /**
     * The request callback changes this list in place and then calls notifyDataSetChanged on the
     * adapter built from it.
     */
    private List<CoursesBean> payList = new ArrayList<>();
    private OneToOneCourseAdapter adapter;
    /**
     * The next page to request, starting at 1; for example, after page 1 returns courses it
     * becomes 2, so the next pull-up asks for page 2.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_one_to_one_course);
        // Binding must come first, because initView and setAdapter both use refreshListView.
        ButterKnife.bind(this);
        // initView creates and shows the loading dialog, so it must run before the first request,
        // whose callbacks dismiss that dialog.
        initView();
        setAdapter();
        getVipCourseList();
    }

    private void setAdapter(){
        adapter = new OneToOneCourseAdapter(payList,this,R.layout.item_one_to_one_course);
        refreshListView.setAdapter(adapter);
        // Pull-down restarts at page 1, so the response replaces payList; pull-up sends the
        // current page value, so its response is appended.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getVipCourseList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getVipCourseList();
            }
        });
    }

    private void initView(){
        getLeftBackIv();
        getTitleTv().setText(getString(R.string.one_to_one_course));
        getRightAddIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OneToOneCourseActivity.this, AddCourseOfOneToOneCourseActivity.class);
                intent.putExtra("title","一对一费用添加");
                // onActivityResult matches request code 410 to decide whether to reload.
                startActivityForResult(intent,410);
            }
        });

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 410/412 pair reloads; any other result leaves the list as it is. Setting page
        // to 1 makes the response replace payList instead of appending to it.
        if(requestCode == 410 && resultCode == 412){
            page = 1;
            loadingDialog.show();
            getVipCourseList();
        }
    }

    //一对一课程费用管理
    private void getVipCourseList(){
        // Posts the teacher id and token read from shared preferences, with empty strings when
        // they are missing, plus the current page; the result arrives later in the callback.
        OkHttpUtils
                .post()
                .url(HttpUrl.vipCourseList)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("page", page + "")
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.VipCourseListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        loadingDialog.dismiss();
                        // The refresh state is ended on failure too, so the list does not stay in
                        // its pulling state.
                        refreshListView.onRefreshComplete();
                        ToastUtils.showToast(OneToOneCourseActivity.this,getResources().getString(R.string.error));
                        LogUtil.e("NetException",e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.VipCourseListEntity response,int id) {
                        loadingDialog.dismiss();
                        refreshListView.onRefreshComplete();
                        try{
                            // Code 0 takes the success branch; any other code shows the server's
                            // message and leaves payList untouched.
                            if(response.getCode() == 0){
                                // The list is cleared only here, after a successful page-1
                                // response, so the old rows stay visible while a reload is
                                // running.
                                if(page == 1){
                                    payList.clear();
                                }
                                // A page past totalPage, or an empty course list, shows the
                                // no-data toast and leaves page unchanged. For example, with
                                // totalPage 3 a request for page 4 only toasts. An empty page-1
                                // reply leaves the list cleared.
                                if(page > response.getData().getTotalPage() || response.getData().getCourses().size() <= 0){
                                    ToastUtils.showToast(OneToOneCourseActivity.this,getResources().getString(R.string.no_data));
                                }else{
                                    payList.addAll(response.getData().getCourses());
                                    page++;
                                }
                                // Called even when nothing was appended, so a list that was just
                                // cleared is redrawn.
                                adapter.notifyDataSetChanged();
                            }else{
                                ToastUtils.showToast(OneToOneCourseActivity.this,response.getMessage());
                            }
                        }catch(Exception e){
                            // Any exception while reading the response, such as a missing data
                            // object, ends in a generic exception toast.
                            ToastUtils.showToast(OneToOneCourseActivity.this,getResources().getString(R.string.exception));
                        }
                    }
                });
    }
}
