/*
 * Describes one student's sign record by a row id, a separate student_id, a name, student_no text
 * and an int sign_type code.
 */
package com.belvoro.xsteacher.entity.signinsignout;

public class SignStudentBean {
    /**
     * id and student_id are separate ints, and nothing here ties one to the other.
     */
    private int id;
    private int student_id;
    private String name;
    /**
     * student_no is text, so leading zeros survive where an int would drop them.
     */
    private String student_no;
    private int sign_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStudent_no() {
        return student_no;
    }

    public void setStudent_no(String student_no) {
        this.student_no = student_no;
    }

    public int getSign_type() {
        return sign_type;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }
}
