/*
 * Describes one course order row: ids, names, a head image name, a creation time and three int
 * status codes, each kept as a private snake_case field behind a plain getter and setter. It
 * implements Serializable, and every field is an int, long or String, so an instance can be copied
 * whole.
 */
package com.belvoro.xsteacher.entity.courselist;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {
    private int id;
    private String course_name;
    private String head_img;
    private String student_name;
    /**
     * A long value whose unit this bean does not fix; 0 means it was never set.
     */
    private long create_time;
    private int course_model;
    private int status;
    /**
     * An int flag rather than a boolean, so any value besides 0 and 1 is stored exactly as given.
     */
    private int is_evaluate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getCourse_model() {
        return course_model;
    }

    public void setCourse_model(int course_model) {
        this.course_model = course_model;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(int is_evaluate) {
        this.is_evaluate = is_evaluate;
    }
}
