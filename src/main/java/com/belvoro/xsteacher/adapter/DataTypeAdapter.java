/*
 * Lists study-material types for the user to pick from. Each row is a CheckBox showing the
 * material name. Tapping a row returns the material's id and name to the caller with result code
 * 452 and finishes the screen. The context must be the hosting Activity, since it is cast to
 * Activity.
 */
package com.belvoro.xsteacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.materialofstudy.MaterialBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习资料的适配器
 */

public class DataTypeAdapter extends BaseAdapter {


    private Context context;
    private List<MaterialBean> learningMaterial = new ArrayList<>();

    public DataTypeAdapter(Context context) {
        this.context = context;
    }

    public List<MaterialBean> getLearningMaterial() {
        return learningMaterial;
    }

    public void setLearningMaterial(List<MaterialBean> learningMaterial) {
        // Appends to the current list; null or empty input is ignored.
        if (learningMaterial != null && learningMaterial.size() > 0) {
            this.learningMaterial.addAll(learningMaterial);
        }
    }

    @Override
    public int getCount() {
        return (learningMaterial != null && learningMaterial.size() > 0) ? learningMaterial.size() : 0;
    }

    @Override
    public MaterialBean getItem(int i) {
        return (learningMaterial != null && learningMaterial.size() > 0) ? learningMaterial.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and its root must be a CheckBox for the cast on the
        // next line.
        View itemView = View.inflate(context, R.layout.item_material_type, null);
        ((CheckBox) itemView).setText(learningMaterial.get(i).getName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The id is sent as a String extra, so the receiver must read materialId as text;
                // i is final so the listener uses the position this row was bound with.
                intent.putExtra("materialId", ""+learningMaterial.get(i).getId());
                intent.putExtra("materialName", learningMaterial.get(i).getName());
                ((Activity) context).setResult(452, intent);
                ((Activity) context).finish();
            }
        });
        return itemView;
    }
}
