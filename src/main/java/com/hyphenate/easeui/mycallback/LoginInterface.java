/*
 * Generic callback reporting either an exception or a typed response body.
 */
package com.hyphenate.easeui.mycallback;

/**
 *
 * 登录的时候返回不一样的结果
 *
 */

public interface LoginInterface<T> {
    void onError(Exception e);
    void onResponse(T bodyInfo);
}
