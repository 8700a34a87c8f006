/*
 * Pairs a total page count with a list of CoursesBean, a type that resolves from this same package
 * because no import names it.
 */
package com.belvoro.xsteacher.entity.onetoonecost;

import java.util.List;

public class VipCourseListBean {
    private int totalPage;
    private List<CoursesBean> courses;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }
}
