/*
 * Holds one study material record: an int id, title, double price, type id, name, body text and
 * image names, each behind an unchecked getter and setter.
 */
package com.belvoro.xsteacher.entity.materialofstudy;

/**
 * 学习资料 details (selectDetails). name is the type name; img holds stored image names, comma-separated.
 */
public class StudyMaterialBean {
    private int id;
    private String title;
    /**
     * A double, so a price like 19.9 is held only approximately.
     */
    private double price;
    private String datumTypeId;
    private String name;
    private String content;
    /**
     * Kept as one string; splitting it into single names is left to the reader, and null means
     * none were set.
     */
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDatumTypeId() {
        return datumTypeId;
    }

    public void setDatumTypeId(String datumTypeId) {
        this.datumTypeId = datumTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
