/*
 * Lists the hour-based rules of one teacher level. Each row shows a description text and a row of
 * level icons: picNum copies of the image at RANK_IMG_URL plus picName. GradeRuleAdapter creates
 * one of these per level row and sets its list through setDetailTeacherLevel.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.teacherLevel.TeacherDetailsLevelBean;
import com.belvoro.xsteacher.myutils.HttpUrl;

import java.util.List;

/**
 * 课时等级适配器，显示的是课时等级的图片和评级规则名字
 */

public class ClassHourAdapter extends BaseAdapter {
    private List<TeacherDetailsLevelBean> detailTeacherLevel;
    private Context context;


    public List<TeacherDetailsLevelBean> getDetailTeacherLevel() {
        return detailTeacherLevel;
    }

    public void setDetailTeacherLevel(List<TeacherDetailsLevelBean> detailTeacherLevel) {
        // Stores the given reference without copying it; a null list gives a count of 0.
        this.detailTeacherLevel = detailTeacherLevel;
    }



    /**
     * The list starts null until setDetailTeacherLevel is called.
     */
    public ClassHourAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return (detailTeacherLevel != null && detailTeacherLevel.size() > 0) ? detailTeacherLevel.size() : 0;
    }

    @Override
    public TeacherDetailsLevelBean getItem(int i) {
        return (detailTeacherLevel != null && detailTeacherLevel.size() > 0) ? detailTeacherLevel.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        //获取每一项对应的实体
        final TeacherDetailsLevelBean grade = getItem(position);
        ViewHolder v = null;
        if(view==null){
            v = new ViewHolder();
            view = View.inflate(context, R.layout.item_class_hour, null);
            v.tvRatingRules = (TextView) view.findViewById(R.id.tv_rating_rules);
            v.llLevelImg = (LinearLayout) view.findViewById(R.id.graderule_ll_grade_icon);
            view.setTag(v);
        }else{
            v = (ViewHolder)view.getTag();
        }
        v.tvRatingRules.setText(grade.getCoursedescribe());
        // Clears icons left in a recycled row; without this, icons from earlier positions would
        // accumulate.
        v.llLevelImg.removeAllViews();
        //根据需要显示的图片的数量加载相应的布局
        for (int i = 0; i < grade.getPicNum(); i++) {
            ImageView imageView = new ImageView(context);
            // LinearLayout.LayoutParams sizes are pixels. Example: picNum 3 gives three 25 px
            // icons, each with 5 px side margins, about 105 px in all.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(25, 25);
            imageView.setLayoutParams(layoutParams);
            // The margins apply even though they are set after setLayoutParams, since the view
            // holds this same params object.
            layoutParams.setMargins(5, 0, 5, 0);
            // Each icon starts its own Glide load of the same URL.
            Glide.with(context).load(HttpUrl.RANK_IMG_URL + grade.getPicName()).into(imageView);
            v.llLevelImg.addView(imageView);
        }
        return view;
    }

    private class ViewHolder {
        TextView tvRatingRules;

        LinearLayout llLevelImg;
    }
}
