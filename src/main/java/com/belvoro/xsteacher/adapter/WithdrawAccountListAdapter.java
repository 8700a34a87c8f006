/*
 * Shows the user's withdrawal accounts as list rows with a payment-method icon, holder name and
 * account number, plus edit and delete buttons. Edit starts AddWithdrawAccount2Activity with the
 * row's type and id, and delete is handed to an OnDeleteAccountListener that the owner registers.
 * Rows are reused through a ViewHolder kept in the view tag.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.AddWithdrawAccount2Activity;
import com.belvoro.xsteacher.entity.cashaccount.CashAccountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Use: 账户管理 adapter
 */

public class WithdrawAccountListAdapter extends BaseAdapter {
    /**
     * Starts as an empty list and is never reassigned, so the count and item methods can read it
     * without null handling.
     */
    private List<CashAccountBean> list = new ArrayList<>();

    private Context context;
    private OnDeleteAccountListener onDeleteAccountListener;

    public WithdrawAccountListAdapter(Context context) {
        this.context = context;
    }

    public List<CashAccountBean> getList() {
        return list;
    }

    /**
     * Appends to the current items rather than replacing them; null or empty input leaves the list
     * unchanged.
     */
    public void setList(List<CashAccountBean> list) {
        if (list != null && list.size() > 0)
            this.list.addAll(list);
    }

    @Override
    public int getCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is empty; otherwise the position must be within range.
        return list != null && list.size() > 0 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The first time a row is built, its child views are looked up once and stored in the tag;
        // reused rows read them back, so those findViewById calls are skipped.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_withdraw_account_list, null);
            viewHolder.ivPaymentMethod = (ImageView) convertView.findViewById(R.id.withdrawaccount_iv_paymentmethod);
            viewHolder.tvUserName = (TextView) convertView.findViewById(R.id.withdrawaccount_tv_account_name);
            viewHolder.tvAccountNo = (TextView) convertView.findViewById(R.id.withdrawaccount_tv_account_number);
            viewHolder.ivModifyInfo = (ImageView) convertView.findViewById(R.id.withdrawaccount_iv_modify_account_info);
            viewHolder.ivDeleteAccount = (ImageView) convertView.findViewById(R.id.withdrawaccount_iv_delete_account);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Withdraw type 1 uses the currency_pay_alipay_big icon and type 2 the
        // currency_pay_wechat_big icon; any other value sets no image.
        if (list.get(position).getWithdraw_type() == 1) {
            viewHolder.ivPaymentMethod.setImageResource(R.mipmap.currency_pay_alipay_big);
        } else if (list.get(position).getWithdraw_type() == 2) {
            viewHolder.ivPaymentMethod.setImageResource(R.mipmap.currency_pay_wechat_big);
        }
        viewHolder.tvUserName.setText(list.get(position).getPerson_name());
        viewHolder.tvAccountNo.setText(list.get(position).getAccount_no());
        viewHolder.ivModifyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddWithdrawAccount2Activity.class);
                // Mode "2" and the account type are both sent as strings, and the account id goes
                // under myAccountId.
                intent.putExtra("modifyOrAddType", "2");
                intent.putExtra("accountType", "" + list.get(position).getWithdraw_type());
                intent.putExtra("myAccountId", list.get(position).getId());
                context.startActivity(intent);
            }
        });
        viewHolder.ivDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be registered through setOnDeleteAccountListener before a
                // delete tap, since it is called without a null check; it receives the bean and
                // its position.
                onDeleteAccountListener.onDelete(list.get(position), position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView ivPaymentMethod;
        TextView tvUserName;
        TextView tvAccountNo;
        ImageView ivModifyInfo;
        ImageView ivDeleteAccount;
    }

    public void setOnDeleteAccountListener(OnDeleteAccountListener onDeleteAccountListener) {
        this.onDeleteAccountListener = onDeleteAccountListener;
    }

    public interface OnDeleteAccountListener {
        void onDelete(CashAccountBean bean, int position);
    }
}
