/*
 * Shows the teacher's withdrawal accounts in a pull-to-refresh list loaded page by page from the
 * server, and lets the user add, delete or pick one. accountList fetches the page named by
 * currentPage. Pull-down and an EventBus value of 1 reset that page to 1, and each non-empty page
 * advances it. What an item tap does depends on the "whereFrom" extra: return the account to the
 * caller, open the withdraw screen with it, or nothing. Deleting asks for confirmation, then calls
 * the server and removes the row only on success.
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
import com.belvoro.xsteacher.adapter.WithdrawAccountListAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.base.ScreenManager;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.cashaccount.CashAccountBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.CustomDialog;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提现账户列表
 */

public class WithdrawAccountListActivity extends BaseActivity {

    @Bind(R.id.withdraw_account_list_refresh_listview)
    PullToRefreshListView withdrawAccountListRefreshListview;
    private LoadingDialog dialog;
    private WithdrawAccountListAdapter withdrawAccountListAdapter;
    //当前页码
    private int currentPage = 1;
    /**
     * Compared against caller names in item clicks; the value read from the intent extra replaces
     * this default.
     */
    private String whereFrom = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_withdraw_account_list);
        // Registered here and unregistered in onDestroy, so refresh events reach the activity for
        // its whole life, including while it is in the background.
        EventBus.getDefault().register(this);
        initData();
        initView();
    }

    private void initData() {
        ButterKnife.bind(this);
        //判断从哪个界面跳转过来的
        //1、WithdrawActivity 2、MyAccountFragment 3、SettingActivity
        whereFrom = getIntent().getStringExtra("whereFrom");
        withdrawAccountListAdapter = new WithdrawAccountListAdapter(this);
        dialog = new LoadingDialog(this);
        currentPage = 1;
        // The first page is requested before initView attaches the adapter to the list. The
        // response only touches the adapter, which already exists at this point.
        accountList();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("提现账户");
        // Adding opens the first add-account screen in add mode ("1") with an empty account id and
        // type, under request code 311.
        getRightAddIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加账号
                Intent intent = new Intent(WithdrawAccountListActivity.this, AddWithdrawAccount1Activity.class);
                intent.putExtra("modifyOrAdd", "1");
                intent.putExtra("myAccountId", "");
                intent.putExtra("accountType", "");
                intent.putExtra("whereFrom", "WithdrawAccountListActivity");
                startActivityForResult(intent, 311);
            }
        });

        withdrawAccountListRefreshListview.setAdapter(withdrawAccountListAdapter);
        withdrawAccountListRefreshListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击列表进入提现页面
                //判断从哪个界面跳转过来的
                //1、WithdrawActivity 2、MyAccountFragment 3、SettingActivity
                if (whereFrom.equals("WithdrawActivity")) {
                    //传递当前的账户id和账户信息
                    Intent intent = new Intent();
                    // Item positions run one ahead of the adapter list because the pull-to-refresh
                    // list counts a header row, so the first account, at position 1, is read from
                    // index 0.
                    intent.putExtra("accountId", withdrawAccountListAdapter.getList().get(position - 1).getId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("accountInfo", withdrawAccountListAdapter.getList().get(position - 1));
                    intent.putExtras(bundle);
                    // The account id and the full account object go back under result code
                    // CHOOSE_WITHDRAW_ACCOUNT to the screen that opened this list.
                    setResult(PublicStaticData.CHOOSE_WITHDRAW_ACCOUNT, intent);
                    //结束此前账户列表
                    ScreenManager.getInstance().removeActivity(WithdrawAccountListActivity.this);
                } else if (whereFrom.equals("MyAccountFragment")) {
                    // Coming from the account fragment, the chosen account is handed forward to a
                    // new withdraw screen and this list finishes, so pressing back skips past it.
                    Intent intent = new Intent(WithdrawAccountListActivity.this, WithdrawActivity.class);
                    intent.putExtra("accountId", withdrawAccountListAdapter.getList().get(position - 1).getId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("accountInfo", withdrawAccountListAdapter.getList().get(position - 1));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (whereFrom.equals("SettingActivity")) {
                }
            }
        });

        // Pull-down restarts at page 1. Pull-up keeps currentPage, which already points past the
        // last page loaded.
        withdrawAccountListRefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                //获取账户列表
                accountList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //获取账户列表
                accountList();
            }
        });

        //点击删除按钮接口回调，删除账号信息
        withdrawAccountListAdapter.setOnDeleteAccountListener(new WithdrawAccountListAdapter.OnDeleteAccountListener() {
            @Override
            public void onDelete(final CashAccountBean bean, final int position) {
                //弹出对话框，删除此账户吗？
                final CustomDialog deleteDialog = new CustomDialog(WithdrawAccountListActivity.this, R.layout.dialog_ok_cancel);
                // Cancel only closes the dialog. OK closes it and then deletes the account, using
                // the id and row position captured from the adapter callback.
                deleteDialog.findViewById(R.id.dialog_tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                //ok 删除账户
                deleteDialog.findViewById(R.id.dialog_tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                        //删除当前账户
                        deleteAccount(bean.getId(), position);
                    }
                });

                deleteDialog.show();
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
     * 讲师账户列表接口
     */
    public void accountList() {
        // Each call shows the loading dialog and posts the page number with the teacher id and
        // token from shared preferences, both empty when missing.
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.accountList)
                .addParams("page", "" + currentPage)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.AccountListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // ButterKnife.unbind in onDestroy nulls this field, so a response that
                        // arrives after the activity is gone returns before touching the dialog or
                        // the list.
                        if (withdrawAccountListRefreshListview == null) return;
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                        withdrawAccountListRefreshListview.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(NetBean.AccountListEntity response, int id) {
                        if (withdrawAccountListRefreshListview == null) return;
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // Old rows are cleared only for page 1, even when it comes
                                    // back empty; later pages are passed to the adapter as they
                                    // come.
                                    if (currentPage == 1) {
                                        withdrawAccountListAdapter.getList().clear();
                                        withdrawAccountListAdapter.notifyDataSetChanged();
                                    }
                                    // A page is accepted only if its number does not exceed
                                    // totalPage and it has rows; then the page counter advances.
                                    // Example: with totalPage 2, pages 1 and 2 load and
                                    // currentPage ends at 3, so the next pull-up asks for page 3
                                    // and shows "no more data" without advancing.
                                    if (currentPage <= response.getData().getTotalPage() && response.getData().getList() != null
                                            && response.getData().getList().size() > 0) {
                                        withdrawAccountListAdapter.setList(response.getData().getList());
                                        withdrawAccountListAdapter.notifyDataSetChanged();
                                        currentPage++;
                                    } else {
                                        showMessage("没有更多数据");
                                    }
                                } else {
                                    showMessage(response.getMessage());
                                }
                            } else {
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                        // The refresh indicator is stopped on every path that reaches here,
                        // including server errors and caught exceptions.
                        withdrawAccountListRefreshListview.onRefreshComplete();
                    }
                });
    }

    /**
     * 删除账户信息
     */
    public void deleteAccount(String accountId, final int position) {
        // Deletion sends only the account id and the token, without the teacher id.
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.deleteAccount)
                .addParams("withdrawAccountId", accountId)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.CashAccountInfoEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.CashAccountInfoEntity response, int id) {
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // The row is removed from the local list, at the position
                                    // handed to onDelete, only after the server reports code 0, so
                                    // a failed delete leaves the list unchanged.
                                    withdrawAccountListAdapter.getList().remove(position);
                                    withdrawAccountListAdapter.notifyDataSetChanged();
                                } else {
                                    showMessage(response.getMessage());
                                }
                            } else {
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }

    /**
     * 获取eventbus传递过来的值
     *
     * @param flag 为1时刷新账户列表
     */
    @Subscribe
    public void onEventMainThread(Integer flag) {
        // Any value other than 1 is ignored. A value of 1 reloads from page 1, which clears the
        // old rows once the first page answers.
        if (flag == 1) {
            currentPage = 1;
            accountList();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the list field that the accountList callbacks check, and unregistering
        // stops further EventBus deliveries to this finished activity.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
