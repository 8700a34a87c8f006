/*
 * Pairs a CourseArrangementBean under courseContent with a TeacherBaseInfoBean held in a field
 * named map, which is a plain bean and not a Map; both stay null until set.
 */
package com.belvoro.xsteacher.entity.coursedetails;

public class CourseDetailsBean {
    private CourseArrangementBean courseContent;
    private TeacherBaseInfoBean map;

    public CourseArrangementBean getCourseContent() {
        return courseContent;
    }

    public void setCourseContent(CourseArrangementBean courseContent) {
        this.courseContent = courseContent;
    }

    public TeacherBaseInfoBean getMap() {
        return map;
    }

    public void setMap(TeacherBaseInfoBean map) {
        this.map = map;
    }
}
