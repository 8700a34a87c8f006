/*
 * Holds two double amounts, money and freezeMoney, stored independently, so any sum of the two is
 * computed by the reader.
 */
package com.belvoro.xsteacher.entity.myaccount;

public class MyCountInfoBean {
    private double money;
    private double freezeMoney;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(double freezeMoney) {
        this.freezeMoney = freezeMoney;
    }
}
