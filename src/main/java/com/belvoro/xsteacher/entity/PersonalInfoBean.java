/*
 * Holds the teacher profile as plain private values with one getter and setter each; nothing is
 * checked or converted, so a new instance has null strings and sex at 0.
 */
package com.belvoro.xsteacher.entity;

/**
 * The teacher's own profile (personalInfo). sex: 0 unset, 1 男, 2 女; img is the stored image name.
 */
public class PersonalInfoBean {
    private String img;
    private String name;
    private int sex;
    /**
     * Teaching age is kept as text, so any number parsing or range check is left to the code that
     * reads it.
     */
    private String teachAge;
    private String school;
    private String introduce;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTeachAge() {
        return teachAge;
    }

    public void setTeachAge(String teachAge) {
        this.teachAge = teachAge;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
