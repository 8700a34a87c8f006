/*
 * Holds one studied course as flat fields: course_name, address, head_img, teacherName, the
 * yiName, erName and sanName strings, and start_time and end_time as longs. Each accessor reads or
 * writes its field directly.
 */
package com.belvoro.xsteacher.entity.studentinfo;

public class CourseOfStudyBean {
    /**
     * Stored as a long, like start_time. No check keeps end_time at or after start_time, so an
     * inverted range is stored as given.
     */
    private long end_time;
    private String erName;

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getErName() {
        return erName;
    }

    public void setErName(String erName) {
        this.erName = erName;
    }


    /**
     * These fields are declared after the accessors above, but they are still ordinary instance
     * fields, and their position in the class does not change behaviour.
     */
    private String address;
    private String course_name;
    private String head_img;
    /**
     * Defaults to 0 until set, so an unset pair of times reads as start_time 0 and end_time 0.
     */
    private long start_time;
    private String sanName;
    private String teacherName;
    private String yiName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getYiName() {
        return yiName;
    }

    public void setYiName(String yiName) {
        this.yiName = yiName;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getSanName() {
        return sanName;
    }

    public void setSanName(String sanName) {
        this.sanName = sanName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
