/*
 * Builds one lazily created Retrofit service. It reads its base URL from ZSPTool and uses
 * ListTConverterFactory ahead of the Gson converter, RxJava2 call adapters and the OkHttp client
 * from OkHttpHelp. The holder class creates the instance on the first getInstance call. The
 * constructor stores the service in a static field that getApiService returns.
 */
package com.norvorix.vn.http;

import com.norvorix.vn.ApiService;
import com.norvorix.vn.http.common.ListTConverterFactory;
import com.norvorix.vn.http.common.gson.GsonTool;
import com.norvorix.vn.util.ZSPTool;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static ApiService mApiService;//service对象

    /**
     * The JVM initialises SingletonHolder only on first access, so the Retrofit setup runs once,
     * even when several threads call this together.
     */
    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private ApiClient() {
        // The base URL is read once here, so later changes to it do not reach the service already
        // built.
        System.out.println("base url is " + ZSPTool.getBaseApiUrl());
        // Retrofit asks converter factories in the order they were added, so ListTConverterFactory
        // gets the first chance at each type before Gson.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ZSPTool.getBaseApiUrl())
                .addConverterFactory(ListTConverterFactory.create())//自定义的转换器工厂
                .addConverterFactory(GsonConverterFactory.create(GsonTool.buildGson()))//Json转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//Rx
                .client(OkHttpHelp.getInstance().initOkHttpClient(true))
                .build();
        mApiService = mRetrofit.create(ApiService.class);
    }
    //返回服务
    public ApiService getApiService() {
        return mApiService;
    }
}
