/*
 * Holds one page of course content rows together with a total page count. The rows are the static
 * nested ClassContentBean, so they can be created without an outer instance.
 */
package com.belvoro.xsteacher.entity.mine;

import java.util.List;

public class CourseContentBean {
    private int totalPage;
    private List<ClassContentBean> classContent;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ClassContentBean> getClassContent() {
        return classContent;
    }

    public void setClassContent(List<ClassContentBean> classContent) {
        this.classContent = classContent;
    }

    /**
     * Static nested row holding course name, content and time, all as strings.
     */
    public static class ClassContentBean {
        private String course_name;
        private String course_content;
        /**
         * Unlike the long times in the other beans, this time is a String, so its format is
         * whatever the setter was given.
         */
        private String create_time;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_content() {
            return course_content;
        }

        public void setCourse_content(String course_content) {
            this.course_content = course_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
