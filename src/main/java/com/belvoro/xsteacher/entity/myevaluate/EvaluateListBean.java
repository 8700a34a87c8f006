/*
 * Holds a list of EvaluateBean with two separate page counts, pages and totalPage, which are set
 * independently and never compared here.
 */
package com.belvoro.xsteacher.entity.myevaluate;

import java.util.List;

public class EvaluateListBean {
    private int pages;
    private int totalPage;
    /**
     * Stored and returned by reference; null until setEvaluate is called.
     */
    private List<EvaluateBean> evaluate;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<EvaluateBean> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<EvaluateBean> evaluate) {
        this.evaluate = evaluate;
    }
}
