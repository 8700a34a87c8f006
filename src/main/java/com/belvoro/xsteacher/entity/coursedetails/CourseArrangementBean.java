/*
 * Holds content text, start and end times as long values, a list of TimeSlotBean entries,
 * selectCoursesType, giveLessonsAddress and an int total. Each field has a plain getter and setter
 * with no checks, so nothing ties startTime to endTime or total to the size of list. Unset fields
 * stay null or 0.
 */
package com.belvoro.xsteacher.entity.coursedetails;

import java.util.List;

public class CourseArrangementBean {
    private String course_content;
    private long    startTime;
    /**
     * The setter keeps the caller's list reference itself, so later changes to that list are
     * visible through getList().
     */
    private List<TimeSlotBean> list;
    private String selectCoursesType;
    private String giveLessonsAddress;
    private long endTime;
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCourse_content() {
        return course_content;
    }

    public void setCourse_content(String course_content) {
        this.course_content = course_content;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getSelectCoursesType() {
        return selectCoursesType;
    }

    public void setSelectCoursesType(String selectCoursesType) {
        this.selectCoursesType = selectCoursesType;
    }

    public String getGiveLessonsAddress() {
        return giveLessonsAddress;
    }

    public void setGiveLessonsAddress(String giveLessonsAddress) {
        this.giveLessonsAddress = giveLessonsAddress;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<TimeSlotBean> getList() {
        return list;
    }

    public void setList(List<TimeSlotBean> list) {
        this.list = list;
    }
}
