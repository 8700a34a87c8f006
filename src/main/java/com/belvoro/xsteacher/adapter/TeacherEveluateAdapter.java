/*
 * Shows one teacher evaluation per row: a star rating set from the record's level, the evaluation
 * text, and its creation time formatted to the minute through DateUtils.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.studentinfo.EvaluateOfTeacherBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.util.List;

public class TeacherEveluateAdapter extends MyCommonAdapter<EvaluateOfTeacherBean> {

    public TeacherEveluateAdapter(List<EvaluateOfTeacherBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        // Turning off clicks makes the rating bar display-only, so a tap cannot change the stars
        // shown for a stored evaluation.
        commentViewHolder.<RatingBar>FindViewById(R.id.ratingbar).setmClickable(false);
        commentViewHolder.<RatingBar>FindViewById(R.id.ratingbar).setStar(list.get(position).getLevel());
        commentViewHolder.<TextView>FindViewById(R.id.myevaluate_tv_context).setText(list.get(position).getContent());
        // The pattern gives year-month-day followed by 24-hour hours and minutes.
        commentViewHolder.<TextView>FindViewById(R.id.myevaluate_tv_date).setText(DateUtils.timeStampToDate(list.get(position).getCreate_time(), "yyyy-MM-dd HH:mm"));
    }
}
