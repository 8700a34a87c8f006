/*
 * Holds a teacher's display fields: name, img, shareUrl, level, school type and teaching age as
 * Strings, plus an excellence boolean and two int flags. Every accessor reads or writes its field
 * directly, with no validation.
 */
package com.belvoro.xsteacher.entity.personalcenter;

public class TeacherHomepageInfoBean {
    private String name;
    private String img;
    /**
     * The accessors are isExcellent() and setExcellent(), so under JavaBean naming the property is
     * called excellent while the field is isExcellent; a mapper that works by fields and one that
     * works by accessors see different names.
     */
    private boolean isExcellent;
    private int is_password;
    /**
     * is_password and isRealSign are ints rather than booleans, and no range is enforced, so any
     * int is kept.
     */
    private int isRealSign;
    private String shareUrl;
    private String teacherSchoolType;
    private String teachAge;
    private String teacherLevel;


    public String getTeacherLevel() {
        return teacherLevel;
    }

    public void setTeacherLevel(String teacherLevel) {
        this.teacherLevel = teacherLevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isExcellent() {
        return isExcellent;
    }

    public void setExcellent(boolean excellent) {
        isExcellent = excellent;
    }

    public int getIs_password() {
        return is_password;
    }

    public void setIs_password(int is_password) {
        this.is_password = is_password;
    }

    public int getIsRealSign() {
        return isRealSign;
    }

    public void setIsRealSign(int isRealSign) {
        this.isRealSign = isRealSign;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTeacherSchoolType() {
        return teacherSchoolType;
    }

    public void setTeacherSchoolType(String teacherSchoolType) {
        this.teacherSchoolType = teacherSchoolType;
    }

    public String getTeachAge() {
        return teachAge;
    }

    public void setTeachAge(String teachAge) {
        this.teachAge = teachAge;
    }
}
