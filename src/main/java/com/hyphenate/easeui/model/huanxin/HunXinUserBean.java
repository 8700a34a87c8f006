/*
 * Wrapper holding one user info object, read and replaced through its accessor pair.
 */
package com.hyphenate.easeui.model.huanxin;

public class HunXinUserBean {

    private HunXinUserInfoBean user;

    public HunXinUserInfoBean getUser() {
        return user;
    }

    public void setUser(HunXinUserInfoBean user) {
        this.user = user;
    }


}
