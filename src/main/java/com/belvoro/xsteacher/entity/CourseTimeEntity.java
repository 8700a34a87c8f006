package com.belvoro.xsteacher.entity;

/**
 * One time slot of a weekday, start and end as "HH:mm". Built locally, not a server bean.
 */
public class CourseTimeEntity {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
