/*
 * Binds each evaluation to a row with a read-only star rating set from its level, the evaluation
 * text, and the creation time formatted as yyyy-MM-dd HH:mm.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.myevaluate.EvaluateBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.util.List;

public class MyEvaluationAdapter extends MyCommonAdapter<EvaluateBean> {

    public MyEvaluationAdapter(List<EvaluateBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    /**
     * Clicking on the rating bar is turned off before the stars are set, so a row can only display
     * a rating and the user cannot change it by tapping.
     */
    @Override
    public void setDate(CommentViewHolder mHolder, int position) {
        ((RatingBar)mHolder.FindViewById(R.id.ratingbar)).setmClickable(false);
        ((RatingBar)mHolder.FindViewById(R.id.ratingbar)).setStar(list.get(position).getLevel());

        ((TextView)mHolder.FindViewById(R.id.myevaluate_tv_context)).setText(list.get(position).getContent());

        ((TextView)mHolder.FindViewById(R.id.myevaluate_tv_date)).setText(DateUtils.timeStampToDate(list.get(position).getCreate_time(),"yyyy-MM-dd HH:mm"));
    }
}
