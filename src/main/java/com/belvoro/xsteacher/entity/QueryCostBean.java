/*
 * A bean with a single field, a course code string, which is null until set.
 */
package com.belvoro.xsteacher.entity;

public class QueryCostBean {
    private String coursesCode;

    public String getCoursesCode() {
        return coursesCode;
    }

    public void setCoursesCode(String coursesCode) {
        this.coursesCode = coursesCode;
    }
}
