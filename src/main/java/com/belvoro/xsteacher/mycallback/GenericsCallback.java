/*
 * OkHttp callback that reads the response body as text, logs it, and either returns that text or
 * hands it to the injected serializer for the subclass's declared type.
 */
package com.belvoro.xsteacher.mycallback;

import android.util.Log;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T>
{
    IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator genericsSerializator)
    {
        mGenericsSerializator = genericsSerializator;
    }


    @Override
    public T parseNetworkResponse(Response response,int id) throws IOException
    {
        String string = response.body().string();
        T result = (T) string;
        Log.e("#OkHttpLogTAG#",string);
        // The type comes from the direct subclass's generic superclass, so instances must come
        // from a subclass that fixes T, such as an anonymous new
        // GenericsCallback<Foo>(serializer){}.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A String target returns the raw body without consulting the serializer.
        if (entityClass == String.class) {
            result = (T) string;
        } else {
            result = mGenericsSerializator.transform(string, entityClass);
        }
        return result;
    }
}
