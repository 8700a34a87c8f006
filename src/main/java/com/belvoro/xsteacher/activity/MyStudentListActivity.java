/*
 * Lists a teacher's students page by page, with a name search and a course filter. myStudentList
 * posts the user id, studentName, coursesId and page; on success it clears the list for page 1,
 * appends the rows and advances page. The search button sets studentName and reloads from page 1,
 * and emptying the search box clears the name again. The filter label fetches the teacher's
 * courses into a popup, where a choice sets coursesId and reloads. filterFlag and searchFlag block
 * a second tap while false, and the request callbacks set them back to true.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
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
import com.belvoro.xsteacher.adapter.MyStudentListAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.mine.MyStudentListBean;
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

/**
 * 我的学生 - 所有学生
 */
public class MyStudentListActivity extends BaseActivity {
    @Bind(R.id.mystudent_list_refresh_listview)
    protected PullToRefreshListView refreshListView;

    @Bind(R.id.mystudent_list_ll_search_bar)
    protected LinearLayout searchBar;
    @Bind(R.id.mystudent_list_tv_filter)
    protected TextView filterBtn;
    @Bind(R.id.mystudent_list_et_search)
    protected EditText etSearch;

    private MyStudentListAdapter listAdapter;
    private MyCommonAdapter filterAdapter;

    /**
     * Backing list for listAdapter; it is cleared on page-1 replies and on each new search or
     * filter choice, and appended to on later pages.
     */
    private List<MyStudentListBean.StudentListBean> list = new ArrayList<>();
    /**
     * Filled by selectByCourses with a leading all-courses entry (id -1) followed by the server's
     * courses; cleared before each fetch.
     */
    private List<SelectByCourseBean.CourseNameBean> filterList = new ArrayList<>();
    private String studentName = "";
    private String coursesId = "";


    /**
     * Next page to request; it starts at 1 and is advanced only after a reply that contains
     * students.
     */
    private int page = 1;

    /**
     * Position in filterList of the chosen course; it starts at 0, the leading all-courses entry,
     * and drives the check mark in the popup rows.
     */
    private int filterId = 0;

    /**
     * Both start true; a true flag means a tap may start a new request.
     */
    private boolean filterFlag = true, searchFlag = true;
    private LoadingDialog loadingDialog;

    private MyPopuwindow pwFilter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_student_list);
        ButterKnife.bind(this);

        initView();
        initAdapter();
        myStudentList();
    }


    private void initView() {

        loadingDialog = new LoadingDialog(this);

        getLeftBackIv();
        getTitleTv().setText(getString(R.string.mystudent_my_student));
    }

    private void initAdapter() {

        listAdapter = new MyStudentListAdapter(list, this, R.layout.item_my_student_list);
        refreshListView.setAdapter(listAdapter);
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is lowered by one before indexing the adapter, so position
                // 1 opens the first student; the id is sent to StudentInformationActivity as a
                // string extra.
                String studentId = ((MyStudentListBean.StudentListBean) listAdapter.getItem(position - 1)).getId() + "";

                Intent intent = new Intent(MyStudentListActivity.this, StudentInformationActivity.class);
                intent.putExtra("studentId", studentId);
                startActivity(intent);

            }
        });

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1 so the reply replaces the list; pull-up keeps
                // page, which the last successful reply already advanced.
                page = 1;
                myStudentList();
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                myStudentList();
            }
        });


        filterAdapter = new MyCommonAdapter<SelectByCourseBean.CourseNameBean>(filterList, this, R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                TextView item_popuwindodw_tv = (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                ImageView item_popuwindodw_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);

                item_popuwindodw_tv.setText(filterList.get(position).getCourse_name());

                // Only the row at filterId shows its check mark; the others hide it with GONE.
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
                listview.setAdapter(filterAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Tapping the row that is already chosen just closes the popup; a new row
                        // sets the label and coursesId, resets to page 1 and empties the list
                        // before reloading.
                        if (position != filterId) {
                            filterBtn.setText(filterList.get(position).getCourse_name());

                            // The course id is kept as a string; for the all-courses entry this
                            // gives "-1", which myStudentList turns into an empty value.
                            coursesId = filterList.get(position).getCourse_id() + "";
                            filterId = position;
                            page = 1;
                            list.clear();
                            listAdapter.notifyDataSetChanged();
                            myStudentList();
                        }
                        pwFilter.dismiss();
                    }
                });
            }
        };


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a load: it clears studentName and refetches page 1
                // so the full list returns; typed text waits for the search button.
                String searchStr = etSearch.getText().toString().trim();
                if (searchStr.length() <= 0) {
                    studentName = "";
                    page = 1;
                    myStudentList();
                }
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


    //获取所有学生信息
    public void myStudentList() {
        loadingDialog.show();
        // The all-courses choice is stored as "-1" and sent as an empty coursesId, the same value
        // used before any filter is chosen.
        if (coursesId.equals("-1")) {
            coursesId = "";
        }
        // Snapshot of the request's page, name and course, compared in onResponse with the current
        // fields to detect a newer load.
        final int sentPage = page;
        final String sentName = studentName, sentCourse = coursesId;
        OkHttpUtils.post().url(HttpUrl.myStudentList)
                .addParams("userId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("studentName", studentName)
                .addParams("coursesId", coursesId)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .addParams("page", page + "")
                .build().execute(new GenericsCallback<NetBean.MyStudentListEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

                // An error releases the search gate, hides the dialog and ends the pull animation;
                // the list keeps whatever rows it had.
                searchFlag = true;

                loadingDialog.dismiss();
                listAdapter.notifyDataSetChanged();
                if (refreshListView != null) {
                    refreshListView.onRefreshComplete();
                }
                LogUtil.e("logoutError", e.toString());
                ToastUtils.showToast(MyStudentListActivity.this, getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.MyStudentListEntity response, int id) {
                // After onDestroy the views are unbound; a reply that a newer search, filter or
                // page has overtaken is dropped.
                if (refreshListView == null || sentPage != page || !sentName.equals(studentName) || !sentCourse.equals(coursesId)) {
                    return;
                }

                loadingDialog.dismiss();

                searchFlag = true;

                try {

                    if (response != null) {
                        if (response.getCode() == 0) {
                            // A page-1 reply replaces the list, so pull-down and a new search or
                            // filter never show old rows below the new ones.
                            if (page == 1) {
                                list.clear();
                            }
                            // With getTotalPage 3, pages 1 to 3 append rows; once page reaches 4,
                            // a pull-up only shows the no-data toast and page stays at 4.
                            if (page <= response.getData().getTotalPage()) {
                                if (response.getData().getStudentList().size() > 0) {
                                    list.addAll(response.getData().getStudentList());
                                    page++;
                                } else {
                                    ToastUtils.showToast(MyStudentListActivity.this, getResources().getString(R.string.no_data));
                                }
                            } else {
                                ToastUtils.showToast(MyStudentListActivity.this, getResources().getString(R.string.no_data));
                            }
                        } else {
                            // A non-zero code shows the server's own message.
                            ToastUtils.showToast(MyStudentListActivity.this, response.getMessage());
                        }
                    } else {
                        ToastUtils.showToast(MyStudentListActivity.this, getString(R.string.exception));
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(MyStudentListActivity.this, getString(R.string.exception));
                }
                // Runs on every accepted reply, including the no-data and error branches, so the
                // list redraws and the pull animation stops.
                listAdapter.notifyDataSetChanged();
                refreshListView.onRefreshComplete();
            }
        });
    }


    //老师端获取老师所授学生课程名称
    public void selectByCourses(String teacherId) {
        // The loading dialog stays up until this course request answers; both callbacks dismiss it
        // and reset filterFlag.
        loadingDialog.show();
        OkHttpUtils.post().url(HttpUrl.selectByCourses).addParams("teacherId", teacherId).build().execute(new GenericsCallback<NetBean.SelectByCourseEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                filterFlag = true;
                LogUtil.e("logoutError", e.toString());
                ToastUtils.showToast(MyStudentListActivity.this, getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.SelectByCourseEntity response, int id) {
                loadingDialog.dismiss();
                filterFlag = true;
                try {

                    if (response != null) {
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {

                                // A synthetic all-courses entry with id -1 is put first, so
                                // position 0, the default filterId, maps to it.
                                SelectByCourseBean.CourseNameBean bean = new SelectByCourseBean().new CourseNameBean();
                                bean.setCourse_name("全部");
                                bean.setCourse_id(-1);
                                filterList.add(bean);
                                filterList.addAll(response.getData().getCourseName());

                                filterAdapter.notifyDataSetChanged();

                            }
                        } else {
                            ToastUtils.showToast(MyStudentListActivity.this, response.getMessage());
                        }
                    } else {
                        ToastUtils.showToast(MyStudentListActivity.this, getString(R.string.exception));
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(MyStudentListActivity.this, getString(R.string.exception));
                }
            }
        });
    }


    @OnClick({R.id.mystudent_list_tv_filter, R.id.mystudent_list_ibtn_search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mystudent_list_tv_filter:
                if (filterFlag) {
                    filterFlag = false;
                    // The list is emptied before each fetch so the synthetic entry is not added
                    // twice; the popup opens at once under the search bar and fills when
                    // selectByCourses adds the courses.
                    filterList.clear();
                    selectByCourses(PublicStaticData.sharedPreferences.getString("userId", ""));
                    pwFilter.showAsDropDown(searchBar);
                }
                break;
            case R.id.mystudent_list_ibtn_search_btn:
                String searchStr = etSearch.getText().toString().trim();
                // searchFlag stays false from the tap until the request's callback, so repeated
                // taps do not queue duplicate searches; an empty box does nothing here.
                if (searchFlag) {
                    if (!TextUtils.isEmpty(searchStr) && searchStr.length() > 0) {
                        searchFlag = false;
                        studentName = searchStr;
                        page = 1;
                        // Clearing the list and redrawing before the request leaves an empty list
                        // on screen while the search loads.
                        list.clear();
                        listAdapter.notifyDataSetChanged();
                        myStudentList();
                    }
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
