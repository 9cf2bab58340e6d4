/*
 * Supplies the OkHttp client used by the Retrofit setup. The client is configured with the
 * no-network interceptor, connect, read and write timeouts from AppConfig in seconds, and retry on
 * connection failure. The helper itself is a lazily created singleton, but each initOkHttpClient
 * call builds a new client.
 */
package com.norvorix.vn.http;

import com.norvorix.vn.config.AppConfig;
import com.norvorix.vn.util.ZLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * okhttp的插件管理
 */

public class OkHttpHelp {
    //SingletonHolder
    public static OkHttpHelp getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private static class SingletonHolder {
        private static final OkHttpHelp INSTANCE = new OkHttpHelp();
    }
    private OkHttpHelp() {
    }
    /**日志输出*/
    private HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String s) {
            ZLog.e("OkHttp",s);
        }
    };

    /**
     * build okhttp client
     *
     * @param isJson 是否是json格式
     * @return OkHttpClient
     */
    OkHttpClient initOkHttpClient(boolean isJson) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //没网拦截器，没有网络时给出提示
        builder.addInterceptor(new NoNetworkInterceptor());
        // 网络超时时间设置(秒为单位)
        builder.connectTimeout(AppConfig.CONNECTTIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(AppConfig.READTIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(AppConfig.WRITETIMEOUT, TimeUnit.SECONDS);
        //对请求失败进行重试
        builder.retryOnConnectionFailure(true);
        // Each call builds a separate client with its own connection pool and dispatcher.
        return builder.build();
    }
}
