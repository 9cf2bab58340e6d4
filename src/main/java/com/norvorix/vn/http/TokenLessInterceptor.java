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
        // Sends the request once; only if the response code is TOKENCODE is that response closed
        // and the request sent a second time.
        Response response = chain.proceed(request);
        if (response.code() != TOKENCODE) {
            return response;
        }
        response.close();
        return chain.proceed(request.newBuilder().build());
    }

}
