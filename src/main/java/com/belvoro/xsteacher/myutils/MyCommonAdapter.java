/*
 * Base adapter for ListView and GridView rows. Subclasses only implement setDate. getView inflates
 * the resid layout for a new row, or reuses a recycled row, and then hands the row's
 * CommentViewHolder and position to setDate.
 */
package com.belvoro.xsteacher.myutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over the caller's own list (kept by reference, so clear/addAll + notifyDataSetChanged
 * works); rows are inflated from resid and recycled with a CommentViewHolder.
 */
public abstract class MyCommonAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected Context mContext;
    private int resid;

    public MyCommonAdapter(List<T> list, Context mContext, int resid) {
        this.list = list;
        this.mContext = mContext;
        this.resid = resid;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(resid, parent, false);
            holder = new CommentViewHolder(convertView);
        } else {
            // A recycled row's holder is read back from its tag, so that tag must hold a
            // CommentViewHolder.
            holder = (CommentViewHolder) convertView.getTag();
        }
        // setDate runs for new and recycled rows alike, so it must set every view it uses.
        setDate(holder, position);
        return convertView;
    }

    public abstract void setDate(CommentViewHolder holder, int position);
}
