/*
 * Holds one page of BanZuBean entries under coursesList, with the current page and the total page
 * count as independent ints that nothing here compares.
 */
package com.belvoro.xsteacher.entity.signinsignout;

import java.util.List;

public class BanZuListBean {
    private int page;
    private int totalPage;
    /**
     * Null until setCoursesList is called.
     */
    private List<BanZuBean> coursesList;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<BanZuBean> getCoursesList() {
        return coursesList;
    }

    public void setCoursesList(List<BanZuBean> coursesList) {
        this.coursesList = coursesList;
    }
}
