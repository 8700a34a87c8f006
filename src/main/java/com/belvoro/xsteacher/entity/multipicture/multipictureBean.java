/*
 * Holds one img string, returned exactly as set and null before that.
 */
package com.belvoro.xsteacher.entity.multipicture;

public class multipictureBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
