/*
 * Lists organization names in a plain BaseAdapter. Data is appended through setOrganizationList,
 * and getView shows each org_name in a row that is reused through a ViewHolder.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.verified.OrganizationBean;

import java.util.ArrayList;
import java.util.List;

public class OrganizationSelectAdapter extends BaseAdapter{
    /**
     * 机构集合
     */
    private List<OrganizationBean> organizationList = new ArrayList<>();
    private Context context;

    public OrganizationSelectAdapter(Context context) {
        this.context = context;
    }

    public List<OrganizationBean> getOrganizationList() {
        return organizationList;
    }

    /**
     * Appends to the existing list rather than replacing it, so passing the same data twice shows
     * each organization twice; null or empty input leaves the list unchanged.
     */
    public void setOrganizationList(List<OrganizationBean> organizationList) {
        if (organizationList != null && organizationList.size() > 0){
            this.organizationList.addAll(organizationList);
        }
    }

    @Override
    public int getCount() {
        // Reports 0 rows when the list is empty, so getItem is never asked for a row that does not
        // exist.
        return organizationList != null && organizationList.size() > 0 ? organizationList.size() : 0;
    }

    @Override
    public OrganizationBean getItem(int i) {
        return organizationList != null && organizationList.size() > 0 ? organizationList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        // The row layout is inflated only when no recycled view is given, and its holder is stored
        // in the tag so later binds skip findViewById.
        if(view == null){
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_organization_select,null);
            holder.tvOrganization = (TextView) view.findViewById(R.id.organization_tv_organization);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // A null org_name is shown as an empty string rather than passed to setText.
        holder.tvOrganization.setText(getItem(i).getOrg_name() != null ? getItem(i).getOrg_name() : "");
        return view;
    }

    static class ViewHolder {
        TextView tvOrganization;
    }
}
