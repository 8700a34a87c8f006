/*
 * Describes one withdrawal account by id, type code, holder name and account number, using
 * snake_case fields and accessors. It is Serializable, so an instance can be handed on whole.
 */
package com.belvoro.xsteacher.entity.cashaccount;

import java.io.Serializable;

public class CashAccountBean implements Serializable {
    private String id;
    /**
     * An int code that is 0 when never set; the meaning of each value is not fixed here.
     */
    private int withdraw_type;
    private String person_name;
    private String account_no;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWithdraw_type() {
        return withdraw_type;
    }

    public void setWithdraw_type(int withdraw_type) {
        this.withdraw_type = withdraw_type;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }
}
