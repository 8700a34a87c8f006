/*
 * Pairs a total page count with a list of this package's IssueBean, the course row, because no
 * import brings in another.
 */
package com.belvoro.xsteacher.entity.publishcourse;

import java.util.List;

public class IssueCourseListBean {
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
