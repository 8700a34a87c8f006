/*
 * Pairs a total page count with a list of IssueBean, which resolves to this package's class
 * because no import names another.
 */
package com.belvoro.xsteacher.entity.learningmaterial;

import java.util.List;

public class LearningMaterialsListBean {
    private int totalPage;
    private List<IssueBean> issue;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<IssueBean> getIssue() {
        return issue;
    }

    public void setIssue(List<IssueBean> issue) {
        this.issue = issue;
    }
}
