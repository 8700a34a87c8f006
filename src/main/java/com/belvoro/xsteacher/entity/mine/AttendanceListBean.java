/*
 * Holds one page of sign-in records: page, conut and totalPage as ints plus a list of SignInBean
 * entries, each with a name, course name and start and end times kept as strings. The outer and
 * inner classes only store and return values, with no checks tying page to totalPage or conut to
 * the list size.
 */
package com.belvoro.xsteacher.entity.mine;

import java.util.List;

public class AttendanceListBean {
    private int page;
    private int conut;
    private int totalPage;
    private List<SignInBean> signIn;

    public int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }
    public int getConut() {
        return conut;
    }
    public int getTotalPage() {
        return  totalPage;
    }
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
    public void setConut(int conut) {
        this.conut = conut;
    }
    public List<SignInBean> getSignIn() {
        return signIn;
    }
    public void setSignIn(List<SignInBean> signIn) {
        this.signIn = signIn;
    }

    /**
     * Declared as a non-static inner class, so each instance carries a hidden reference to an
     * enclosing AttendanceListBean, and code outside must create it through an existing outer
     * instance.
     */
    public class SignInBean {
        private String name;
        private String sign_end_time;
        private String course_name;
        private String sign_start_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSign_end_time() {
            return sign_end_time;
        }

        public void setSign_end_time(String sign_end_time) {
            this.sign_end_time = sign_end_time;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getSign_start_time() {
            return sign_start_time;
        }

        public void setSign_start_time(String sign_start_time) {
            this.sign_start_time = sign_start_time;
        }
    }
}
