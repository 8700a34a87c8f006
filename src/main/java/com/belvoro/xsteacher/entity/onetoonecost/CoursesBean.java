/*
 * Holds one course record as flat fields: id, course_name, price with its price_type, the yiId,
 * erId and sanId values, and an isAudit int. Each getter returns its field unchanged and each
 * setter overwrites it without checks, so a negative price or an odd isAudit value is kept as
 * given.
 */
package com.belvoro.xsteacher.entity.onetoonecost;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization of this class needs no extra
 * handling.
 */
public class CoursesBean implements Serializable {
    private int id;
    private int price_type;
    private int yiId;
    /**
     * Stored as a double, so decimal amounts such as 0.1 are held as binary approximations.
     */
    private double price;
    private String course_name;
    private int sanId;
    private int erId;
    private int isAudit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public int getYiId() {
        return yiId;
    }

    public void setYiId(int yiId) {
        this.yiId = yiId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getSanId() {
        return sanId;
    }

    public void setSanId(int sanId) {
        this.sanId = sanId;
    }

    public int getErId() {
        return erId;
    }

    public void setErId(int erId) {
        this.erId = erId;
    }

    public int getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(int isAudit) {
        this.isAudit = isAudit;
    }
}
