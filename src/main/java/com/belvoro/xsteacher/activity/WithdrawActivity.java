/*
 * Lets a teacher withdraw balance to a payout account. An optional account from the intent, or one
 * picked in WithdrawAccountListActivity and returned through onActivityResult, sets accountId and
 * triggers loadAccountInfo. That request fills in the account's icon, name, number, phone and
 * available balance. Submit checks the amount and password against balance, then cashWithDrawals
 * posts the withdrawal; on success it opens WithdrawSuccessActivity and finishes. accountId and
 * balance are written by the load callback and read by submit. withDrawFlag keeps at most one
 * withdrawal request in flight.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.cashaccount.CashAccountBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;

import okhttp3.Call;

/**
 * 描述：提现界面
 */

public class WithdrawActivity extends BaseActivity {

    @Bind(R.id.withdraw_iv_smallimg)
    ImageView withdrawIvSmallimg;
    @Bind(R.id.withdraw_tv_name)
    TextView withdrawTvName;
    @Bind(R.id.withdraw_tv_account)
    TextView withdrawTvAccount;
    @Bind(R.id.withdraw_tv_phone)
    TextView withdrawTvPhone;
    @Bind(R.id.withdraw_ll_withdraw_account_select)
    LinearLayout withdrawLlWithdrawAccountSelect;
    @Bind(R.id.withdraw_et_money)
    EditText withdrawEtMoney;
    @Bind(R.id.withdraw_tv_usable_withdraw)
    TextView withdrawTvUsableWithdraw;
    @Bind(R.id.withdraw_et_pwd)
    EditText withdrawEtPwd;
    @Bind(R.id.withdraw_tv_submit_withdraw)
    TextView withdrawTvSubmitWithdraw;
    @Bind(R.id.withdraw_tv_forget_pwd)
    TextView withdrawTvForgetPwd;
    /**
     * Balance from the last successful load. It stays 0 until then, so any positive amount is
     * rejected as larger than the available balance.
     */
    private double balance;
    /**
     * True while no withdrawal request is pending. Submit clears it, and both withdrawal callbacks
     * set it back.
     */
    private boolean withDrawFlag=true;

    /**
     * One loading dialog is shared by both requests, and every callback dismisses it.
     */
    private LoadingDialog dialog;

    /**
     * Empty until an account arrives through the intent or onActivityResult. A successful load
     * then overwrites it with the server's account id.
     */
    private String accountId="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_withdraw);
        // initData calls ButterKnife.bind, which needs the layout set on the line above.
        initData();
        initView();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("提现");

    }

    private void initData() {
        ButterKnife.bind(this);
        dialog = new LoadingDialog(this);
        if (getIntent()!=null){
            // The extra is optional. Without it no request is sent and the screen keeps the
            // layout's defaults with balance 0.
            CashAccountBean cashAccountBean = (CashAccountBean) getIntent().getSerializableExtra("accountInfo");
            if (cashAccountBean!=null){
                accountId = cashAccountBean.getId();
                // loadAccountInfo reads the accountId field, so the field is assigned first.
                loadAccountInfo();
            }
        }




    }

    @Override
    public void onResume() {
        super.onResume();
        // The onResume/onPause pair lets the analytics SDK time how long this screen is shown.
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @OnClick({R.id.withdraw_ll_withdraw_account_select, R.id.withdraw_tv_submit_withdraw, R.id.withdraw_tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_ll_withdraw_account_select:
                Intent intent = new Intent(this, WithdrawAccountListActivity.class);
                intent.putExtra("whereFrom","WithdrawActivity");
                // The result arrives in onActivityResult and is used only if the picker also
                // returns CHOOSE_WITHDRAW_ACCOUNT as its result code.
                startActivityForResult(intent, PublicStaticData.CHOOSE_WITHDRAW_ACCOUNT);
                break;
            case R.id.withdraw_tv_submit_withdraw:
                String withDrawals = withdrawEtMoney.getText().toString();
                String tiXianPwd = withdrawEtPwd.getText().toString();
                // The empty check comes first, so parseDouble never sees an empty string. Text that
                // is no number, such as a lone ".", counts as an invalid amount.
                try {
                    // Checks run in order and only the first failure is shown. With balance 100:
                    // "0" gives the invalid-amount message, "150" the too-large message, and "50"
                    // with an empty password the password prompt.
                    if (TextUtils.isEmpty(withDrawals)){
                        showMessage("请输入提现金额");
                    }else if (Double.parseDouble(withDrawals)<=0){
                        showMessage("请输入有效的提款金额");
                    }else if (Double.parseDouble(withDrawals)>balance){
                        showMessage("提现金额不能大于可用金额");
                    }else if (TextUtils.isEmpty(tiXianPwd)){
                        showMessage("请输入提现密码");
                    }else {
                        // While a request is pending, further submits do nothing and show no
                        // message.
                        if (withDrawFlag){
                            withDrawFlag=false;
                            cashWithDrawals(accountId,Double.parseDouble(withDrawals),tiXianPwd);
                        }
                    }
                } catch (NumberFormatException e) {
                    // Returning here has the same effect as the break below.
                    showMessage("请输入有效的提款金额");
                    return;
                }
                break;
            case R.id.withdraw_tv_forget_pwd:
                // The empty extras and whereFrom are passed to AddWithdrawAccount1Activity. It is
                // started without a result, so this screen does not reload afterward.
                Intent intent1 = new Intent(this, AddWithdrawAccount1Activity.class);
                intent1.putExtra("modifyOrAdd", "");
                intent1.putExtra("myAccountId", "");
                intent1.putExtra("accountType", "");
                intent1.putExtra("whereFrom", "WithdrawActivity");
                startActivity(intent1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: data present, and both request and result codes equal to
        // CHOOSE_WITHDRAW_ACCOUNT. Any other result leaves the current account and balance
        // unchanged.
        if (data!=null&&requestCode==PublicStaticData.CHOOSE_WITHDRAW_ACCOUNT&&resultCode==PublicStaticData.CHOOSE_WITHDRAW_ACCOUNT){
            CashAccountBean cashAccountBean = (CashAccountBean) data.getSerializableExtra("accountInfo");
            accountId = cashAccountBean.getId();
            loadAccountInfo();
        }
    }

    /**
     * 提现
     */
    public void cashWithDrawals(String accountId,double money,String pwd) {
        dialog.show();
        // The amount is sent as money + "", which is Double's text form: 50.5 becomes "50.5" and
        // 100 becomes "100.0". tokenId falls back to an empty string when it is not stored.
        OkHttpUtils.post().url(HttpUrl.cashWithdrawal)
                .addParams("withdrawAccountId", accountId)
                .addParams("price", money + "")
                .addParams("tradePassword", pwd)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.CashWithDrawEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        // Re-enabling submit lets the user retry after a network failure.
                        withDrawFlag=true;
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.CashWithDrawEntity response, int id) {
                        dialog.dismiss();
                        // Submit is re-enabled on every response, whether or not the server
                        // accepted it.
                        withDrawFlag=true;
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {

                                    Intent intent = new Intent(WithdrawActivity.this,WithdrawSuccessActivity.class);
                                    // The numeric type and price are turned into strings, for
                                    // example type 1 becomes "1". WithdrawSuccessActivity maps "1"
                                    // and "2" to labels.
                                    intent.putExtra("withdrawType",response.getData().getWithdrawType()+"");
                                    intent.putExtra("price",response.getData().getPrice()+"");
                                    intent.putExtra("accountNo",response.getData().getAccountNo());
                                    startActivity(intent);
                                    // Finishing here means leaving the receipt does not return to
                                    // the filled-in form.
                                    finish();

                                } else {
                                    showMessage(response.getMessage());
                                }
                            } else {
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            // Any exception raised while reading the response, such as from a null
                            // getData() on a success code, ends up here and shows the generic
                            // exception text.
                            showMessage(getString(R.string.exception));

                        }
                    }
                });
    }


    /**
     * 老师提现首页
     */
    public void loadAccountInfo() {
        dialog.show();
        // The request sends the stored userId as teacherId, plus the current accountId and
        // tokenId. Both stored values fall back to empty strings.
        OkHttpUtils.post().url(HttpUrl.teacherWithdraw)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("accountId", accountId)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.TeacherWithDrawEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.TeacherWithDrawEntity response, int id) {
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {

                                   // The server's account id replaces the local one, so the next
                                   // withdrawal targets the account shown on screen.
                                   accountId = response.getData().getUsersWithdrawAccount().getId();
                                    // Submit reads this balance for its upper-bound check.
                                    balance = response.getData().getBalance();
                                    // Each view update is skipped if its field is null, for
                                    // example after unbind has cleared it.
                                    if (withdrawIvSmallimg!=null){
                                        // Type 1 shows the Alipay icon and type 2 the WeChat icon.
                                        // Any other value leaves the current image.
                                        if (response.getData().getUsersWithdrawAccount().getWithdrawType() == 1) {
                                            withdrawIvSmallimg.setImageResource(R.mipmap.currency_pay_alipay_big);
                                        } else if (response.getData().getUsersWithdrawAccount().getWithdrawType() == 2) {
                                            withdrawIvSmallimg.setImageResource(R.mipmap.currency_pay_wechat_big);
                                        }
                                    }
                                    if (withdrawTvName!=null){
                                        withdrawTvName.setText(response.getData().getUsersWithdrawAccount().getPersonName());
                                    }
                                    if (withdrawTvAccount!=null){
                                        withdrawTvAccount.setText(response.getData().getUsersWithdrawAccount().getAccountNo());
                                    }
                                    if (withdrawTvPhone!=null){
                                        withdrawTvPhone.setText(response.getData().getUsersWithdrawAccount().getUserMoblie());
                                    }
                                    if (withdrawTvUsableWithdraw!=null){
                                        // The pattern "#0.00" always prints two decimals and at
                                        // least one integer digit: 1234.5 becomes "1234.50" and
                                        // 0.5 becomes "0.50".
                                        withdrawTvUsableWithdraw.setText("可用余额 "+new DecimalFormat("#0.00").format(response.getData().getBalance())+" 元");
                                    }

                                } else {
                                    // On a non-zero code the server's message is shown, and
                                    // accountId, balance and the views keep their previous values.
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





}
