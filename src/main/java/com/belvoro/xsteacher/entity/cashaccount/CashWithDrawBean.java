/*
 * Bundles price, accountNo and withdrawType into one object through getters and setters, with no
 * checks on any value.
 */
package com.belvoro.xsteacher.entity.cashaccount;

public class CashWithDrawBean {
    /**
     * Stored as a double and defaults to 0.0; no range or sign is enforced here.
     */
    private double price;
    private String accountNo;
    private int withdrawType;

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
