/*
 * Shows a form for adding or editing a withdrawal account with withdrawType "1" and posts it to
 * the server. onCreateView inflates the layout, binds the views and creates the loading dialog.
 * When an account id and type "1" were passed in, it prefills the form through loadAccountInfo.
 * onClick sends the user to set a withdrawal password if none is recorded; otherwise it validates
 * the three fields and calls submitBindingInfo. On a code 0 reply the fragment posts an EventBus
 * event, sets a static flag and finishes the host activity.
 */
package com.belvoro.xsteacher.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.AddWithdrawAccount2Activity;
import com.belvoro.xsteacher.activity.SetWithdrawPwdActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.RegexUtils;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class WithdrawAlipayFragment extends Fragment {

    @Bind(R.id.withdraw_alipay_et_account)
    EditText withdrawAlipayEtAccount;
    @Bind(R.id.withdraw_alipay_et_account_name)
    EditText withdrawAlipayEtAccountName;
    @Bind(R.id.withdraw_alipay_et_phone_number)
    EditText withdrawAlipayEtPhoneNumber;
    @Bind(R.id.withdraw_alipay_tv_submit)
    TextView withdrawAlipayTvSubmit;

    /**
     * This flag is cleared when a submit request starts and set again in both submit callbacks, so
     * taps while a request is pending send nothing.
     */
    private boolean submitFlag = true;
    private View view;
    private LoadingDialog dialog;
    /**
     * The value is passed through unchanged as the "type" parameter of the submit request; the
     * caller decides what it holds.
     */
    private String modifyOrAdd = "";
    /**
     * The field stays "" unless the constructor gets a non-empty id. With "", onCreateView skips
     * the prefill and the submit sends "" as "id".
     */
    private String accountId = "";
    /**
     * This must be non-null whenever accountId is non-empty, because onCreateView calls equals on
     * it in that case.
     */
    private String accountType = "";


    /**
     * The arguments are kept only in fields. A null or empty accountId leaves that field at its ""
     * default.
     */
    public WithdrawAlipayFragment(String modifyOrAdd, String accountId, String accountType) {
        this.modifyOrAdd = modifyOrAdd;
        this.accountType = accountType;
        if (!TextUtils.isEmpty(accountId)) {
            this.accountId = accountId;
        }
    }

    /**
     * A fragment built this way keeps all three strings at "", so it never prefills and submits
     * empty type and id.
     */
    public WithdrawAlipayFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to follow inflation because ButterKnife finds the ids in this view. The
        // dialog has to exist before loadAccountInfo runs, since that method shows it at once.
        view = inflater.inflate(R.layout.fragment_withdraw_alipay, container, false);
        ButterKnife.bind(this, view);
        dialog = new LoadingDialog(getActivity());
        // Example: accountId "42" with accountType "1" loads the account. "42" with "2", or an
        // empty id, leaves the form blank.
        if (!TextUtils.isEmpty(accountId) && accountType.equals("1")) {
            this.loadAccountInfo(accountId);
        }
        return view;
    }

    @OnClick(R.id.withdraw_alipay_tv_submit)
    public void onClick() {
        Intent intent = new Intent();
        // A missing preference reads as false, so a user with no stored flag is sent to set a
        // withdrawal password and nothing is submitted.
        if (!PublicStaticData.sharedPreferences.getBoolean("isSetWithdrawPwd", false)) {
            intent.setClass(getActivity(), SetWithdrawPwdActivity.class);
            startActivity(intent);
        } else {
            String account = withdrawAlipayEtAccount.getText().toString();
            String accountName = withdrawAlipayEtAccountName.getText().toString();
            String phoneNumber = withdrawAlipayEtPhoneNumber.getText().toString();
            // Checks run in order and only the first failure shows a toast: empty account, then
            // empty name, then a phone number that is empty or fails
            // RegexUtils.isMobilePhoneNumber.
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showToast(getActivity(), "请填写账户");
            } else if (TextUtils.isEmpty(accountName)) {
                ToastUtils.showToast(getActivity(), "请填写账户姓名");
            } else if (TextUtils.isEmpty(phoneNumber) || !RegexUtils.isMobilePhoneNumber(phoneNumber)) {
                ToastUtils.showToast(getActivity(), "请填写正确的手机号");
            } else {
                if (submitFlag) {
                    submitFlag = false;
                    String teacherId = PublicStaticData.sharedPreferences.getString("userId", "");
                    // withdrawType is fixed at "1" here. The userId comes from the stored
                    // preference and defaults to "" when absent.
                    this.submitBindingInfo(phoneNumber, "1", accountName, teacherId, account, modifyOrAdd, accountId);
                }
            }
        }
    }

    //提交支付宝绑定信息
    public void submitBindingInfo(String phoneNumber, String cashType
            , String accountName, String teacherId, String account, String type, String id) {
        // Shows the dialog, then posts the form values plus the stored tokenId as form parameters.
        // The reply arrives asynchronously in the callback, which dismisses the dialog and
        // re-enables submitting.
        dialog.show();
        OkHttpUtils.post().url(HttpUrl.modifyCashInfo)
                .addParams("userMoblie", phoneNumber)
                .addParams("withdrawType", cashType)
                .addParams("personName", accountName)
                .addParams("userId", teacherId)
                .addParams("accountNo", account)
                .addParams("type", type)
                .addParams("id", id)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Returns early once the fragment has no activity, because getString and
                        // the toast need one. On that path the dialog and submitFlag are left
                        // untouched.
                        if (getActivity() == null) return;
                        dialog.dismiss();
                        submitFlag = true;
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(getActivity(), getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        if (getActivity() == null) return;
                        dialog.dismiss();
                        submitFlag = true;
                        // Any exception while handling the reply, including a failed cast of the
                        // host activity, is caught and shown as the generic exception message.
                        try {
                            if (response != null) {
                                // Code 0 counts as success: the integer 1 is posted on the default
                                // EventBus, the static flag is set, and the host activity, cast to
                                // AddWithdrawAccount2Activity, is finished.
                                if (response.getCode() == 0) {
                                    EventBus.getDefault().post(1);
                                    PublicStaticData.close_withdraw_bind1 = true;
                                    ((AddWithdrawAccount2Activity) getActivity()).finish();
                                } else {
                                    // A non-zero code shows the server's own message text.
                                    ToastUtils.showToast(getActivity(), response.getMessage());
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), getString(R.string.exception));
                        }
                    }
                });
    }

    //加载提现账户信息
    public void loadAccountInfo(String accountId) {
        // Requests the stored account by id with the stored tokenId. On code 0 the reply fills the
        // three fields from data.withdrawAccount; submitFlag is not involved.
        dialog.show();
        OkHttpUtils.post().url(HttpUrl.modifyAccount)
                .addParams("withdrawAccountId", accountId)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.CashAccountInfoEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) return;
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(getActivity(), getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.CashAccountInfoEntity response, int id) {
                        if (getActivity() == null) return;
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // The view fields become null after ButterKnife.unbind, so
                                    // each one is checked in case the view was destroyed during
                                    // the request. A null data or withdrawAccount throws and is
                                    // caught below.
                                    if (withdrawAlipayEtAccount != null) {
                                        withdrawAlipayEtAccount.setText(response.getData().getWithdrawAccount().getAccountNo());
                                    }
                                    if (withdrawAlipayEtAccountName != null) {
                                        withdrawAlipayEtAccountName.setText(response.getData().getWithdrawAccount().getPersonName());
                                    }
                                    if (withdrawAlipayEtPhoneNumber != null) {
                                        withdrawAlipayEtPhoneNumber.setText(response.getData().getWithdrawAccount().getUserMoblie());
                                    }
                                } else {
                                    ToastUtils.showToast(getActivity(), response.getMessage());
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), getString(R.string.exception));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder nulls the bound view fields here, so the fragment holds no references to the
        // destroyed view. Callbacks that arrive later find those fields null.
        ButterKnife.unbind(this);
    }
}
