/*
 * Holds one picture, either as a bitmap in memory or as a URL string. Either one may be null, and
 * nothing checks which of them is set.
 */
package com.belvoro.xsteacher.entity;

import android.graphics.Bitmap;

public class AddPicEntity {
    private Bitmap imgBitmap;
    private String imgUrl ;

    public Bitmap getImgBitmap() {
        return imgBitmap;
    }

    public void setImgBitmap(Bitmap imgBitmap) {
        this.imgBitmap = imgBitmap;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
