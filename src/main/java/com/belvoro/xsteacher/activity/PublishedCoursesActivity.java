/*
 * Lists the class courses the teacher has published, loaded page by page into a pull-to-refresh
 * list, and opens a course's detail screen when tapped. onCreate binds views, sets up the title
 * bar and loading dialog, attaches the adapter and listeners, then requests the first page. Pull
 * gestures and several activity results all call issueCourseList() again. The page field names the
 * next page to fetch and advances only after a non-empty page is appended to the issueCourseList
 * list, which the adapter displays and the item click reads.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.PublishedCoursesAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.publishcourse.IssueBean;
import com.belvoro.xsteacher.entity.publishcourse.IssueCourseListBean;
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
 * 发布的班组课列表
 */
public class PublishedCoursesActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; it is null before that call.
     */
    @Bind(R.id.publishedcourses_refresh_listview)
    protected PullToRefreshListView refreshListView;

    private PublishedCoursesAdapter adapter;
    /**
     * Shares its name with the request method issueCourseList(). Inside the callback the bare name
     * means this list, which is changed in place and never replaced.
     */
    private List<IssueBean> issueCourseList = new ArrayList<>();
    /**
     * The next page to request, starting at 1; a non-empty response moves it to 2, and a pull-down
     * resets it to 1.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_published_courses);
        // Binding must come first, because initView and setData both use refreshListView.
        ButterKnife.bind(this);
        // initView creates and shows the loading dialog, so it must run before the first request,
        // whose callbacks dismiss that dialog.
        initView();
        setData();
        issueCourseList();
    }

    private void initView(){
        getLeftBackIv();
        getTitleTv().setText("发布的班组课");
        getRightAddIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishedCoursesActivity.this,AddCourseOfPublishCourseActivity.class);
                // Request code 405 is matched, together with result 406, in onActivityResult to
                // reload the list.
                startActivityForResult(intent,405);
            }
        });

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    private void setData(){
        adapter = new PublishedCoursesAdapter(issueCourseList,this,R.layout.item_published_courses);
        refreshListView.setAdapter(adapter);
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PublishedCoursesActivity.this, CourseDetailsActivity.class);
                // The clicked position is reduced by one before indexing the list, so position 1
                // opens the first course. The id is sent as a string, with the course name
                // alongside it.
                intent.putExtra("courseId",issueCourseList.get(position - 1).getId() + "");
                intent.putExtra("courseName",issueCourseList.get(position - 1).getCourse_name());
                startActivity(intent);
            }
        });
        // Pull-down restarts at page 1, so the response replaces the list; pull-up sends the
        // current page, so its response is appended.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                issueCourseList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                issueCourseList();
            }
        });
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
        // Each of the three request/result pairs does the same thing: show the dialog, reset to
        // page 1 and reload. Any other combination is ignored.
        if(requestCode == 461 && resultCode == 462){
            loadingDialog.show();
            page = 1;
            issueCourseList();
        }

        if(requestCode == 405 && resultCode == 406){
            loadingDialog.show();
            page = 1;
            issueCourseList();
        }
        if(requestCode == 501 && resultCode == 502){
            loadingDialog.show();
            page = 1;
            issueCourseList();
        }
    }

    //我发布的课程
    private void issueCourseList(){
        // Posts the page plus the teacher id and token read from shared preferences, with empty
        // strings when they are missing; the result arrives later in the callback.
        OkHttpUtils
                .post()
                .url(HttpUrl.issueCourseList)
                .addParams("page", page + "")
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.IssueCourseListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        loadingDialog.dismiss();
                        // The refresh state is ended on failure too, so the list does not stay in
                        // its pulling state.
                        refreshListView.onRefreshComplete();
                        ToastUtils.showToast(PublishedCoursesActivity.this,getResources().getString(R.string.error));
                        LogUtil.e("NetException",e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.IssueCourseListEntity response,int id) {
                        loadingDialog.dismiss();
                        try{
                            // Code 0 takes the success branch; any other code shows the server's
                            // message and leaves the list untouched.
                            if(response.getCode() == 0){
                                // The list is cleared only after a successful page-1 response, so
                                // the old rows stay visible during a reload.
                                if(page == 1){
                                    issueCourseList.clear();
                                }
                                // A page past totalPage, or an empty issue list, shows the no-data
                                // toast and leaves page unchanged. For example, with totalPage 2,
                                // page 3 only toasts.
                                if(page > response.getData().getTotalPage() || response.getData().getIssue().size() <= 0){
                                    ToastUtils.showToast(PublishedCoursesActivity.this,getResources().getString(R.string.no_data));
                                }else{
                                    issueCourseList.addAll(response.getData().getIssue());
                                    page ++;
                                }
                                // Called even when nothing was appended, so a list that was just
                                // cleared is redrawn.
                                adapter.notifyDataSetChanged();
                            }else{
                                ToastUtils.showToast(PublishedCoursesActivity.this,response.getMessage());
                            }
                        }catch(Exception e){
                            // Any exception while reading the response, such as a missing data
                            // object, ends in a generic exception toast.
                            ToastUtils.showToast(PublishedCoursesActivity.this,getResources().getString(R.string.exception));
                        }
                        // Placed after the try block, so the pull state ends on every path of a
                        // received response, including the exception path.
                        refreshListView.onRefreshComplete();
                    }
                });
    }
}
