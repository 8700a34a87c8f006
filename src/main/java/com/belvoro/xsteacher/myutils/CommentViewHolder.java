package com.belvoro.xsteacher.myutils;

import android.util.SparseArray;
import android.view.View;

/**
 * Wraps one list row and caches its child look-ups; kept in the row's tag for recycling.
 */
public class CommentViewHolder {
    private View convertView;
    private SparseArray<View> views = new SparseArray<>();

    public CommentViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T FindViewById(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
