/*
 * Wraps a list of TeacherLevelBean held in the teacherLevel field. The accessors hand out the list
 * itself without copying, so callers share it, and it is null until set.
 */
package com.belvoro.xsteacher.entity;

import java.util.List;

public class TeacherLevelArrayBean {
    private List<TeacherLevelBean> teacherLevel;

    public List<TeacherLevelBean> getTeacherLevelBean() {
        return teacherLevel;
    }

    public void setTeacherLevelBean(List<TeacherLevelBean> teacherLevel) {
        this.teacherLevel = teacherLevel;
    }
}
