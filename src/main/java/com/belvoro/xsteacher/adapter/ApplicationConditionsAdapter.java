/*
 * Lists the conditions for an application, rendering each bean as a sentence whose required value
 * is highlighted in red through Html.fromHtml. setApplicationConditionsList appends to the
 * existing list rather than replacing it. getView inflates a fresh row on every call and does not
 * recycle views.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.applygoodteacher.ApplicationConditionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请条件的适配器
 */

public class ApplicationConditionsAdapter extends BaseAdapter {
    private List<ApplicationConditionsBean> applicationConditionsList;
    private Context context;

    public ApplicationConditionsAdapter(Context context) {
        this.context = context;
        applicationConditionsList = new ArrayList<>();
    }

    public List<ApplicationConditionsBean> getApplicationConditionsList() {
        return applicationConditionsList;
    }

    public void setApplicationConditionsList(List<ApplicationConditionsBean> applicationConditionsList) {
        // Null or empty input leaves the list unchanged; passing the same data twice shows each
        // condition twice.
        if (applicationConditionsList != null && applicationConditionsList.size() > 0) {
            this.applicationConditionsList.addAll(applicationConditionsList);
        }
    }

    @Override
    public int getCount() {
        return (applicationConditionsList != null && applicationConditionsList.size() > 0) ? applicationConditionsList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return (applicationConditionsList != null && applicationConditionsList.size() > 0) ? applicationConditionsList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // convertView is ignored. The cast further down requires the root of the item layout to be
        // a TextView.
        View itemView = View.inflate(context, R.layout.item_application_conditions, null);
        String d_code = applicationConditionsList.get(i).getD_code();
        String d_value = applicationConditionsList.get(i).getD_value();
        // Any code other than the four known ones leaves replacement empty, so that row shows
        // blank text. d_code must be non-null for the equals calls. Example: code C10019 with
        // value 100 yields a sentence with 100 wrapped in a red font tag.
        String replacement = "";
        if (d_code.equals("C10019")) {
            replacement = "已上课时累计达到<font color='#E52D2D'>" + d_value + "</font>课时";
        }
        if (d_code.equals("C10020")) {
            replacement = "班组课时累积达到<font color='#E52D2D'>" + d_value + "</font>课时";
        }
        if (d_code.equals("C10021")) {
            replacement = "学生好评率达到<font color='#E52D2D'>" + d_value + "</font>";
        }
        if (d_code.equals("C10022")) {
            replacement = "续课率达到<font color='#E52D2D'>" + d_value + "</font>";
        }
        ((TextView) itemView).setText(Html.fromHtml(replacement));
        return itemView;
    }

}
