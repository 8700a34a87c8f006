/*
 * Middle layer of the teacher level data. It holds a list of TeacherDetailsLevelBean, which stays
 * null until setDetailTeacherLevel is called.
 */
package com.belvoro.xsteacher.entity.teacherLevel;

import java.util.List;

public class TeacherLevelBean {
    private List<TeacherDetailsLevelBean> detailTeacherLevel;

    public List<TeacherDetailsLevelBean> getDetailTeacherLevel() {
        return detailTeacherLevel;
    }

    public void setDetailTeacherLevel(List<TeacherDetailsLevelBean> detailTeacherLevel) {
        this.detailTeacherLevel = detailTeacherLevel;
    }
}
