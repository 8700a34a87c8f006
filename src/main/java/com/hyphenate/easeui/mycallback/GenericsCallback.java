/*
 * Reads an OkHttp response body as text, logs it, and returns either the raw string or an object
 * built by the injected serializer. The target class is taken from the type argument of the
 * concrete subclass, so callers must subclass it with a concrete type, as in new
 * GenericsCallback<Foo>(s){...}.
 */
package com.hyphenate.easeui.mycallback;

import android.util.Log;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 *
 * 给出返回的实体，获取其Class类
 *
 */
public  abstract class GenericsCallback<T> extends Callback<T> {

    IGenericsSerializator mGenericsSerializator;
    public GenericsCallback(IGenericsSerializator serializator)
    {
        mGenericsSerializator = serializator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {

        String string = response.body().string();
        Log.e("#OkHttpLogTAG#", string);

        T bean = (T) string;
        // When the declared type is String, the logged text is returned without calling the
        // serializer.
        Class<T> entityClass = (Class<T>) ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (entityClass == String.class)
            return bean;

        bean = mGenericsSerializator.transform(string, entityClass);
        return bean;
    }


}
