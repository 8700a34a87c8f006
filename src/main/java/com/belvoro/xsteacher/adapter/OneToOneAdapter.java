/*
 * Binds schedule rows that show the course name, a time range, and an address. The time range is
 * the start and end timestamps, each formatted as yyyy-MM-dd HH:mm:ss and joined by " ~ ". The
 * address joins the province, city and school names with no separator.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.signinsignout.BanZuBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.util.List;

public class OneToOneAdapter extends MyCommonAdapter<BanZuBean> {

    public OneToOneAdapter(List<BanZuBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder mHolder, int position) {
        // The item is read once into a local variable rather than looked up from the list for each
        // field.
        BanZuBean model = list.get(position);
        TextView tv_title = (TextView) mHolder.FindViewById(R.id.onetoone_tv_course_name);
        TextView tv_start = (TextView) mHolder.FindViewById(R.id.onetoone_tv_course_date);
        TextView tv_address = (TextView) mHolder.FindViewById(R.id.onetoone_tv_address);

        tv_title.setText(model.getCourse_name());
        String date = DateUtils.timeStampToDate(model.getStart_time(),"yyyy-MM-dd HH:mm:ss") +
                     " ~ " + DateUtils.timeStampToDate(model.getEnd_time(),"yyyy-MM-dd HH:mm:ss");
        tv_start.setText(date);
        // The three parts are joined directly with no spaces, so the names must carry any
        // separators they need.
        tv_address.setText(model.getProvince_name()+model.getCity_name()+model.getSchoolName());

    }
}
