/*
 * Carries only a user id string, which is null until setUserId is called.
 */
package com.belvoro.xsteacher.entity.forgetpassword;

public class VerifyVerificationCodeBean {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
