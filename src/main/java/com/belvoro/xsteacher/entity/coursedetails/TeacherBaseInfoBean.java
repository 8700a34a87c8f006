/*
 * Holds teacher and course data as flat fields with plain getters and setters and no logic or
 * checks. It keeps two int identifiers, id and teacher_id, that are set independently of each
 * other, and unset fields stay null, 0, 0.0 or false.
 */
package com.belvoro.xsteacher.entity.coursedetails;

public class TeacherBaseInfoBean {
    /**
     * im_name and teacher_school, like every String field here, are null until their setters run.
     */
    private String im_name;
    private String teacher_school;
    private int evaluate;
    // 讲师等级
    private String teacherLevel;
    // 讲师ID
    private int id;
    // 讲师头像
    private String head_img;
    // 讲师课程类别
    private int courses_type_id;
    // 讲师姓名
    private String teacherName;
    // 讲师课程名称
    private String course_name;
    //老师id
    private int teacher_id;
    private String sanName;
    /**
     * Upper-case field name; the setter takes whenLong, so it assigns without this., and the
     * accessors are getWhenLong and setWhenLong.
     */
    private int WhenLong;
    private String yiName;
    private String org_name;
    /**
     * Stored as a double defaulting to 0.0; nothing here checks sign or range.
     */
    private double price;

    /**
     * Because the field is named is_excellent, the boolean getter follows the is-prefix rule and
     * becomes isIs_excellent().
     */
    private boolean is_excellent;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public int getWhenLong() {
        return WhenLong;
    }

    public void setWhenLong(int whenLong) {
        WhenLong = whenLong;
    }

    public String getTeacherLevel() {
        return teacherLevel;
    }

    public void setTeacherLevel(String teacherLevel) {
        this.teacherLevel = teacherLevel;
    }

    public String getYiName() {
        return yiName;
    }

    public void setYiName(String yiName) {
        this.yiName = yiName;
    }

    public int getCourses_type_id() {
        return courses_type_id;
    }

    public void setCourses_type_id(int courses_type_id) {
        this.courses_type_id = courses_type_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public boolean isIs_excellent() {
        return is_excellent;
    }

    public void setIs_excellent(boolean is_excellent) {
        this.is_excellent = is_excellent;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    /**
     * Unlike the other setters, this one names its parameter teacherId, so the value lands in
     * teacher_id; this. is used even though nothing is shadowed.
     */
    public void setTeacher_id(int teacherId) {
        this.teacher_id = teacherId;
    }

    public String getSanName() {
        return sanName;
    }

    public void setSanName(String sanName) {
        this.sanName = sanName;
    }

    public String getIm_name() {
        return im_name;
    }

    public void setIm_name(String im_name) {
        this.im_name = im_name;
    }

    public String getTeacher_school() {
        return teacher_school;
    }

    public void setTeacher_school(String teacher_school) {
        this.teacher_school = teacher_school;
    }
}
