/*
 * Describes one published course row for a paged list: id, name, times, buyer count, capacity,
 * place and three status values, with snake_case fields and accessors. It is Serializable and
 * shares its simple name with the learningmaterial IssueBean, so the import decides which one a
 * file gets.
 */
package com.belvoro.xsteacher.entity.publishcourse;

import java.io.Serializable;

public class IssueBean implements Serializable {
    private int id;
    private String course_name;
    /**
     * Start and end times are strings here, unlike the long times in CourseDetailBean, so they
     * reach the reader in whatever text form they were set.
     */
    private String start_time;
    private String end_time;
    /**
     * buy_count and capacity are separate ints; nothing here keeps buy_count at or below capacity.
     */
    private int buy_count;
    private int capacity;
    private String city_name;
    private String address;
    /**
     * A boolean whose accessor is isIs_excellent, while is_audit and status beside it are int
     * codes.
     */
    private boolean is_excellent;
    private int is_audit;
    private int status;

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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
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

    public boolean isIs_excellent() {
        return is_excellent;
    }

    public void setIs_excellent(boolean is_excellent) {
        this.is_excellent = is_excellent;
    }

    public int getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(int is_audit) {
        this.is_audit = is_audit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
