/*
 * One teacher-level record: an id, a level count, a stage, a period range with start and end, and
 * an image string. Plain getters and setters apply no checks, including none that period_start is
 * at most period_end.
 */
package com.belvoro.xsteacher.entity;

public class TeacherLevelBean {

    /**
     * The int fields default to 0, so a value that is never set reads as 0, not as missing.
     */
    private int id;
    private int level_count;
    private int level_stage;
    private int period_end;
    private int period_start;
    private String teacherLevelImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel_count() {
        return level_count;
    }

    public void setLevel_count(int level_count) {
        this.level_count = level_count;
    }

    public int getLevel_stage() {
        return level_stage;
    }

    public void setLevel_stage(int level_stage) {
        this.level_stage = level_stage;
    }

    public String getTeacherLevelImg() {
        return teacherLevelImg;
    }

    public void setTeacherLevelImg(String teacherLevelImg) {
        this.teacherLevelImg = teacherLevelImg;
    }

    public int getPeriod_end() {
        return period_end;
    }

    public void setPeriod_end(int period_end) {
        this.period_end = period_end;
    }

    public int getPeriod_start() {
        return period_start;
    }

    public void setPeriod_start(int period_start) {
        this.period_start = period_start;
    }
}
