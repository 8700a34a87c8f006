/*
 * Collects the fields of one course to publish: type and area ids, name, capacity, start and end
 * times, price, address and content, each behind an unchecked getter and setter. The type id and
 * capacity are ints while the area ids are strings, so mixed id kinds travel side by side. An
 * unset instance carries 0 for numbers and null for text.
 */
package com.belvoro.xsteacher.entity.publishcourse;

public class CourseDetailBean {
    private int coursesTypeId;
    private String dictionarySchoolAreaId;
    private String dictionaryMiAreaProvinceid;
    private String dictionaryMiAreaCityid;
    private String courseName;
    /**
     * Capacity is an int with no lower bound here, so 0 or negative values are stored as given.
     */
    private int capacity;
    /**
     * startTime and endTime are separate longs, and nothing here makes endTime later than
     * startTime, so an end of 0 passes with any start.
     */
    private long startTime;
    private long endTime;
    /**
     * A double price that is 0.0 when never set; decimal fractions are held only approximately.
     */
    private double price;
    private String address;
    private String courseContent;

    public int getCoursesTypeId() {
        return coursesTypeId;
    }

    public void setCoursesTypeId(int coursesTypeId) {
        this.coursesTypeId = coursesTypeId;
    }

    public String getDictionarySchoolAreaId() {
        return dictionarySchoolAreaId;
    }

    public void setDictionarySchoolAreaId(String dictionarySchoolAreaId) {
        this.dictionarySchoolAreaId = dictionarySchoolAreaId;
    }

    public String getDictionaryMiAreaProvinceid() {
        return dictionaryMiAreaProvinceid;
    }

    public void setDictionaryMiAreaProvinceid(String dictionaryMiAreaProvinceid) {
        this.dictionaryMiAreaProvinceid = dictionaryMiAreaProvinceid;
    }

    public String getDictionaryMiAreaCityid() {
        return dictionaryMiAreaCityid;
    }

    public void setDictionaryMiAreaCityid(String dictionaryMiAreaCityid) {
        this.dictionaryMiAreaCityid = dictionaryMiAreaCityid;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCourseContent() {
        return courseContent;
    }

    public void setCourseContent(String courseContent) {
        this.courseContent = courseContent;
    }
}
