/*
 * Wraps one CashAccountBaseInfoBean under withdrawAccount; getWithdrawAccount() returns null until
 * setWithdrawAccount() has stored a value.
 */
package com.belvoro.xsteacher.entity.cashbinding;

public class CashAccountInfoBean {
    private CashAccountBaseInfoBean withdrawAccount;

    public CashAccountBaseInfoBean getWithdrawAccount() {
        return withdrawAccount;
    }

    public void setWithdrawAccount(CashAccountBaseInfoBean withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }
}
