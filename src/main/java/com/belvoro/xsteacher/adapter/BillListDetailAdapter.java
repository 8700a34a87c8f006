/*
 * Binds account ledger entries to rows. Each row shows a label for the consume type, the creation
 * time, and the amount with two decimals. The amount gets a plus or minus sign and a colour chosen
 * by f_type.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.myaccount.DetailedBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的账户明细界面的内容适配器
 */
public class BillListDetailAdapter extends MyCommonAdapter<DetailedBean> {

    public BillListDetailAdapter(List<DetailedBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }
    @Override
    public void setDate(CommentViewHolder viewHolder, int position) {
        // Only types 1, 3 and 5 set a label; any other type leaves whatever text the view already
        // holds.
        if (list.get(position).getConsume_type() == 1) {
            ((TextView) viewHolder.FindViewById(R.id.myaccountitem_consumption_type)).setText("课程学费");
        } else if (list.get(position).getConsume_type() == 3) {
            ((TextView) viewHolder.FindViewById(R.id.myaccountitem_consumption_type)).setText("提现");
        } else if (list.get(position).getConsume_type() == 5) {
            ((TextView) viewHolder.FindViewById(R.id.myaccountitem_consumption_type)).setText("学习资料");
        }
        // The creation time is turned into a String with + "" because timeStampToDate takes text.
        String date = DateUtils.timeStampToDate( list.get(position).getCreate_time() + "", "yyyy-MM-dd HH:mm:ss");
        ((TextView) viewHolder.FindViewById(R.id.myaccount_tv_date)).setText(date);
        //f_type:1收入,2提现或支出
        //金额强制保留小数点后两位
        if (list.get(position).getF_type() == 1) {
            ((TextView) viewHolder.FindViewById(R.id.myaccount_tv_consumption_amount)).setText("+" + (new DecimalFormat("0.00")).format(list.get(position).getPrice()));
            ((TextView) viewHolder.FindViewById(R.id.myaccount_tv_consumption_amount)).setTextColor(mContext.getResources().getColor(R.color.c_FC725F));
        } else if (list.get(position).getF_type() == 2) {
            ((TextView) viewHolder.FindViewById(R.id.myaccount_tv_consumption_amount)).setText("-" + (new DecimalFormat("0.00")).format(list.get(position).getPrice()));
            ((TextView) viewHolder.FindViewById(R.id.myaccount_tv_consumption_amount)).setTextColor(mContext.getResources().getColor(R.color.c_67BEA4));
        }
    }
}
