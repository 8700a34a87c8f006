/*
 * Backs a grid of picked images. The list starts with a single add tile built from a bundled
 * bitmap, and addItem inserts each new picture just before that last slot. getView inflates or
 * reuses a row and hands it to fillView. fillView draws either the entity's in-memory bitmap or a
 * remote image loaded by Glide, and styles the final position as the add tile: no delete icon,
 * image fit-centered.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.AddPicEntity;
import com.belvoro.xsteacher.myutils.HttpUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片的适配器
 */

public class AddImageGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the pictures followed by the add tile; addItem and fillView both treat position
     * size()-1 as the add tile.
     */
    private List<AddPicEntity> imgList = new ArrayList<>();

    /**
     * Seeds the list with an entity that has a bitmap but no URL, so fillView shows it straight
     * from memory.
     */
    public AddImageGridViewAdapter(Context context) {
        this.context = context;
        //点击的实体
        AddPicEntity addPic = new AddPicEntity();
        addPic.setImgBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.currency_tableview_uploadpicture));
        //最后一项，带有+号
        imgList.add(addPic);

    }

    @Override
    public int getCount() {
        return imgList != null && imgList.size() > 0 ? imgList.size() : 0;
    }

    @Override
    public AddPicEntity getItem(int i) {
        return imgList != null && imgList.size() > 0 ? imgList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void addItem(AddPicEntity addPic) {
        if (addPic != null) {
            // Inserting at size()-1 keeps the add tile last: with [a, +], adding b gives [a, b,
            // +]. The list must not be empty here, or the index is -1 and ArrayList throws.
            imgList.add(imgList.size() - 1, addPic);
        }
    }

    /**
     * 在adapter中绑定的数据集上直接修改数据，刷新adapter前确保adapter中的数据集已经改变
     *
     * @param imgList            要添加的图片
     * @param isClearAdapterList 是否先清空adapter中的数据
     */
    public void addAll(List<AddPicEntity> imgList, boolean isClearAdapterList) {
        // Clearing also drops the add tile; without clearing, the new items are appended after the
        // current last element.
        if (isClearAdapterList) {
            this.imgList.clear();
        }
        if (imgList != null && imgList.size() > 0) {
            this.imgList.addAll(imgList);
        }
    }

    public void removeItem(int position) {
        // Positions match getView positions, so removing position size()-1 removes the add tile
        // itself.
        imgList.remove(position);
    }

    public void removeAll() {
        imgList.clear();
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null convertview means no recycled row is available, so the layout is inflated and its
        // views are cached in a ViewHolder tag.
        if (convertview == null) {
            viewHolder = new ViewHolder();
            convertview = View.inflate(context, R.layout.item_add_image, null);
            viewHolder.ivAddImg = (ImageView) convertview.findViewById(R.id.iv_item);
            viewHolder.ivDelete = (ImageView) convertview.findViewById(R.id.iv_delete);
            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }
        if (null != viewHolder) {
            fillView(viewHolder, position);
        }
        return convertview;
    }

    private void fillView(ViewHolder viewHolder, final int position) {
        // Entities that carry a bitmap (the add tile, or pictures picked locally) are shown
        // directly; the rest load IMG_URL plus the entity's URL, with the placeholder shown while
        // loading and on error.
        if (imgList.get(position).getImgBitmap() != null) {
            viewHolder.ivAddImg.setImageBitmap(imgList.get(position).getImgBitmap());
        } else {
            Glide.with(context)
                    .load(HttpUrl.IMG_URL + imgList.get(position).getImgUrl())
                    .placeholder(R.mipmap.placeholder_specialevents_small)
                    .error(R.mipmap.placeholder_specialevents_small).into(viewHolder.ivAddImg);
        }
        // Both branches set visibility and scale type, because a recycled row keeps the values set
        // for its previous position.
        if (position == imgList.size() - 1) {
            viewHolder.ivDelete.setVisibility(View.GONE);
            viewHolder.ivAddImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            viewHolder.ivAddImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    class ViewHolder {
        ImageView ivAddImg;
        ImageView ivDelete;
    }
}
