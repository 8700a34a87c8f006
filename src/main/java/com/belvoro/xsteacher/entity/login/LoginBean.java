/*
 * Carries the login result: user id, mobile, a token string, imName and two int flags, all set and
 * read through plain accessors with no checks.
 */
package com.belvoro.xsteacher.entity.login;

public class LoginBean {
    private String userId;
    private String mobile;
    private String tokenId;
    private String imName;
    /**
     * isComplete and isRealSign are ints, not booleans, so their getters are named getIsComplete
     * and getIsRealSign, and any value is kept exactly as given.
     */
    private int isComplete;
    private int isRealSign;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getImName() {
        return imName;
    }

    public void setImName(String imName) {
        this.imName = imName;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getIsRealSign() {
        return isRealSign;
    }

    public void setIsRealSign(int isRealSign) {
        this.isRealSign = isRealSign;
    }
}
