/*
 * Holds page and conut ints and a list of its own SignInBean records with the same four string
 * fields as AttendanceListBean's, but without totalPage. The two SignInBean types are distinct
 * classes, so a list of one cannot be assigned to a field typed with the other.
 */
package com.belvoro.xsteacher.entity.mine;

import java.util.List;

public class AttendanceListListBean {
    private int page;
    private int conut;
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
     * A non-static inner class: every instance holds a reference to an enclosing
     * AttendanceListListBean and can only be built from one.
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
