/*
 * Holds one page of DetailedBean rows, with the current page and the total page count as separate
 * ints. Nothing here keeps page at or below totalPage.
 */
package com.belvoro.xsteacher.entity.myaccount;

import java.util.List;

public class DetailedListBean {
    private int page;
    private int totalPage;
    private List<DetailedBean> list;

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

    public List<DetailedBean> getList() {
        return list;
    }

    public void setList(List<DetailedBean> list) {
        this.list = list;
    }
}
