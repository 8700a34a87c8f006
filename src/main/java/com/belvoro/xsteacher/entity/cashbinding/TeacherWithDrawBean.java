/*
 * Pairs a double balance with a CashAccountBaseInfoBean under usersWithdrawAccount, the same
 * account type that CashAccountInfoBean wraps as withdrawAccount.
 */
package com.belvoro.xsteacher.entity.cashbinding;

public class TeacherWithDrawBean {
    /**
     * Defaults to 0.0 when never set.
     */
    private double balance;
    private CashAccountBaseInfoBean usersWithdrawAccount;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public CashAccountBaseInfoBean getUsersWithdrawAccount() {
        return usersWithdrawAccount;
    }

    public void setUsersWithdrawAccount(CashAccountBaseInfoBean usersWithdrawAccount) {
        this.usersWithdrawAccount = usersWithdrawAccount;
    }
}
