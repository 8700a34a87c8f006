/*
 * Lists second-level course types, each row holding the type's name above a TagFlowLayout of its
 * third-level types. Each row builds a ThreeLevelClassificationTagAdapter with the same context
 * and selection mode, so the single or multi selection chosen for this list carries down to every
 * tag.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.verified.ThreeCoursesTypeListBean;
import com.belvoro.xsteacher.entity.verified.TwoCoursesTypeListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TwoLevelClassificationAdapter extends BaseAdapter {
	private Context context;
	private int singleMulti= PublicStaticData.SINGLE_SELECTION;
	public TwoLevelClassificationAdapter(Context context) {
		this.context = context;
	}
	public TwoLevelClassificationAdapter(Context context, int singleMulti) {
		super();
		this.context = context;
		this.singleMulti = singleMulti;
	}

	/**
	 * Only the three-argument constructor fills this list; the count, item and view methods read
	 * it directly.
	 */
	private List<TwoCoursesTypeListBean> twoCoursesTypeList;



	public TwoLevelClassificationAdapter(Context context, int singleMulti, List<TwoCoursesTypeListBean> twoCoursesTypeList) {
		super();
		this.context = context;
		this.singleMulti = singleMulti;
		this.twoCoursesTypeList = twoCoursesTypeList;
	}

	@Override
	public int getCount() {
		return twoCoursesTypeList.size();
	}

	@Override
	public Object getItem(int i) {
		return twoCoursesTypeList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// A new row and a new tag adapter are created on every call; the recycled view parameter
		// is not used.
		View itemView = View.inflate(context, R.layout.item_two_level_classification,null);
		TextView txtName = itemView.findViewById(R.id.courseclassification_tv_class);
		txtName.setText(twoCoursesTypeList.get(position).getName());
		List<ThreeCoursesTypeListBean> threeCoursesTypeList = twoCoursesTypeList.get(position).getThreeCoursesTypeList();
		TagFlowLayout flTagFlowLayout = itemView.findViewById(R.id.id_flowlayout);
		// The tag adapter casts the context it is given to CourseClassificationActivity, so it
		// must be that activity.
		ThreeLevelClassificationTagAdapter threeLevelClassificationTagAdapter=new ThreeLevelClassificationTagAdapter(context,singleMulti,threeCoursesTypeList);
		flTagFlowLayout.setAdapter(threeLevelClassificationTagAdapter);
		return itemView;
	}
}
