/*
 * Binds class-group entries to rows. Each row shows current headcount against capacity, the full
 * address, a start~end date range, the course name, and a badge image shown only for excellent
 * groups.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.signinsignout.BanZuBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.util.List;

/**
 * 班组管理的适配器
 */

public class BanZuAdapter extends MyCommonAdapter<BanZuBean> {

    public BanZuAdapter(List<BanZuBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder viewHolder, int position) {
        BanZuBean banZuDetails = list.get(position);
        LinearLayout banZuRongLiang = (LinearLayout) viewHolder.FindViewById(R.id.banzu_banzurongliang);
        TextView banzu_tv_current_num = (TextView) viewHolder.FindViewById(R.id.banzu_tv_current_num);
        TextView banzu_tv_total_num = (TextView) viewHolder.FindViewById(R.id.banzu_tv_total_num);
        TextView banzu_tv_address = (TextView) viewHolder.FindViewById(R.id.banzu_tv_address);
        TextView banzu_tv_course_date = (TextView) viewHolder.FindViewById(R.id.banzu_tv_course_date);
        TextView banzu_tv_course_name = (TextView) viewHolder.FindViewById(R.id.banzu_tv_course_name);
        ImageView banzu_iv_good_course = (ImageView) viewHolder.FindViewById(R.id.banzu_iv_good_course);

        // Appending "" turns each count into a String for setText.
        banzu_tv_current_num.setText(banZuDetails.getNumber() + "");
        banzu_tv_total_num.setText(banZuDetails.getCapacity() + "");
        // Province, city and address are joined with no separator; a null part would appear as the
        // text "null".
        banzu_tv_address.setText(banZuDetails.getProvince_name() + banZuDetails.getCity_name() + banZuDetails.getAddress());
        String startTime = DateUtils.timeStampToDate(banZuDetails.getStart_time(),"yyyy-MM-dd");
        String endTime = DateUtils.timeStampToDate(banZuDetails.getEnd_time(),"yyyy-MM-dd");
        // Both ends are formatted as yyyy-MM-dd and joined by "~", giving a date-to-date range.
        String time = startTime+"~"+endTime;
        banzu_tv_course_date.setText(time);
        banzu_tv_course_name.setText(banZuDetails.getCourse_name());

        // Both branches set the badge's visibility, because a recycled row may still show the
        // previous group's badge.
        if (banZuDetails.is_excellent()){
            banzu_iv_good_course.setVisibility(View.VISIBLE);
        }else {
            banzu_iv_good_course.setVisibility(View.GONE);
        }
    }
}
