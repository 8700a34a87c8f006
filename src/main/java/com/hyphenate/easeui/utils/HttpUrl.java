/*
 * Server address constants. The derived paths concatenate URL at class load, so reassigning URL
 * later leaves them unchanged.
 */
package com.hyphenate.easeui.utils;

public class HttpUrl {
    public static String URL = "https://203.0.113.10:85";
    public static String IMG_URL = URL + "/findteacher/upload/upload/";

    /**
     * 根据老师的id获取环信的帐号，密码信息
     */
    public static String getHXAccountInfo = URL + "/findteacher/user/imName";


}
