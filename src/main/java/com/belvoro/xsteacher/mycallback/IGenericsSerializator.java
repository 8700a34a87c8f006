/*
 * Strategy GenericsCallback uses to turn a response string into the requested class.
 */
package com.belvoro.xsteacher.mycallback;

/**
 * description ：用于将服务端返回的字符串转换为实体类对象（或者你要处理数据的方式）
 *
 */
public interface IGenericsSerializator {

    public <T> T transform(String response, Class<T> classOfT);
}
