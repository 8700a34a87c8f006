/*
 * Wraps one page of CashAccountBean entries together with the total page count. getList returns
 * the stored list itself, so edits to that list change this bean.
 */
package com.belvoro.xsteacher.entity.cashaccount;

import java.util.List;

public class AccountListBean {
    private int totalPage;
    private List<CashAccountBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<CashAccountBean> getList() {
        return list;
    }

    public void setList(List<CashAccountBean> list) {
        this.list = list;
    }
}
