/*
 * Lists third-level course types as check boxes inside a CourseClassificationActivity, whose
 * selected-course list is the shared state every row reads and changes. A row starts checked when
 * its id is already in that list. In single-selection mode, checking a row returns its name and id
 * to the caller and closes the activity. In multi-selection mode, checking adds the item and
 * unchecking removes it, matched by id.
 */
package com.belvoro.xsteacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.CourseClassificationActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.verified.ThreeCoursesTypeListBean;

import java.util.List;

public class ThreeLevelClassificationAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Single selection unless a constructor passes another mode.
	 */
	private int singleMulti= PublicStaticData.SINGLE_SELECTION;
	public ThreeLevelClassificationAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Only the three-argument constructor sets this list; getCount, getItem and getView all read
	 * it.
	 */
	List<ThreeCoursesTypeListBean> threeCoursesTypeList;

	public ThreeLevelClassificationAdapter(Context context,int singleMulti) {
		super();
		this.context = context;
		this.singleMulti = singleMulti;
	}

	public ThreeLevelClassificationAdapter(Context context, int singleMulti, List<ThreeCoursesTypeListBean> threeCoursesTypeList) {
		this.context = context;
		this.singleMulti = singleMulti;
		this.threeCoursesTypeList = threeCoursesTypeList;
	}
	
	@Override
	public int getCount() {
		return threeCoursesTypeList.size();
	}

	@Override
	public Object getItem(int i) {
		return threeCoursesTypeList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertview, ViewGroup viewGroup) {
		// A new row is inflated on every call and convertview is not reused, so each row gets a
		// fresh check box and listener.
		View view = View.inflate(context,R.layout.item_three_level_classification,null);
		CheckBox cbxName = view.findViewById(R.id.three_courses_type_cbx_name);
		cbxName.setText(threeCoursesTypeList.get(position).getName());
		// The context is cast to CourseClassificationActivity here and in the listener, so this
		// adapter only works when created with that activity.
		for (int i = 0; i < ((CourseClassificationActivity)context).getSelectedCourse().size(); i++) {
			if (threeCoursesTypeList.get(position).getId()==((CourseClassificationActivity)context).getSelectedCourse().get(i).getId()){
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
						bundle.putInt("coursethreeId",threeCoursesTypeList.get(position).getId());
						intent.putExtras(bundle);
						((CourseClassificationActivity)context).setResult(Activity.RESULT_OK,intent);
						((CourseClassificationActivity)context).finish();
					}
				}else if (singleMulti==PublicStaticData.MULTI_SELECTION){
					// The isHave check keeps duplicates out of the selected list when a row is
					// checked again.
					if(isChecked){
						if(!isHave(position)){
							((CourseClassificationActivity)context).getSelectedCourse().add(threeCoursesTypeList.get(position));
						}
					}else {
						if(isHave(position)){
							removeById(threeCoursesTypeList.get(position));
						}
					}
				}
			}
		});

		return view;
	}

	public boolean isHave(int position){
		boolean isHave=false;
		for (int i = 0; i < ((CourseClassificationActivity)context).getSelectedCourse().size(); i++) {
			if(threeCoursesTypeList.get(position).getId()==((CourseClassificationActivity)context).getSelectedCourse().get(i).getId()){
				isHave=true;
				break;
			}
		}
		return isHave;
	}

	/**
	 * Matches by id and removes only the first matching entry. It returns
	 * false when none is found.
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
