/*
 * Binds each student to a row with a circular avatar, the student's name, the parent's name and
 * the course name. A mark icon on the row opens ScoreChartActivity. That screen receives a title
 * made of the student's name plus a suffix meaning "score curve chart", along with the course name
 * and the course and student ids as strings. The launch uses plain startActivity, so no result
 * comes back to the host.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.ScoreChartActivity;
import com.belvoro.xsteacher.entity.mine.MyStudentListBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;
import com.belvoro.xsteacher.myview.CircleImageView;

import java.util.List;

/**
 * Binds student rows. Name, parent name and course name are shown when non-empty, and an empty
 * value clears the text, as a reused row may show another student's.
 */
public class MyStudentListAdapter extends MyCommonAdapter<MyStudentListBean.StudentListBean> {

    public MyStudentListAdapter(List<MyStudentListBean.StudentListBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder mHolder, final int position) {

        ImageView ivStudentMark = (ImageView) mHolder.FindViewById(R.id.mystudent_iv_student_mark);
        CircleImageView cImgHead = (CircleImageView) mHolder.FindViewById(R.id.mefragment_img_head);
        TextView tvStudentName = (TextView) mHolder.FindViewById(R.id.mystudent_tv_student_name);
        TextView tvParentName = (TextView) mHolder.FindViewById(R.id.mystudent_tv_parent_name);
        TextView tvStudyCourse = (TextView) mHolder.FindViewById(R.id.mystudent_tv_study_course);

        // The avatar URL is HttpUrl.IMG_URL followed by the head_img path. The same placeholder
        // image covers both loading and failure.
        Glide.with(mContext).load(HttpUrl.IMG_URL + list.get(position).getHead_img()).placeholder(R.mipmap.placeholder_head).error(R.mipmap.placeholder_head).into(cImgHead);

        if (!TextUtils.isEmpty(list.get(position).getName())) {
            tvStudentName.setText(list.get(position).getName());
        } else {
            tvStudentName.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getHouseholderName())) {
            tvParentName.setText(list.get(position).getHouseholderName());
        } else {
            tvParentName.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getCourse_name())) {
            tvStudyCourse.setText(list.get(position).getCourse_name());
        } else {
            tvStudyCourse.setText("");
        }

        // The listener is replaced on every bind and captures the current position, so a reused
        // row opens the chart for the student it now shows.
        ivStudentMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, ScoreChartActivity.class);
                intent.putExtra("scorechart", list.get(position).getName() + "的成绩曲线图");
                intent.putExtra("courseName", list.get(position).getCourse_name());
                // Appending "" turns the numeric ids into strings, so the chart screen must read
                // them as String extras.
                intent.putExtra("courseId", "" + list.get(position).getCoursesId());
                intent.putExtra("studentId", "" + list.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }
}
