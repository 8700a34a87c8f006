/*
 * Wraps a list of StudentScoreBean in scores; the getter returns the same list reference that the
 * setter stored.
 */
package com.belvoro.xsteacher.entity.studentscore;

import java.util.List;

public class StudentScoreListBean {
    private List<StudentScoreBean> scores;

    public List<StudentScoreBean> getScores() {
        return scores;
    }

    public void setScores(List<StudentScoreBean> scores) {
        this.scores = scores;
    }
}
