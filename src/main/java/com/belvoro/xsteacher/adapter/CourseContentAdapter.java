/*
 * Binds course-content entries into expandable rows showing a title, a creation time and the
 * content text. The content panel stays hidden until the header is tapped. Each bind resets the
 * panel to collapsed and installs a new header listener. That listener toggles the panel's
 * visibility and swaps the arrow between the closed and open icons.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.mine.CourseContentBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.util.List;

/**
 * 课程内容的适配器
 */

public class CourseContentAdapter extends MyCommonAdapter<CourseContentBean.ClassContentBean> {

    /**
     * The layout passed as resid must contain all six ids looked up in setDate.
     */
    public CourseContentAdapter(List<CourseContentBean.ClassContentBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder viewHolder, int position) {
        LinearLayout item_course_content_ll_click = (LinearLayout) viewHolder.FindViewById(R.id.item_course_content_ll_click);
        TextView item_course_content_tv_title = (TextView) viewHolder.FindViewById(R.id.item_course_content_tv_title);
        TextView item_course_content_tv_time = (TextView) viewHolder.FindViewById(R.id.item_course_content_tv_time);
        // The arrow and the panel are final so the anonymous click listener can use them.
        final ImageView item_course_content_iv_arrow = (ImageView) viewHolder.FindViewById(R.id.item_course_content_iv_arrow);
        final LinearLayout item_course_content_ll_cliclk_show = (LinearLayout) viewHolder.FindViewById(R.id.item_course_content_ll_cliclk_show);
        TextView item_course_content_tv_content = (TextView) viewHolder.FindViewById(R.id.item_course_content_tv_content);

        String course_name = list.get(position).getCourse_name();
        String course_content = list.get(position).getCourse_content();
        String create_time = list.get(position).getCreate_time();

        // Empty fields clear the text, as a reused row may show another entry's.
        if (!TextUtils.isEmpty(course_name)) {
            item_course_content_tv_title.setText(course_name);
        } else {
            item_course_content_tv_title.setText("");
        }
        if (!TextUtils.isEmpty(course_content)) {
            item_course_content_tv_content.setText(course_content);
        } else {
            item_course_content_tv_content.setText("");
        }
        if (!TextUtils.isEmpty(create_time)) {
            // The creation time is shown exactly as received, without DateUtils formatting.
            item_course_content_tv_time.setText(create_time);
        } else {
            item_course_content_tv_time.setText("");
        }
        // Every row starts collapsed, whatever state a reused row view was left in.
        item_course_content_ll_cliclk_show.setVisibility(View.GONE);
        item_course_content_iv_arrow.setImageResource(R.mipmap.currency_tableview_select);
        //点击展开或收起课程内容
        item_course_content_ll_click.setOnClickListener(new View.OnClickListener() {
            // setOnClickListener replaces the listener from a previous bind, so a recycled row
            // toggles only the views of its current binding.
            @Override
            public void onClick(View view) {
                // The expanded state lives only in the views' visibility, not in the list item, so
                // a row is collapsed again whenever it is bound.
                if (item_course_content_ll_cliclk_show.getVisibility() == View.VISIBLE) {
                    // Collapsing restores the same closed arrow that is set at bind time, so the
                    // icon always matches the panel state.
                    item_course_content_ll_cliclk_show.setVisibility(View.GONE);
                    item_course_content_iv_arrow.setImageResource(R.mipmap.currency_tableview_select);
                } else {
                    item_course_content_ll_cliclk_show.setVisibility(View.VISIBLE);
                    item_course_content_iv_arrow.setImageResource(R.mipmap.currency_tableview_select_open);
                }
            }
        });
    }
}
