/*
 * Stand-in for the okhttputils library, which can't be had: OkHttpUtils.post() builds a real form
 * (or multipart) POST that okhttp3 sends; see PostFormBuilder and RequestCall.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
