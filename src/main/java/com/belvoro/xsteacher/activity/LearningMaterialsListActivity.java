/*
 * Lists the teacher's learning materials in a pull-to-refresh list, fetched page by page from the
 * server with an optional status filter and search word. Every fetch goes through
 * learningMaterialsList, which reads the shared page, statusFilter and searchWord fields. Each
 * action that starts a new query first resets page to 1, so its reply replaces the list instead of
 * appending to it: a filter pick, the search button, clearing the search box, pulling down or
 * returning from the submit screen. Filter options are a fixed local list shown in a popup, and
 * tapping a row opens that material's detail screen by id.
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
import com.belvoro.xsteacher.adapter.LearningMaterialsListAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.learningmaterial.IssueBean;
import com.belvoro.xsteacher.entity.materialofstudy.MaterialBean;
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

public class LearningMaterialsListActivity extends BaseActivity {
    @Bind(R.id.learning_material_ll_search_bar)
    protected LinearLayout llSearchBar;
    @Bind(R.id.learning_material_refresh_listview)
    protected PullToRefreshListView refreshListView;
    @Bind(R.id.learning_material_et_search)
    protected EditText etSearchMaterial;
    @Bind(R.id.learning_material_tv_filter)
    protected TextView tvFilter;
    /**
     * Backs listAdapter. Rows are added only in the fetch callback, and a page-1 reply clears the
     * list first.
     */
    private List<IssueBean> list;
    private LearningMaterialsListAdapter listAdapter;
    private LoadingDialog loadingDialog;
    private MyCommonAdapter filterAdapter;
    private MyPopuwindow pwFilter;
    /**
     * Next page to request. It is reset to 1 before any new query and incremented only after a
     * reply adds rows; for example, after pages 1 and 2 load it is 3.
     */
    private int page = 1;
    /**
     * Empty means no status filter; otherwise it holds the chosen filter entry's id as text.
     */
    private String statusFilter = "";
    private String searchWord = "";
    /**
     * Filled by loadFilterList during onCreate. Its order is the popup's display order.
     */
    private List<MaterialBean> filterList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_learning_materials_list);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        loadFilterList();
        // loadFilterList runs before any popup can be opened, so filterList is ready when the
        // popup reads it. The first fetch uses page 1 with an empty filter and an empty search
        // word.
        learningMaterialsList();
    }

    private void initView() {
        // Shown on open and dismissed by the first fetch's callback, whether it succeeds or fails.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        getLeftBackIv();
        getTitleTv().setText(getString(R.string.learning_materials_list));
        getRightAddIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearningMaterialsListActivity.this, SubmitDataActivity.class);
                // onActivityResult checks for request code 455 before it reloads the list.
                startActivityForResult(intent, 455);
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

    private void initAdapter() {
        list = new ArrayList<>();
        listAdapter = new LearningMaterialsListAdapter(list, LearningMaterialsListActivity.this, R.layout.item_learning_material);
        refreshListView.setAdapter(listAdapter);
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent it = new Intent(LearningMaterialsListActivity.this, LearningMaterialsActivity.class);
                // The pull-to-refresh list counts its header as position 0, so the first data row
                // arrives as position 1. Hence position - 1 indexes list.
                it.putExtra("id", list.get(position - 1).getId());
                startActivity(it);
            }
        });
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                learningMaterialsList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps page as the last successful load left it, so it fetches the next
                // page. If the last load found no rows, page was not advanced and the same page is
                // requested again.
                learningMaterialsList();
            }
        });
        etSearchMaterial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box triggers a reload; typed text is not searched until the
                // search button is pressed. Clearing the box resets the query to all materials
                // from page 1.
                String content = etSearchMaterial.getText().toString() != null ? etSearchMaterial.getText().toString().trim() : "";
                if (TextUtils.isEmpty(content)) {
                    page = 1;
                    searchWord = "";
                    learningMaterialsList();
                }
            }
        });
        //筛选数据
        filterAdapter = new MyCommonAdapter<MaterialBean>(filterList, LearningMaterialsListActivity.this, R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                TextView tvFilterItem = (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                ImageView ivFilterArrow = (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                tvFilterItem.setText(filterList.get(position).getName());
                // The check mark appears on the entry whose name equals the filter label's current
                // text, so the popup marks the active filter.
                String filterStr = tvFilter.getText().toString();
                if (filterStr.equals(filterList.get(position).getName())) {
                    ivFilterArrow.setVisibility(View.VISIBLE);
                } else {
                    ivFilterArrow.setVisibility(View.GONE);
                }
            }
        };
        pwFilter = new MyPopuwindow(LearningMaterialsListActivity.this, "") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(filterAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        tvFilter.setText(filterList.get(position).getName());
                        // Picking the first entry clears the filter. Any other entry sends its id;
                        // for example, the third entry sends "1".
                        if (filterList.get(position).getName().equals("全部")) {
                            statusFilter = "";
                        } else {
                            statusFilter = filterList.get(position).getId() + "";
                        }
                        page = 1;
                        learningMaterialsList();
                        pwFilter.dismiss();
                    }
                });
            }
        };
    }

    @OnClick({R.id.learning_material_tv_filter, R.id.learning_material_imgbtn_search_btn})
    public void onClick(View v) {
        // The search text is read on every click but used only by the search button. The filter
        // label just opens the popup below the search bar.
        String searchStr = "";
        if (etSearchMaterial.getText().toString() != null) {
            searchStr = etSearchMaterial.getText().toString().trim();
        }
        switch (v.getId()) {
            case R.id.learning_material_tv_filter:
                pwFilter.showAsDropDown(llSearchBar);
                break;
            case R.id.learning_material_imgbtn_search_btn:
                page = 1;
                searchWord = searchStr;
                learningMaterialsList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 when the submit screen reports back with an accepted result code.
        // Only an explicit isRefresh of false skips the reload, because the extra defaults to
        // true.
        if ((requestCode == 455 || requestCode == 457)
                && (resultCode == 456 || resultCode == 458)) {
            boolean isRefresh = data.getBooleanExtra("isRefresh", true);
            if (isRefresh) {
                page = 1;
                loadingDialog.show();
                learningMaterialsList();
            }
        }
    }

    //获取筛选的数据
    public void loadFilterList() {
        // Each id is the value sent as studyTypeId when its entry is picked. The first entry's
        // empty id matches the no-filter value of statusFilter.
        MaterialBean item = new MaterialBean();
        item.setName("全部");
        item.setId("");
        filterList.add(item);
        item = new MaterialBean();
        item.setName("审核中");
        item.setId("0");
        filterList.add(item);
        item = new MaterialBean();
        item.setName("展示中");
        item.setId("1");
        filterList.add(item);
        item = new MaterialBean();
        item.setName("已驳回");
        item.setId("2");
        filterList.add(item);
    }


    /**
     * Loads the page in `page` using the current filter and search word. On success it appends the
     * rows and moves `page` forward by one. A reply that a newer filter, search or page has
     * overtaken is dropped.
     */
    public void learningMaterialsList() {
        // Snapshot of the query inputs. onResponse compares it with the live fields to detect a
        // superseded request.
        final int sentPage = page;
        final String sentStatus = statusFilter, sentTitle = searchWord;
        OkHttpUtils.post().url(HttpUrl.learningMaterialsList)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("studyTypeId", statusFilter)
                .addParams("title", searchWord)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .addParams("page", page + "")
                .build().execute(new GenericsCallback<NetBean.LearningMaterialsListEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request, page is left unchanged, so a later pull-up retries the same
                // page.
                loadingDialog.dismiss();
                refreshListView.onRefreshComplete();
                LogUtil.e("logoutError", e.toString());
                ToastUtils.showToast(LearningMaterialsListActivity.this, getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.LearningMaterialsListEntity response, int id) {
                // Example: a search is sent with page 2 and title "a". The user then clears the
                // box, which sets page to 1 and searchWord to "". This reply no longer matches and
                // is dropped, and the newer request fills the list.
                if (sentPage != page || !sentStatus.equals(statusFilter) || !sentTitle.equals(searchWord)) {
                    return;
                }
                try {
                    if (response.getCode() == 0) {
                        // Here page still equals sentPage, so page 1 means a fresh query whose
                        // rows replace the old ones.
                        if (page == 1) {
                            list.clear();
                        }
                        // Rows are appended only while page is within totalPage and the reply is
                        // non-empty. For example, with totalPage 3, loading page 3 moves page to
                        // 4, and the next pull-up shows the no-data toast instead of adding rows.
                        if (page <= response.getData().getTotalPage() && response.getData().getIssue().size() > 0) {
                            list.addAll(response.getData().getIssue());
                            page++;
                        } else {
                            ToastUtils.showToast(LearningMaterialsListActivity.this, getResources().getString(R.string.no_data));
                        }
                        // Runs even when nothing was added, so a page-1 reply with no rows leaves
                        // the list visibly empty.
                        listAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(LearningMaterialsListActivity.this, response.getMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(LearningMaterialsListActivity.this, getString(R.string.exception));
                }
                // This runs after every response not dropped above, so the dialog and the pull
                // spinner always stop.
                loadingDialog.dismiss();
                refreshListView.onRefreshComplete();
            }
        });
    }
}
