/*
 * Holds a level, a text and a creation time, each stored exactly as set.
 */
package com.belvoro.xsteacher.entity.studentinfo;

public class EvaluateOfTeacherBean {
    private int level;
    private String content;
    /**
     * A long rather than a formatted string, unlike the times in EvaluateForStudentBean; its unit
     * is not fixed here.
     */
    private long create_time;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
