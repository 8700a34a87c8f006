package com.hyphenate.easeui.mycallback;

/**
 *
 * 返回的实体接口配置
 *
 */
public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
