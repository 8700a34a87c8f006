/*
 * Shows a paged list of attendance sign-ins that can be narrowed by a search term and by course,
 * for the list type the caller passes in. On creation it reads the token, user id and type, sends
 * the first page request and the course request, then builds the adapter, the pull-to-refresh
 * listener, the course filter popup and a watcher on the search box. Every reload goes through
 * signInList, whose reply replaces the rows on page 1 and appends them otherwise, then advances
 * currentPage. The filter popup, the search button and emptying the search box each reset to page
 * 1 before they request.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.AttendanceListAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.mine.AttendanceListBean;
import com.belvoro.xsteacher.entity.mine.SelectByCourseBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.myview.MyPopuwindow;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AttendanceListActivity extends BaseActivity {

    /**
     * Index in list_filter of the chosen course. 0 is the catch-all entry that selectByCourses
     * puts first, and both the popup rows and the click handler compare against this index.
     */
    private int filterId = 0;

    @Bind(R.id.attendance_refresh_listview)
    protected PullToRefreshListView refreshListView;
    @Bind(R.id.attendance_tv_filter)
    protected TextView attendanceTvFilter;
    @Bind(R.id.attendance_ll_search)
    protected LinearLayout attendanceLlSearch;
    @Bind(R.id.attendance_et_search)
    protected EditText etSearch;

    private LoadingDialog loadingDialog;
    private MyPopuwindow pwFilter;
    private AttendanceListAdapter adapter;
    private MyCommonAdapter adapter_filter;
    private List<AttendanceListBean.SignInBean> signInList;
    private List<SelectByCourseBean.CourseNameBean> list_filter;
    private String tokenId, userId;

    /**
     * The page the next pull-up asks for. It is set to 1 before any fresh load and moved one past
     * the last page received after each reply that carried rows.
     */
    private int currentPage = 1;
    private String type = "1";
    /**
     * searchStr and courseId are the filters sent with every signInList call. courseId is empty
     * when the catch-all filter entry is chosen.
     */
    private String searchStr = "";
    private String courseId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_attendance_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("签到列表");
        loadingDialog = new LoadingDialog(this);
        tokenId = PublicStaticData.sharedPreferences.getString("tokenId", "");
        userId = PublicStaticData.sharedPreferences.getString("userId", "");
        if (getIntent() != null) {
            type = getIntent().getStringExtra("whichFragment");
        }
    }

    private void initData() {
        loadingDialog.show();
        currentPage = 1;
        signInList(1);
        selectByCourses(userId, tokenId, type);

        signInList = new ArrayList<>();
        list_filter = new ArrayList<>();
        adapter = new AttendanceListAdapter(signInList, this, R.layout.item_attendance_list);
        refreshListView.setAdapter(adapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads from page 1, and the page-1 reply replaces the rows instead of
                // appending to them.
                currentPage = 1;
                signInList(currentPage);
            }

            // There is no reset here because currentPage already points one past the last page
            // loaded. For example, after pages 1 and 2 this asks for page 3.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                signInList(currentPage);
            }
        });

        //顶部筛选标题栏的filter pw
        adapter_filter = new MyCommonAdapter<SelectByCourseBean.CourseNameBean>(list_filter, this, R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, final int position) {
                TextView item_popuwindodw_tv = (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                ImageView item_popuwindodw_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                item_popuwindodw_tv.setText(list_filter.get(position).getCourse_name());
                // Only the row whose position equals filterId shows the check icon; it is hidden
                // on every other row.
                if (filterId == position) {
                    item_popuwindodw_iv.setVisibility(View.VISIBLE);
                } else {
                    item_popuwindodw_iv.setVisibility(View.GONE);
                }
            }
        };

        pwFilter = new MyPopuwindow(this, "") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(adapter_filter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Tapping the course that is already chosen just closes the popup without
                        // sending a new request.
                        if (position != filterId) {
                            attendanceTvFilter.setText(list_filter.get(position).getCourse_name());
                            //请求数据
                            searchStr=etSearch.getText().toString().trim();
                            // The catch-all entry carries course id -1, which becomes an empty
                            // courseId. Any other id is sent as its decimal text; for example, id
                            // 12 is sent as 12.
                            courseId=list_filter.get(position).getCourse_id()==-1?"":list_filter.get(position).getCourse_id()+"";
                            loadingDialog.show();
                            signInList.clear();
                            adapter.notifyDataSetChanged();
                            currentPage = 1;
                            signInList(currentPage);
                            filterId = position;
                        }
                        pwFilter.dismiss();
                    }
                });
            }

        };

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box triggers a load: clearing the text drops the search term and
                // reloads page 1 for the current course, while a typed term waits for the search
                // button.
                String inputStr = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(inputStr)) {
                    searchStr = inputStr;
                    currentPage = 1;
                    signInList(currentPage);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the start and end of the screen to the analytics agent so it can time each
        // visit.
        MobclickAgent.onResume(this);

    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }



    /**
     * Posts one page request with the current type, search text, course id and stored credentials.
     * Nothing is cleared here, so callers that want an empty list first clear signInList
     * themselves; the reply then merges rows depending on whether page is 1.
     */
    public void signInList(int page) {
        // Copies of the filters as they were sent. onResponse compares them with the live values
        // to spot a reply that belongs to an older search or course.
        final String sentSearch = searchStr, sentCourse = courseId;
        OkHttpUtils.post()
                .url(HttpUrl.signInList)
                .addParams("page", "" + page)
                .addParams("type", type)
                .addParams("userId", userId)
                .addParams("criteriaName", searchStr)
                .addParams("coursesId", courseId)
                .addParams("tokenId", tokenId)
                .build().execute(new GenericsCallback<NetBean.AttendanceListEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Errors are not checked for staleness, so any failed request closes the dialog
                // and the refresh indicator.
                loadingDialog.dismiss();
                refreshListView.onRefreshComplete();
                LogUtil.e("logoutError", e.toString());
                ToastUtils.showToast(AttendanceListActivity.this, getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.AttendanceListEntity response, int i) {
                // A reply that a newer search, filter or page has overtaken is dropped.
                if (page != currentPage || !sentSearch.equals(searchStr) || !sentCourse.equals(courseId)) {
                    // Returning here skips dismissing the dialog and ending the refresh indicator;
                    // the newer request's own reply does that.
                    return;
                }
                loadingDialog.dismiss();
                try {
                    if (response != null) {
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                List<AttendanceListBean.SignInBean> listBean = response.getData().getSignIn();
                                // Rows are used only when the current page is within totalPage and
                                // the list is non-empty. For example, with totalPage 3,
                                // currentPage is 4 after page 3 loads, so a pull-up asks for page
                                // 4, the check 4 <= 3 fails and the no-data message shows.
                                if (currentPage <= response.getData().getTotalPage() && listBean != null && listBean.size() > 0) {
                                    // Taking the page number from the reply and adding one below
                                    // sets what the next pull-up requests: a reply for page 2
                                    // leaves currentPage at 3.
                                    currentPage = response.getData().getPage();
                                    if (page == 1) {
                                        signInList.clear();
                                    }
                                    signInList.addAll(response.getData().getSignIn());
                                    adapter.notifyDataSetChanged();
                                    currentPage++;
                                } else {
                                    adapter.notifyDataSetChanged();
                                    showMessage("没有数据");
                                }

                            }
                        }
                    }
                    // This runs for every reply that does not throw, including a non-zero code or
                    // null data, so a pull gesture ends even when no rows arrive.
                    if (refreshListView.isRefreshing()) {
                        refreshListView.onRefreshComplete();
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(AttendanceListActivity.this, getString(R.string.exception));
                }
            }
        });
    }

    /**
     * Fetches the courses this teacher can filter by for the given type and rebuilds list_filter
     * from them.
     */
    public void selectByCourses(String teacherId, String tokenId, String type) {
        OkHttpUtils.post()
                .url(HttpUrl.selectByCourses)
                .addParams("teacherId", teacherId)
                .addParams("type", type)
                .addParams("tokenId", tokenId)
                .build()
                .execute(new GenericsCallback<NetBean.SelectByCourseEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtil.e("logoutError", e.toString());
                        ToastUtils.showToast(AttendanceListActivity.this, getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.SelectByCourseEntity response, int i) {
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    if (response.getData() != null) {
                                        list_filter.clear();
                                        // On each rebuild a catch-all entry with course id -1 goes
                                        // first, so filter position 0 means no course restriction
                                        // and the server's courses start at position 1.
                                        SelectByCourseBean.CourseNameBean bean=new SelectByCourseBean().new CourseNameBean();
                                        bean.setCourse_name("全部");
                                        bean.setCourse_id(-1);
                                        list_filter.add(bean);
                                        list_filter.addAll(response.getData().getCourseName());
                                        adapter_filter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A non-zero code shows the server's message and leaves the
                                    // previous course list in place.
                                    ToastUtils.showToast(AttendanceListActivity.this, response.getMessage());
                                }
                            } else {
                                ToastUtils.showToast(AttendanceListActivity.this, getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(AttendanceListActivity.this, getString(R.string.exception));
                        }
                    }
                });
    }

    @OnClick({R.id.attendance_tv_filter, R.id.attendance_ibtn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.attendance_tv_filter:
                pwFilter.showAsDropDown(attendanceLlSearch);
                break;
            case R.id.attendance_ibtn_search:
                //请求网络数据
                searchStr = etSearch.getText().toString().trim();
                loadingDialog.show();
                signInList.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                signInList(currentPage);
                break;
        }
    }
}
