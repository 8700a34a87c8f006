/*
 * Plain holder for a chat user's nickname, account and avatar value. It is filled either field by
 * field through setters or all at once through the three-argument constructor.
 */
package com.hyphenate.easeui.model;

public class HXUserInfo {

    private String userNick;
    private String userAccount;



    public HXUserInfo() {
    }

    public HXUserInfo(String userNick, String userAccount, String userHeadPic) {
        this.userNick = userNick;
        this.userAccount = userAccount;
        this.userHeadPic = userHeadPic;
    }

    /**
     * Declared after the constructors but treated like the other two fields; the no-argument
     * constructor leaves all three null.
     */
    private String userHeadPic;

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

}
