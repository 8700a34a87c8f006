/*
 * Binds sign-in records to list rows through MyCommonAdapter's setDate hook. Each row shows the
 * name, course name, sign-in time and sign-out time. The two timestamps are formatted by
 * DateUtils.timeStampToDate.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.mine.AttendanceListBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.util.List;

public class AttendanceListAdapter extends MyCommonAdapter<AttendanceListBean.SignInBean> {
    /**
     * The list, context and layout id go to MyCommonAdapter; the layout must contain the four
     * TextView ids looked up in setDate.
     */
    public AttendanceListAdapter(List<AttendanceListBean.SignInBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder viewHolder, int position) {
        // The views are fetched from the CommentViewHolder on every bind rather than cached in
        // fields.
        TextView attendance_tv_name = (TextView) viewHolder.FindViewById(R.id.attendance_tv_name);
        TextView attendance_tv_course_name = (TextView) viewHolder.FindViewById(R.id.attendance_tv_course_name);
        TextView attendance_tv_sign_start_time = (TextView) viewHolder.FindViewById(R.id.attendance_tv_sign_start_time);
        TextView attendance_tv_sign_end_time = (TextView) viewHolder.FindViewById(R.id.attendance_tv_sign_end_time);

        String name = list.get(position).getName();
        String course_name = list.get(position).getCourse_name();
        String sign_start_time = list.get(position).getSign_start_time();
        String sign_end_time = list.get(position).getSign_end_time();

        // An empty field (such as a sign-out time when not signed out yet) clears its text, as a
        // reused row may show another record's.
        if (!TextUtils.isEmpty(name)) {
            attendance_tv_name.setText(name);
        } else {
            attendance_tv_name.setText("");
        }
        if (!TextUtils.isEmpty(course_name)) {
            attendance_tv_course_name.setText(course_name);
        } else {
            attendance_tv_course_name.setText("");
        }
        if (!TextUtils.isEmpty(sign_start_time)) {
            // The pattern has a newline between date and time, so each timestamp takes two lines
            // in its TextView.
            attendance_tv_sign_start_time.setText(DateUtils.timeStampToDate(sign_start_time, "yyyy-MM-dd \n HH:mm"));
        } else {
            attendance_tv_sign_start_time.setText("");
        }
        if (!TextUtils.isEmpty(sign_end_time)) {
            attendance_tv_sign_end_time.setText(DateUtils.timeStampToDate(sign_end_time, "yyyy-MM-dd \n HH:mm"));
        } else {
            attendance_tv_sign_end_time.setText("");
        }
    }
}
