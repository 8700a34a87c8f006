/*
 * Wraps one MyCountInfoBean in the finance field, with a plain getter and setter as its only
 * logic.
 */
package com.belvoro.xsteacher.entity.myaccount;

//我的账户
public class MyCountBean {
    private MyCountInfoBean finance;

    public MyCountInfoBean getFinance() {
        return finance;
    }

    public void setFinance(MyCountInfoBean finance) {
        this.finance = finance;
    }
}
