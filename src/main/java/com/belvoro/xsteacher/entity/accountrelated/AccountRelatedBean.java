/*
 * Holds one AccountRelatedInfoBean under systemProblem, reached only through its getter and
 * setter; the field stays null until set.
 */
package com.belvoro.xsteacher.entity.accountrelated;

public class AccountRelatedBean {
    private AccountRelatedInfoBean systemProblem;

    public AccountRelatedInfoBean getSystemProblem() {
        return systemProblem;
    }

    public void setSystemProblem(AccountRelatedInfoBean systemProblem) {
        this.systemProblem = systemProblem;
    }
}
