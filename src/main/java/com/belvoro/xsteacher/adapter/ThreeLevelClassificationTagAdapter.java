/*
 * Supplies the third-level course tags for one TagFlowLayout, taking its items from the data list
 * handed to TagAdapter and reading them back with getItem. It relies on the context being a
 * CourseClassificationActivity and on that activity's selected-course list. Tags start checked
 * when their id is in that list. Single-selection mode returns the checked name and id and
 * finishes the activity, while multi-selection mode adds or removes the item by id.
 */
package com.belvoro.xsteacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.CourseClassificationActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.verified.ThreeCoursesTypeListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ThreeLevelClassificationTagAdapter extends TagAdapter<ThreeCoursesTypeListBean> {
    private Context context;
    private int singleMulti= PublicStaticData.SINGLE_SELECTION;

    public ThreeLevelClassificationTagAdapter(Context context, int singleMulti, List<ThreeCoursesTypeListBean> datas) {
        super(datas);
        this.context = context;
        this.singleMulti = singleMulti;
    }

    @Override
    public View getView(FlowLayout parent, final int position, ThreeCoursesTypeListBean threeCoursesTypeListBean) {
            // Each tag view is inflated anew; the passed-in bean parameter is ignored and the item
            // is fetched again by position.
            View view = View.inflate(context, R.layout.item_three_level_classification,null);
            CheckBox cbxName = view.findViewById(R.id.three_courses_type_cbx_name);
            cbxName.setText(getItem(position).getName());
            for (int i = 0; i < ((CourseClassificationActivity)context).getSelectedCourse().size(); i++) {
            if (getItem(position).getId()==((CourseClassificationActivity)context).getSelectedCourse().get(i).getId()){
                cbxName.setChecked(true);
            }
            }
            ((CheckBox) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (singleMulti==PublicStaticData.SINGLE_SELECTION){
                        if(isChecked){
                            Intent intent=new Intent();
                            Bundle bundle =new Bundle();
                            bundle.putString("course",((CheckBox)view).getText().toString());
                            // The result intent carries the tag text under course and the id under
                            // coursethreeId.
                            bundle.putInt("coursethreeId",getItem(position).getId());
                            intent.putExtras(bundle);
                            ((CourseClassificationActivity)context).setResult(Activity.RESULT_OK,intent);
                            ((CourseClassificationActivity)context).finish();
                        }
                    }else if (singleMulti==PublicStaticData.MULTI_SELECTION){
                        if(isChecked){
                            // Checking a tag that is already selected adds nothing, so this path
                            // never adds a second copy of an id.
                            if(!isHave(position)){
                                ((CourseClassificationActivity)context).getSelectedCourse().add(getItem(position));
                            }
                        }else {
                            if(isHave(position)){
                                removeById(getItem(position));
                            }
                        }
                    }
                }
            });

            return view;

    }

    /**
     * Does a linear scan of the activity's selected list comparing ids and stops at the first
     * match; an empty list gives false.
     */
    public boolean isHave(int position){
        boolean isHave=false;
        for (int i = 0; i < ((CourseClassificationActivity)context).getSelectedCourse().size(); i++) {
            if(getItem(position).getId()==((CourseClassificationActivity)context).getSelectedCourse().get(i).getId()){
                isHave=true;
                break;
            }
        }
        return isHave;
    }

    /**
     * Removes only the first entry with the same id and reports whether one was found; the loop
     * breaks right after remove, so the shifted indexes are never used.
     */
    public boolean removeById(ThreeCoursesTypeListBean e){
        boolean success=false;

            for(int i=0;i<((CourseClassificationActivity)context).getSelectedCourse().size();i++){
                if(e.getId()==((CourseClassificationActivity)context).getSelectedCourse().get(i).getId()){
                    ((CourseClassificationActivity)context).getSelectedCourse().remove(i);
                    success=true;
                    break;
                }
            }

        return success;
    }

}
