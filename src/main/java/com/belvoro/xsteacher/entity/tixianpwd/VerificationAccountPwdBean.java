/*
 * Holds one int flag, is_password, with a plain getter and setter and no range check.
 */
package com.belvoro.xsteacher.entity.tixianpwd;

public class VerificationAccountPwdBean {

    private int is_password;

    public int getIs_password() {
        return is_password;
    }

    public void setIs_password(int is_password) {
        this.is_password = is_password;
    }
}
