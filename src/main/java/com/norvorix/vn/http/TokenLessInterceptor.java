package com.norvorix.vn.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenLessInterceptor implements Interceptor {

    private final int TOKENCODE = 100007;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Sends the request once and drops the response, then sends it a second time and returns
        // that; TOKENCODE is not used.
        chain.proceed(request).body();
        return chain.proceed(request.newBuilder().build());
    }

}
