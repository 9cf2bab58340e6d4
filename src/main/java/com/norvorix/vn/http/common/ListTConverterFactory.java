/*
 * Retrofit asks this factory for a converter for each declared return type. The factory looks up a
 * Gson TypeAdapter for that full Type once, and every call then streams the response body through
 * it. Because TypeToken keeps the generic parameters, a List<Foo> return type is parsed as a list
 * of Foo.
 */
package com.norvorix.vn.http.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.norvorix.vn.http.common.gson.GsonTool;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Response converter that reads the JSON body into the declared return type (lists and generic
 * types included) with the app's Gson.
 */
public class ListTConverterFactory extends Converter.Factory {
    private final Gson mGson;

    /**
     * The constructor is private; instances come only from create, which supplies the app's
     * configured Gson.
     */
    private ListTConverterFactory(Gson gson) {
        mGson = gson;
    }

    public static ListTConverterFactory create() {
        return new ListTConverterFactory(GsonTool.buildGson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = mGson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // The body is closed in finally, so its resources are released even when parsing
                // throws.
                try {
                    return adapter.read(mGson.newJsonReader(body.charStream()));
                } finally {
                    body.close();
                }
            }
        };
    }
}
