/*
 * Holds the same account data as CashAccountBean under camelCase names, plus a mobile number. It
 * is not Serializable and shares no type with CashAccountBean, so converting between the two means
 * copying field by field.
 */
package com.belvoro.xsteacher.entity.cashbinding;

public class CashAccountBaseInfoBean {
    private String id;
    private int withdrawType;
    private String personName;
    private String accountNo;
    /**
     * The spelling userMoblie is used by the field and by both accessors, so a rename has to
     * change all three together.
     */
    private String userMoblie;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getUserMoblie() {
        return userMoblie;
    }

    public void setUserMoblie(String userMoblie) {
        this.userMoblie = userMoblie;
    }
}
