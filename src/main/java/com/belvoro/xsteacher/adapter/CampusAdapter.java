/*
 * Supplies tag views for a FlowLayout of campuses. Each tag is a freshly inflated item whose root
 * is a TextView showing the campus name.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.campus.CampusBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CampusAdapter extends TagAdapter<CampusBean> {
    private Context context;

    public CampusAdapter(Context context,List<CampusBean> datas) {
        super(datas);
        this.context = context;
    }


    @Override
    public View getView(FlowLayout parent, int position, CampusBean campusBean) {
        // The name is read with getItem(position), which comes from the list passed to the
        // TagAdapter constructor.
        View view = View.inflate(this.context, R.layout.item_campus_area,null);
        ((TextView)view).setText(getItem(position).getName());
        return view;
    }

}
