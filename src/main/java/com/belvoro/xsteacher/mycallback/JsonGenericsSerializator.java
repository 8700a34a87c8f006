package com.belvoro.xsteacher.mycallback;

import com.google.gson.Gson;

/**
 * Parses the response body with Gson into the callback's entity class.
 */
public class JsonGenericsSerializator implements IGenericsSerializator {
    private Gson gson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return gson.fromJson(response, classOfT);
    }
}
