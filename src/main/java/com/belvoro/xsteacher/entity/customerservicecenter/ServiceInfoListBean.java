/*
 * Groups a phone string with a list of AccountRelatedInfoBean entries taken from the
 * accountrelated package, so changing that bean's fields also changes what this list carries.
 */
package com.belvoro.xsteacher.entity.customerservicecenter;

import com.belvoro.xsteacher.entity.accountrelated.AccountRelatedInfoBean;

import java.util.List;

/**
 * 客服中心: the hotline and the common problems (callCenterAccount).
 */
public class ServiceInfoListBean {
    private String phone;
    /**
     * Null until setProblemList is called.
     */
    private List<AccountRelatedInfoBean> problemList;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<AccountRelatedInfoBean> getProblemList() {
        return problemList;
    }

    public void setProblemList(List<AccountRelatedInfoBean> problemList) {
        this.problemList = problemList;
    }
}
