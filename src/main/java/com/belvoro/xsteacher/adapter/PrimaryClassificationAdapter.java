/*
 * Shows course type names as a single-select list. selectIndex marks the highlighted row and
 * starts at 0, so the first row is highlighted before any tap. A tap stores the new index, tells
 * the registered listener, and redraws every row so the highlight moves.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.mine.PrimaryClassificationBean;

import java.util.List;

/**
 * 机构id 一级分类课程
 */
public class PrimaryClassificationAdapter extends BaseAdapter {

    private Context context;
    /**
     * Index of the highlighted row; getView compares each position against it.
     */
    private int selectIndex = 0;
    private OnItemSelectedListener onItemSelectedListener;
    private List<PrimaryClassificationBean.CoursesTypeBean> courseList;

    public PrimaryClassificationAdapter(List<PrimaryClassificationBean.CoursesTypeBean> coursesTypes, Context context) {
        this.courseList = coursesTypes;
        this.context = context;
    }
    @Override
    public int getCount() {
        // The list given to the constructor must not be null, because its size is read directly.
        return courseList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, final View view, final ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is not used; the layout's root
        // must be a TextView for the cast below.
        View convertView = View.inflate(context, R.layout.item_primary_classification, null);
        TextView textView = (TextView) convertView;
        textView.setText(courseList.get(position).getName());
        // The selected row gets the bordered drawable and 24 px padding on each side, set in raw
        // pixels; other rows get a flat background and darker text.
        if (position == selectIndex) {
            convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_left_red_white_bg));
            convertView.setPadding(24, 24, 24, 24);
            textView.setTextColor(context.getResources().getColor(R.color.c_e52d2d));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.c_f5f5f5));
            textView.setTextColor(context.getResources().getColor(R.color.c_333333));
        }

        //点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the index is stored first, the listener is told second, and
                // notifyDataSetChanged runs last so the redraw shows the new highlight; the
                // listener must be set before the first tap.
                selectIndex = position;
                onItemSelectedListener.onItemSelected(position,v,viewGroup);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * 条目选中监听
     */
    public interface OnItemSelectedListener
    {
        /**
         * Receives the tapped position, the row view and the parent list.
         */
        void onItemSelected(int position, View view, ViewGroup viewGroup);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
