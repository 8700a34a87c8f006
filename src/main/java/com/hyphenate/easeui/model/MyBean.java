package com.hyphenate.easeui.model;

/**
 * Common answer {code, message, data}; code 0 is success. Each NetBean entity fixes T, so data
 * parses into that bean.
 */
public class MyBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
