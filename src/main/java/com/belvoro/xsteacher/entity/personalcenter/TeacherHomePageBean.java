/*
 * Wraps one TeacherHomepageInfoBean in the teacher field; the getter and setter are its only
 * logic.
 */
package com.belvoro.xsteacher.entity.personalcenter;

public class TeacherHomePageBean {
    private TeacherHomepageInfoBean teacher;

    public TeacherHomepageInfoBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherHomepageInfoBean teacher) {
        this.teacher = teacher;
    }
}
