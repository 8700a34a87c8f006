/*
 * Holds a text, a picture count and a picture name, each stored as set.
 */
package com.belvoro.xsteacher.entity.teacherLevel;

public class TeacherDetailsLevelBean {
    private String coursedescribe;
    /**
     * picNum is kept apart from picName; nothing here makes the count match any pictures.
     */
    private int picNum;
    private String picName;

    public String getCoursedescribe() {
        return coursedescribe;
    }

    public void setCoursedescribe(String coursedescribe) {
        this.coursedescribe = coursedescribe;
    }

    public int getPicNum() {
        return picNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }
}
