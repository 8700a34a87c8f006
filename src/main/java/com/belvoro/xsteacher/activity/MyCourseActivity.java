/*
 * Lists the user's orders page by page in a pull-to-refresh list, with a popup filter by order
 * status and a search by name. onCreate binds the views and builds the filter popup, shows the
 * loading dialog, attaches the list adapter, then requests page 1. Each filter choice, search tap,
 * pull-down or matching activity result resets page to 1 and requests again, while pull-up asks
 * for the next page. The shared fields page, status and criteriaName form the query, and a
 * response is used only if they still match what was sent. Accepting or refusing a signup posts a
 * status change and then reloads from page 1.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.belvoro.xsteacher.adapter.MyCourseAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.courselist.OrderInfoBean;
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

public class MyCourseActivity extends BaseActivity {
    /**
     * Index into list_filter of the chosen status; 0 is the first entry, which clears the status
     * filter.
     */
    private int filterId = 0;
    @Bind(R.id.mycourse_tv_filter)
    TextView mycourseTvFilter;
    @Bind(R.id.mycourse_et_search)
    EditText mycourseEtSearch;
    @Bind(R.id.mycourse_ll_search)
    LinearLayout mycourseLlSearch;
    @Bind(R.id.mysourse_refresh_listview)
    PullToRefreshListView mysourseRefreshListview;
    @Bind(R.id.mycourse_ibtn_search)
    ImageButton mycourseIbtnSearch;
    private List<OrderInfoBean> orderList = new ArrayList<>();
    private MyCourseAdapter myCourseAdapter;
    /**
     * Next page to request. It is set to 1 to start over and raised by one after each non-empty
     * page is appended, so after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;
    /**
     * 筛选
     */
    private MyPopuwindow pwFilter;
    private List<String> list_filter;
    private MyCommonAdapter<String> adapter_filter;
    /**
     * Both start empty and are sent with every order request; status is derived from filterId, and
     * criteriaName is taken from the search field.
     */
    private String status = "";
    private String criteriaName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_mycourse);
        // initData calls ButterKnife.bind, so it must run before initView and setAdapter, which
        // use the bound views. The dialog shown in initView is dismissed when the first request
        // answers.
        initData();
        initView();
        setAdapter();
        getUserOrderInfo();

    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("我的课程");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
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
    private void initData() {
        ButterKnife.bind(this);
        list_filter = new ArrayList<>();
        list_filter.add("全部");
        list_filter.add("待审核");
        list_filter.add("待付款");
        list_filter.add("已付款");
        list_filter.add("已完成");
        list_filter.add("已取消");
        list_filter.add("退款");
        // Each row shows its label, and only the row at filterId shows the check icon, so the
        // popup marks the current filter.
        adapter_filter = new MyCommonAdapter<String>(list_filter, this, R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                TextView item_popuwindodw_tv = (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                ImageView item_popuwindodw_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                item_popuwindodw_tv.setText(list_filter.get(position));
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
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing the current entry again skips the label update but still
                        // reloads.
                        if (position != filterId) {
                            mycourseTvFilter.setText(list_filter.get(position));
                            filterId = position;
                        }
                        // The first entry clears the status; any other entry sends its index minus
                        // one, so the second entry sends 0 and the last entry (index 6) sends 5.
                        if (filterId == 0) {
                            status = "";
                        } else {
                            status = "" + (filterId - 1);
                        }
                        page = 1;
                        getUserOrderInfo();
                        pwFilter.dismiss();

                    }
                });
            }
        };
    }

    /**
     * 设置adapter和监听
     */
    private void setAdapter() {
        // orderList is never reassigned; it is cleared and appended to in place before
        // notifyDataSetChanged is called.
        myCourseAdapter = new MyCourseAdapter(orderList, this, R.layout.item_mycourse);
        myCourseAdapter.setOnRefuseToSignUp(new MyCourseAdapter.OnRefuseToSignUp() {
            @Override
            public void onRefuseToSignUp(OrderInfoBean orderModel) {
                // Refusing sends status 6 for the order; on success the list reloads from page 1.
                modifyorderStatus(orderModel, "6");
            }
        });
        myCourseAdapter.setOnAgreeToSignUp(new MyCourseAdapter.OnAgreeToSignUp() {
            @Override
            public void onAgreeToSignUp(OrderInfoBean orderModel) {
                modifyorderStatus(orderModel, "1");
            }
        });
        mysourseRefreshListview.setAdapter(myCourseAdapter);
        mysourseRefreshListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Intent intent = new Intent(MyCourseActivity.this, CourseDetailActivity.class);
                // Positions reported by this list run one ahead of orderList, so position 1 opens
                // orderList index 0.
                intent.putExtra("orderId", orderList.get(position - 1).getId());
                startActivity(intent);
            }
        });


        mysourseRefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts over, and page 1 clears the list when it answers.
                page = 1;
                getUserOrderInfo();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up leaves page as it is, which is already one past the last loaded page, so
                // it fetches the next one.
                getUserOrderInfo();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either pair of request and result codes reloads from page 1 behind the loading dialog;
        // any other result changes nothing.
        if (requestCode == 437 && resultCode == 438) {
            loadingDialog.show();
            page = 1;
            getUserOrderInfo();
        } else if (requestCode == 441 && resultCode == 442) {
            loadingDialog.show();
            page = 1;
            getUserOrderInfo();
        }
    }

    @OnClick({R.id.mycourse_tv_filter, R.id.mycourse_ibtn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mycourse_tv_filter:
                // The popup drops down under the search bar.
                pwFilter.showAsDropDown(mycourseLlSearch);
                break;
            case R.id.mycourse_ibtn_search:
                // The search text is read only when the button is tapped, so editing the field
                // alone does not change the query.
                criteriaName = mycourseEtSearch.getText().toString();
                page = 1;
                getUserOrderInfo();
                break;
        }
    }
    private void getUserOrderInfo() {
        // The query values are copied before sending so that the callback can tell whether the
        // answer still matches the current page, search and filter.
        final int sentPage = page;
        final String sentCriteria = criteriaName, sentStatus = status;
        // userId comes from shared preferences and is sent empty if none is stored.
        OkHttpUtils.post().url(HttpUrl.userOrderInfo)
                .addParams("userId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("type", "1")
                .addParams("page", "" + page)
                .addParams("criteriaName", criteriaName)
                .addParams("status", status)
                .build()
                .execute(new GenericsCallback<NetBean.UserOrderInfoEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        mysourseRefreshListview.onRefreshComplete();
                        ToastUtils.showToast(MyCourseActivity.this, getResources().getString(R.string.error));
                        LogUtil.e("NetException", e.toString());
                    }
                    @Override
                    public void onResponse(NetBean.UserOrderInfoEntity response, int id) {
                        // An answer to a page, search or filter that has since changed is dropped.
                        if (sentPage != page || !sentCriteria.equals(criteriaName) || !sentStatus.equals(status)) {
                            return;
                        }
                        try {
                            if (response.getCode() == 0) {
                                // A first page replaces the list, and later pages append to it.
                                if (page == 1) {
                                    orderList.clear();
                                }
                                // A page is appended, and page advanced, only if it lies within
                                // totalPage and holds orders. For example, with totalPage 2 and
                                // page 3 requested, nothing changes but the no-data toast, and
                                // page stays 3. An empty first page still leaves the list cleared.
                                if (page <= response.getData().getTotalPage() && response.getData().getOrderInfo().size() > 0) {
                                    orderList.addAll(response.getData().getOrderInfo());
                                    page++;
                                } else {
                                    ToastUtils.showToast(MyCourseActivity.this, getResources().getString(R.string.no_data));
                                }
                                myCourseAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(MyCourseActivity.this, response.getMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(MyCourseActivity.this, getResources().getString(R.string.exception));
                        }
                        // Stale answers return before this point, leaving the dialog and indicator
                        // to be cleared by a later matching answer.
                        loadingDialog.dismiss();
                        mysourseRefreshListview.onRefreshComplete();
                    }
                });
    }
    /**
     * Posts the new status for one order and reloads the list on success. The status parameter
     * hides the status field, so the filter is not changed. A null order sends an empty orderId
     * and type.
     */
    private void modifyorderStatus(final OrderInfoBean orderModel, String status) {
        loadingDialog.show();
        OkHttpUtils.post().url(HttpUrl.orderStatus)
                .addParams("orderId", orderModel != null ? "" + orderModel.getId() : "")
                .addParams("status", status)
                .addParams("type", orderModel != null ? "" + orderModel.getCourse_model() : "")
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        showMessage(getString(R.string.error));
                        LogUtil.e("NetException", e.toString());
                    }
                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // The dialog stays up here because the reload's callback
                                    // dismisses it.
                                    page = 1;
                                    getUserOrderInfo();
                                } else {
                                    loadingDialog.dismiss();
                                    showMessage(response.getMessage());
                                }
                            } else {
                                loadingDialog.dismiss();
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            loadingDialog.dismiss();
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }
}
