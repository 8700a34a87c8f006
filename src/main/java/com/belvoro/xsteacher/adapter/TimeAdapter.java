/*
 * Shows one class time slot per row: the day text in the first view and the start and end times in
 * the second.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.CourseTimeEntityBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.util.List;

public class TimeAdapter extends MyCommonAdapter<CourseTimeEntityBean.ListTimeBean> {


    public TimeAdapter(List<CourseTimeEntityBean.ListTimeBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        TextView tv1 = commentViewHolder.FindViewById(R.id.item_select_shangketime_tv1);
        TextView tv2 = commentViewHolder.FindViewById(R.id.item_select_shangketime_tv2);
        tv1.setText(list.get(position).getDays());
        // Start and end are joined with a tilde into one text such as start~end, with no
        // formatting of either value.
        tv2.setText(list.get(position).getStart_time()+"~"+list.get(position).getEnd_time());
    }
}
