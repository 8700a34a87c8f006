/*
 * Lists grade rules, one row per teacher level. Each row hosts a nested ListView with its own
 * ClassHourAdapter that shows that level's hour rules. addList appends the levels.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.teacherLevel.TeacherLevelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评级规则的适配器
 */

public class GradeRuleAdapter extends BaseAdapter {
    private List<TeacherLevelBean> teacherLevelList = new ArrayList<>();
    private Context context;


    public GradeRuleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is created at construction, so this is 0 before addList runs.
        return teacherLevelList.size();
    }

    @Override
    public TeacherLevelBean getItem(int i) {
        // On an empty list this returns null; otherwise an out-of-range index throws.
        if (teacherLevelList.size() > 0)
            return teacherLevelList.get(i);
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder v = null;
        if(view==null){
            v = new ViewHolder();
            view = View.inflate(context, R.layout.item_grade_rule, null);
            v.listViewForScrollView = (ListView) view.findViewById(R.id.graderule_lvw_class_hour_list);
            view.setTag(v);
        }else{
            v = (ViewHolder) view.getTag();
        }
        //设置等级规则的课时规则
        ClassHourAdapter classHourAdapter = new ClassHourAdapter(context);
        // A new ClassHourAdapter is built on every bind and given the level's detail list by
        // reference; setAdapter replaces whatever adapter the recycled row held.
        classHourAdapter.setDetailTeacherLevel(teacherLevelList.get(i).getDetailTeacherLevel());
        v.listViewForScrollView .setAdapter(classHourAdapter);
        return view;
    }

    public void addList(List<TeacherLevelBean> teacherLevelList){
        // Null or empty input is ignored, and repeated calls append without removing duplicates.
        if(teacherLevelList !=null&& teacherLevelList.size()>0){
            this.teacherLevelList.addAll(teacherLevelList);
        }
    }

    private class ViewHolder{
        ListView listViewForScrollView;
    }
}
