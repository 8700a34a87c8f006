/*
 * Wraps a list of CourseNameBean entries, each holding a course_name string and an int course_id.
 */
package com.belvoro.xsteacher.entity.mine;

import java.util.List;

public class SelectByCourseBean {
    private List<CourseNameBean> courseName;

    public List<CourseNameBean> getCourseName() {
        return courseName;
    }

    public void setCourseName(List<CourseNameBean> courseName) {
        this.courseName = courseName;
    }

    /**
     * Declared as an inner class without static, so each instance needs an enclosing
     * SelectByCourseBean and is created as outer.new CourseNameBean().
     */
    public class CourseNameBean {
        private String course_name;
        private int course_id;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }
    }
}
