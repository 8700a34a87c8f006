package com.belvoro.xsteacher.entity.studentscore;

// One point of the score chart: name is the x label, score the value.
public class StudentScoreBean {
    private String name;
    private double score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
