/*
 * Shows a paged, pull-to-refresh list of class times for one course, and lets the user narrow it
 * to a single date picked from a drop-down. onCreate binds the views and reads courseId and
 * dataType from the intent before the first getData call, because every request sends both. The
 * fields page and date are shared state: the pull listeners, the date popup and the show-all label
 * change them and then call getData. Its callback either replaces the list (page 1) or appends to
 * it. Tapping a row either returns the chosen time to the caller (dataType "1") or opens
 * QianDaoQianTuiActivity for it (dataType "2").
 */
package com.belvoro.xsteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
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
import com.belvoro.xsteacher.adapter.TimeAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.CoursePeriodDateBean;
import com.belvoro.xsteacher.entity.CourseTimeEntityBean;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.signinsignout.BanZuBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.myview.MyPopuwindow;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择上课时间
 */
public class SelectTeachingContentTimeActivity extends BaseActivity {

    @Bind(R.id.select_teaching_content_time_tv_time)
    TextView selectTeachingContentTimeTvTime;
    @Bind(R.id.select_teaching_content_time_ll_time)
    LinearLayout selectTeachingContentTimeLlTime;
    @Bind(R.id.select_teaching_content_time_tv_all)
    TextView selectTeachingContentTimeTvAll;
    @Bind(R.id.select_teaching_content_time_ll)
    PullToRefreshListView selectTeachingContentTimeLl;
    private LoadingDialog loadingDialog;
    /**
     * Next page to request, starting at 1. Pull-down and any filter change reset it to 1, pull-up
     * increments it, and failed later pages step it back.
     */
    private int page = 1;
    private int courseId = -1;
    /**
     * Date filter sent with every list request. It changes only when a different date is picked in
     * the popup, and the show-all label clears it.
     */
    private String date = "";
    /**
     * Backing list shared with TimeAdapter. getData clears it on page 1 and appends to it on later
     * pages, and the row click handler indexes into it.
     */
    private List<CourseTimeEntityBean.ListTimeBean> listTime;
    private TimeAdapter adapter;
    /**
     * Dates offered in the popup. getFilterData refills this list and PeriodDateAdapter reads it
     * directly.
     */
    private List<CoursePeriodDateBean.PeriodDateBean> periodDate;
    private PeriodDateAdapter periodDateAdapter;
    private MyPopuwindow myPopuwindow;
    /**
     * Request type sent to both endpoints; it also decides what a row tap does.
     */
    private String dataType="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_select_teaching_content_time);
        // Must run before getData, because it binds the views and creates loadingDialog and the
        // adapters that the request and its callback use.
        initData();
        initView();
        getData();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("选择上课时间");
    }


    private void initData() {
        // Binding comes first because everything below uses the injected views.
        ButterKnife.bind(this);
        courseId=getIntent().getIntExtra("courseId",-1);
        dataType=getIntent().getStringExtra("dataType");
        loadingDialog=new LoadingDialog(this);
        periodDate = new ArrayList<>();
        periodDateAdapter = new PeriodDateAdapter(periodDate, this, R.layout.item_popuwindow_tv);
        // The popup's list is filled through setAdapter; the popup is shown only once
        // getFilterData has loaded dates.
        myPopuwindow = new MyPopuwindow(this, "") {

            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(periodDateAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reloads only when the picked date differs, so picking the current date
                        // again just closes the popup. A change restarts at page 1, so the old
                        // date's pages are replaced rather than appended to.
                        if (!periodDate.get(position).getDays().equals(date)) {
                            selectTeachingContentTimeTvTime.setText("时间 " + periodDate.get(position).getDays());
                            date = periodDate.get(position).getDays();
                            page = 1;
                            getData();
                        }
                        myPopuwindow.dismiss();
                    }
                });
            }
        };
        listTime=new ArrayList<>();
        adapter=new TimeAdapter(listTime,this,R.layout.item_select_shangketime);
        // BOTH turns on pull-down (reload from page 1) and pull-up (fetch the next page).
        selectTeachingContentTimeLl.setMode(PullToRefreshBase.Mode.BOTH);
        selectTeachingContentTimeLl.setAdapter(adapter);
        selectTeachingContentTimeLl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getData();
            }
        });
        selectTeachingContentTimeLl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dataType.equals("1")) {
                    // Position 0 is the list view's header, so row position p maps to
                    // listTime[p-1]. For example, with three times only positions 1 to 3 are
                    // accepted and any other tap is ignored.
                    if (position > 0 && position < listTime.size() + 1) {
                        Intent intent = new Intent();
                        // The result text joins the day with the start~end range; the caller
                        // receives it together with the time's id under the SELECT_TIME result
                        // code.
                        intent.putExtra("time", listTime.get(position - 1).getDays() + " " +
                                listTime.get(position - 1).getStart_time() + "~" + listTime.get(position - 1).getEnd_time());
                        intent.putExtra("timeId", listTime.get(position - 1).getId());
                        setResult(PublicStaticData.SELECT_TIME, intent);
                        finish();
                    }
                }else if (dataType.equals("2")) {
                    // skip the pull-to-refresh header and footer rows
                    if (position > 0 && position < listTime.size() + 1) {
                        Intent intent=new Intent(SelectTeachingContentTimeActivity.this,QianDaoQianTuiActivity.class);
                        intent.putExtra("whereFrom","banZu");
                        intent.putExtra("timeId",""+listTime.get(position-1).getId());
                        // Passes on the BanZuBean this screen was started with, along with the
                        // time id as a string.
                        intent.putExtra("data",(BanZuBean) getIntent().getSerializableExtra("data"));
                        startActivity(intent);
                    }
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

    /**
     * Both views share this handler and are told apart by id. The date row loads the available
     * dates and opens the popup; the show-all label resets the label text, drops the date filter
     * and reloads from page 1.
     */
    @OnClick({R.id.select_teaching_content_time_ll_time, R.id.select_teaching_content_time_tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_teaching_content_time_ll_time:
                getFilterData();
                break;
            case R.id.select_teaching_content_time_tv_all:
                selectTeachingContentTimeTvTime.setText("时间 请选择");
                date = "";
                page = 1;
                getData();
                break;
        }
    }

    /**
     * 选择上课时间
     */
    private void getData() {
        // Both callbacks dismiss the dialog, so it stays up for the whole request.
        loadingDialog.show();
        OkHttpUtils.post().url(HttpUrl.selectcoursesPeriodInfo)
                .addParams("date",date)
                .addParams("page",""+page)
                .addParams("couserId",""+courseId)
                .addParams("type",dataType)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build().execute(new GenericsCallback<NetBean.CourseTimeEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                // This is called on failure as well; otherwise the pull indicator would keep
                // spinning.
                selectTeachingContentTimeLl.onRefreshComplete();
                // A failed pull-up asks for the same page again next time.
                if (page > 1) {
                    page--;
                }
                LogUtil.e("NetException", e.toString());
                showMessage(getResources().getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.CourseTimeEntity response, int id) {
                loadingDialog.dismiss();
                selectTeachingContentTimeLl.onRefreshComplete();
                try {
                    if (response.getCode() == 0) {
                        // Page 1 replaces the list. A later page that comes back empty leaves the
                        // list unchanged and only shows the no-data message.
                        if (page == 1) {
                            listTime.clear();
                        }else {
                            if (response.getData().getPeriod().size()==0){
                                showMessage(getResources().getString(R.string.no_data));
                                return;
                            }
                        }
                        listTime.addAll(response.getData().getPeriod());
                        adapter.notifyDataSetChanged();
                    }else {
                        // Same rollback as on a network error. For example, a pull-up from page 2
                        // to 3 that the server rejects leaves page at 2.
                        if (page > 1) {
                            page--;
                        }
                        showMessage(response.getMessage());
                    }
                }catch (Exception e){
                    showMessage(getResources().getString(R.string.exception));
                }
            }
        });
    }


    /**
     * 获取筛选时间
     */
    private void getFilterData() {
        // Fetches the dates for this course and type. The popup opens below the date row only
        // after a successful response, so a failed request shows a message and no popup.
        loadingDialog.show();
        OkHttpUtils.post().url(HttpUrl.coursesPeriodDatelist)
                .addParams("couserId", ""+courseId)
                .addParams("type", dataType)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build().execute(new GenericsCallback<NetBean.CoursePeriodDateEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                LogUtil.e("NetException", e.toString());
                showMessage(getResources().getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.CoursePeriodDateEntity response, int id) {
                loadingDialog.dismiss();
                try {
                    if (response != null) {
                        if (response.getCode() == 0) {
                            // Replaces rather than appends, so each opening of the popup shows the
                            // latest date list.
                            periodDate.clear();
                            periodDate.addAll(response.getData().getPeriodDate());
                            periodDateAdapter.notifyDataSetChanged();
                            myPopuwindow.showAsDropDown(selectTeachingContentTimeLlTime);
                        }else {
                            showMessage(response.getMessage());
                        }
                    }else {
                        showMessage(getResources().getString(R.string.exception));
                    }
                } catch (Exception e) {
                    showMessage(getResources().getString(R.string.exception));
                }
            }
        });
    }

    /**
     * Builds the rows of the date popup from periodDate entries, by position.
     */
    public class PeriodDateAdapter extends MyCommonAdapter<CoursePeriodDateBean.PeriodDateBean> {

        public PeriodDateAdapter(List<CoursePeriodDateBean.PeriodDateBean> list, Context mContext, int resid) {
            super(list, mContext, resid);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            TextView item_popuwindodw_tv = (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
            ImageView item_popuwindodw_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
            item_popuwindodw_tv.setText(periodDate.get(position).getDays());
            // Shows the icon on the row matching the current date filter and hides it with GONE on
            // every other row.
            if (date.equals(periodDate.get(position).getDays())){
                item_popuwindodw_iv.setVisibility(View.VISIBLE);
            }else {
                item_popuwindodw_iv.setVisibility(View.GONE);
            }
        }
    }
}
