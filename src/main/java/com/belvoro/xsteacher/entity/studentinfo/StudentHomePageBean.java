/*
 * Groups the data for one student view: a list of CourseOfStudyBean, a StudentBaseInfoBean and a
 * list of EvaluateOfTeacherBean. Each is stored and returned by reference.
 */
package com.belvoro.xsteacher.entity.studentinfo;

import java.util.List;

public class StudentHomePageBean {

    private List<CourseOfStudyBean> courseOfStudyList;
    /**
     * The field named map holds a StudentBaseInfoBean, not a java.util.Map.
     */
    private StudentBaseInfoBean map;
    private List<EvaluateOfTeacherBean> listEvaluate;

    public List<CourseOfStudyBean> getCourseOfStudyList() {
        return courseOfStudyList;
    }

    public void setCourseOfStudyList(List<CourseOfStudyBean> courseOfStudyList) {
        this.courseOfStudyList = courseOfStudyList;
    }

    public StudentBaseInfoBean getMap() {
        return map;
    }

    public void setMap(StudentBaseInfoBean map) {
        this.map = map;
    }

    public List<EvaluateOfTeacherBean> getListEvaluate() {
        return listEvaluate;
    }

    public void setListEvaluate(List<EvaluateOfTeacherBean> listEvaluate) {
        this.listEvaluate = listEvaluate;
    }
}
