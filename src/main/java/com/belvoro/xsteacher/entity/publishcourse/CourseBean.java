/*
 * Pairs one CourseDetailBean in courses with an hour count, a coursesType and a schoolName, each
 * behind a plain getter and setter.
 */
package com.belvoro.xsteacher.entity.publishcourse;

public class CourseBean {
    private CourseDetailBean courses;
    /**
     * Defaults to 0 until set, and nothing stops a negative value.
     */
    private int hour;
    private String coursesType;
    private String schoolName;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCoursesType() {
        return coursesType;
    }

    public void setCoursesType(String coursesType) {
        this.coursesType = coursesType;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public CourseDetailBean getCourses() {
        return courses;
    }

    public void setCourses(CourseDetailBean courses) {
        this.courses = courses;
    }
}
