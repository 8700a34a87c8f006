package com.hyphenate.easeui.mycallback;

/**
 *
 * 实名认证之后的监听
 *
 */
public interface OnRealNameAuthenticationListener {
    /**
     *
     * @param isSuccess true 是成功，false是失败
     */
    void onAuthenticationListener(boolean isSuccess);
}
