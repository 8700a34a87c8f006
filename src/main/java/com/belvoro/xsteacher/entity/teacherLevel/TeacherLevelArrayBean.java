/*
 * Outer holder of the teacher level data: a list of TeacherLevelBean, each of which carries its
 * own list of details.
 */
package com.belvoro.xsteacher.entity.teacherLevel;

import java.util.List;

public class TeacherLevelArrayBean {
    private List<TeacherLevelBean> teacherLevel;

    public List<TeacherLevelBean> getTeacherLevel() {
        return teacherLevel;
    }

    public void setTeacherLevel(List<TeacherLevelBean> teacherLevel) {
        this.teacherLevel = teacherLevel;
    }
}
