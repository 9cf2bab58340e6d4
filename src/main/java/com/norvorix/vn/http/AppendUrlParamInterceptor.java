/*
 * Adds the app's common parameters and a token to outgoing GET and POST requests before passing
 * them down the OkHttp chain. GET requests get them as query parameters. POST bodies are rebuilt
 * by kind: form fields, multipart parts, or, for other bodies, a new form when the body is empty
 * or a merged JSON object otherwise, with the same values also appended to the URL. getParamMap
 * supplies the common values, newUrlBuilder handles the query string and addToken reads the
 * current token from the application context. Any other method, or a POST without a body, is
 * forwarded unchanged.
 */
package com.norvorix.vn.http;

import android.text.TextUtils;

import com.norvorix.vn.MainApplication;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZUiUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class AppendUrlParamInterceptor implements Interceptor {
    //这里的tokenKey就是一个重要的key了
    private final String tokenKey = "token";

    /**
     * post请求时，将公共参数拼接在post的参数中
     *
     * @param chain
     * @return
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Requests are immutable, so every change goes through this builder, and only the built
        // copy is proceeded at the end.
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        if ("GET".equals(request.method())) {//get请求
            HttpUrl.Builder urlBuilder = newUrlBuilder(request);
            builder.url(urlBuilder.build());
        } else if ("POST".equals(request.method())) {//post请求
            RequestBody body = request.body();

            if (body != null) {
                // Form fields are gathered into a map, so a name repeated in the form keeps only
                // its last value, and the rebuilt form loses the original field order.
                if (body instanceof FormBody) {//表单请求
                    FormBody body1 = (FormBody) body;

                    Map<String, String> bodyParams = new HashMap<>();
                    boolean hasToken = false;

                    for (int i = 0, size = body1.size(); i < size; i++) {
                        bodyParams.put(body1.name(i), body1.value(i));
                        if (tokenKey.equals(body1.name(i)))
                            hasToken = true;
                    }
                    // A token field already sent is kept as is; only a missing one is filled from
                    // the application context.
                    if (!hasToken) {//如果这里没有找到token
                        addToken(bodyParams);
                    }
                    // putAll runs after the token step, so a form field named ver, langid,
                    // currencyid or sign is overwritten by the common value. For example, fields
                    // a=5 and ver=3 become a=5 and ver=1, plus token, langid, currencyid and sign.
                    Map<String, String> paramMap = getParamMap();

                    if (paramMap != null)
                        bodyParams.putAll(paramMap);

                    FormBody.Builder paramBuilder = new FormBody.Builder();
                    for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                        paramBuilder.add(entry.getKey(), entry.getValue());
                    }
                    //重新拼装请求
                    builder.method(request.method(), paramBuilder.build());
                } else if (body instanceof MultipartBody) {//文件上传
                    // The rebuilt body is always typed multipart/form-data, whatever the original
                    // subtype was.
                    MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    boolean hasToken = false;
                    List<MultipartBody.Part> oldParts = ((MultipartBody) body).parts();
                    // This is the header value OkHttp generates for a form field named token; an
                    // old part whose first header equals it counts as the token part.
                    Headers token2 = MultipartBody.Part.createFormData(tokenKey, "null").headers();
                    String token2Headers = token2.value(0);
                    for (MultipartBody.Part oldPart : oldParts) {
                        multiBuilder.addPart(oldPart);
                        // A part without headers is still copied but cannot be matched as the
                        // token part.
                        if (oldPart.headers() == null)
                            continue;
                        String headerValue = oldPart.headers().value(0);
                        if (token2Headers.equals(headerValue)) {//说明已含token
                            hasToken = true;
                        }
                    }

                    // Unlike the form branch, the common values are appended as extra parts, so an
                    // existing part with the same name stays and is sent twice.
                    Map<String, String> paramMap = getParamMap();
                    if (!hasToken && paramMap != null) {
                        addToken(paramMap);
                    }
                    for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                        multiBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                    }

                    builder.post(multiBuilder.build());
                } else {
                    // Any other body is read fully into memory and decoded as UTF-8 text to decide
                    // how to rebuild it.
                    Buffer requestBufferOld = new Buffer();
                    //写入到buffer
                    body.writeTo(requestBufferOld);
                    String oldParamsJson = requestBufferOld.readString(Charset.forName("UTF-8"));
                    // An empty body is replaced by a form holding only the token and the common
                    // values, so the original content type is dropped.
                    if (TextUtils.isEmpty(oldParamsJson)) {//提交的数据为空时改为表单提交
                        FormBody.Builder paramBuilder = new FormBody.Builder();

                        Map<String, String> bodyParams = new HashMap<>();

                        addToken(bodyParams);

                        Map<String, String> paramMap = getParamMap();
                        if (paramMap != null)
                            bodyParams.putAll(paramMap);

                        for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                            paramBuilder.add(entry.getKey(), entry.getValue());
                        }
                        //重新拼装请求
                        builder.method(request.method(), paramBuilder.build());
                    } else {
                        /** Json数据请求*/
                        HttpUrl.Builder urlBuilder = newUrlBuilder(request);
                        // The JSON branch also appends the common values to the URL, along with
                        // the token when the query lacks one.
                        if (urlBuilder != null) {
                            builder.url(urlBuilder.build());
                        }
                        String oldJson = oldParamsJson;

                        try {
                            JSONObject oldJsonParams = new JSONObject(oldJson);
                            // Common values overwrite keys of the same name inside the JSON
                            // object.
                            for (Map.Entry<String, String> entry : getParamMap().entrySet()) {
                                oldJsonParams.put(entry.getKey(), entry.getValue());
                            }
                            // isNull is true when the key is absent or holds JSON null, so only
                            // then is the token inserted.
                            if (oldJsonParams.isNull(tokenKey)) {
                                oldJsonParams.put(tokenKey, MainApplication.getInstance().getToken());
                            }
                            oldJson = oldJsonParams.toString();
                        } catch (JSONException e) {
                            // If the text is not a JSON object, the error is logged and oldJson
                            // still holds the original text, so the body goes out as it came, with
                            // only the URL changed.
                            ZLog.e("OkHttpHelp", e);
                        }

                        // The new body keeps the original content type, so the media type survives
                        // the rewrite.
                        MediaType jsonMediaType = body.contentType();
                        RequestBody requestBody = RequestBody.create(jsonMediaType, oldJson);
                        builder.method(request.method(), requestBody);
                    }
                }
            }
        }
        // Requests that are neither GET nor POST, and POSTs with a null body, reach here with the
        // builder untouched.
        return chain.proceed(builder.build());
    }

    /**
     * 公共参数
     */
    public Map<String, String> getParamMap() {
        // A fresh map is returned on each call and never null, so callers may add the token to it
        // without affecting later requests.
        Map<String, String> params = new HashMap<>();
        params.put("ver", "1");
        params.put("langid", "1");
        params.put("currencyid", "1");
        params.put("sign", "1");
        return params;
    }

    /**
     * Builds on the existing URL; addQueryParameter appends, so a key already in the query gains a
     * second value instead of being replaced.
     */
    private HttpUrl.Builder newUrlBuilder(Request request) {
        HttpUrl.Builder oldBuilder = request.url().newBuilder();
        Map<String, String> paramMap = getParamMap();

        // Only a token already present in the query stops one from being added.
        String tokenValue = request.url().queryParameter(tokenKey);

        if (tokenValue == null) {
            if (paramMap == null) {
                paramMap = new HashMap<>();
            }
            addToken(paramMap);
        }

        if (paramMap != null && !paramMap.isEmpty()) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                oldBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return oldBuilder;
    }

    /**
     * Writes the token under tokenKey, replacing any value the map already holds for that key.
     */
    private void addToken(Map<String, String> paramMap) {
        //设置带上token
        paramMap.put(tokenKey, ZUiUtils.getApplicationContext().getToken());
    }
}
