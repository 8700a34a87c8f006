/*
 * Holds one page of student rows with a total page count, each row a static nested
 * StudentListBean. The outer list is stored and returned by reference.
 */
package com.belvoro.xsteacher.entity.mine;

import java.util.List;

public class MyStudentListBean {
    private int totalPage;
    private List<StudentListBean> studentList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentListBean> studentList) {
        this.studentList = studentList;
    }

    /**
     * Mixes snake_case and camelCase names (head_img, course_name, householderName, coursesId),
     * and each accessor follows its field's spelling exactly, so callers use getHead_img but
     * getCoursesId.
     */
    public static class StudentListBean {
        /**
         * Row id as an int, 0 until set.
         */
        private int id;
        private String head_img;
        private String name;
        private String householderName;
        private String course_name;
        /**
         * An int id kept apart from course_name; nothing here ties the two together.
         */
        private int coursesId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHouseholderName() {
            return householderName;
        }

        public void setHouseholderName(String householderName) {
            this.householderName = householderName;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public int getCoursesId() {
            return coursesId;
        }

        public void setCoursesId(int coursesId) {
            this.coursesId = coursesId;
        }
    }
}
