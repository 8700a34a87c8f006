/*
 * Describes one BanZu course entry: id, name, counts, place names, school name, start and end
 * times, and the is_excellent flag, kept as private fields with plain accessors. It implements
 * Serializable, so an instance can be passed on whole.
 */
package com.belvoro.xsteacher.entity.signinsignout;

import java.io.Serializable;

public class BanZuBean implements Serializable {
    private int id;
    private String course_name;
    /**
     * number and capacity are separate ints, with no check that number stays within capacity.
     */
    private int number;
    private int capacity;
    private String province_name;
    private String city_name;
    private String address;
    private String schoolName;
    /**
     * Times are longs here, unlike the string times of the publishcourse IssueBean, and 0 means
     * never set.
     */
    private long start_time;
    private long end_time;
    /**
     * Read through is_excellent() rather than an isIs_excellent getter, while the setter is
     * setIs_excellent, so callers must use that exact pair.
     */
    private boolean is_excellent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public boolean is_excellent() {
        return is_excellent;
    }

    public void setIs_excellent(boolean is_excellent) {
        this.is_excellent = is_excellent;
    }
}
