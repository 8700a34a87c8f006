/*
 * Holds a head image value and student, grade and class names, stored as set with no checks.
 * head_img keeps an underscore while the others are camelCase, and each accessor name follows its
 * field's spelling.
 */
package com.belvoro.xsteacher.entity.studentinfo;

public class StudentBaseInfoBean {
    private String head_img;
    private String studentName;
    private String gradeName;
    private String className;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
