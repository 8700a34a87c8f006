/*
 * Holds one student and course record with its start and end times. The setters store each value
 * as given, with no checks or conversion. The times are Strings, so their format and the order of
 * start_time and end_time are left to whoever fills and reads the bean.
 */
package com.belvoro.xsteacher.entity.studentinfo;

public class EvaluateForStudentBean {
    private int student_id;
    private String student_img;
    private String student_name;
    private String course_name;
    /**
     * Nothing here requires end_time to come after start_time.
     */
    private String start_time;
    private String end_time;

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getStudent_img() {
        return student_img;
    }

    public void setStudent_img(String student_img) {
        this.student_img = student_img;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
