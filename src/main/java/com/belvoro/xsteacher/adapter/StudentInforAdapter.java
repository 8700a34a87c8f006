/*
 * Fills one list row per course record: a round head image loaded with Glide, the teacher and
 * course names, a combined level label, a start-to-end date range and an address. Each row is read
 * from the inherited list at the given position, and text fields that are null are shown as empty
 * strings.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.studentinfo.CourseOfStudyBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;
import com.belvoro.xsteacher.myview.CircleImageView;

import java.util.List;

public class StudentInforAdapter extends MyCommonAdapter<CourseOfStudyBean> {
    public StudentInforAdapter(List<CourseOfStudyBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }


    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        CircleImageView imageView = commentViewHolder.FindViewById(R.id.studentinfor_img_head);
        // The image address is the shared base URL followed by the record's image path; the
        // placeholder head image is shown while loading and is also kept when loading fails.
        Glide.with(mContext).load(HttpUrl.IMG_URL + list.get(position).getHead_img()).placeholder(R.mipmap.placeholder_head).error(R.mipmap.placeholder_head).into(imageView);
        String name = list.get(position).getTeacherName();
        commentViewHolder.<TextView>FindViewById(R.id.tv_username).setText(name == null ? "" : name);
        String courseName = list.get(position).getCourse_name();
        commentViewHolder.<TextView>FindViewById(R.id.tv_title_name).setText(courseName == null ? "" : courseName);
        // Joins the two level names with no separator, then adds the suffix when shown; a missing
        // name leaves the text empty.
        String crowd=list.get(position).getYiName()==null||list.get(position).getErName()==null?null
                :list.get(position).getYiName()+list.get(position).getErName();
        commentViewHolder.<TextView>FindViewById(R.id.tv_suitable_crowd).setText(crowd == null ? "" : crowd + "学生");

        // Both timestamps go through DateUtils with the same year/month/day pattern, and the two
        // results are joined by the 至 character into one range text.
        String startDate=DateUtils.timeStampToDate(list.get(position).getStart_time(),"yyyy/MM/dd");
        String endDate=DateUtils.timeStampToDate(list.get(position).getEnd_time(),"yyyy/MM/dd");
        commentViewHolder.<TextView>FindViewById(R.id.tv_startdate_enddate).setText(startDate+"至"+endDate);
        String address=list.get(position).getAddress();
        commentViewHolder.<TextView>FindViewById(R.id.tv_address).setText(address == null ? "" : address);
    }
}
