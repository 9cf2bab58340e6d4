/*
 * Shows a no-network toast on the Android main thread when no connection is available, then
 * forwards the request unchanged. It never blocks or cancels the call, so the request still goes
 * down the chain and can fail there with its own error.
 */
package com.norvorix.vn.http;

import com.norvorix.vn.MainApplication;
import com.norvorix.vn.R;
import com.norvorix.vn.ui.dialog.ZToast;
import com.norvorix.vn.util.ZNetTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 没有网络连接时的intercept
 */
public class NoNetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!ZNetTool.isNetworkAvailable()) {// 如果没有网络，在主线程显示提示信息
            // Interceptors can run off the main thread, so the toast is posted to the main thread
            // through a one-item Observable instead of being shown directly.
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ZToast.normal(MainApplication.getInstance().getResources().getString(R.string.no_network_tip));
                        }
                    });
        }
        Request request = chain.request();
        return chain.proceed(request);
    }
}
