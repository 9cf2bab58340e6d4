/*
 * Flowable subscriber for network calls made through a presenter. onStart shows the view's loading
 * dialog and passes any cached copy of the response to onCache. onNext sends each entity to
 * onSuccess, followed by a cache write, or to onOther, depending on its error code. onError and
 * onComplete hide the loading dialog, subject to the showLoading and closeLoading hooks. Caching
 * works only with the cache-tag constructor, which is also the only constructor that builds mGson.
 */
package com.norvorix.vn.base;

import com.norvorix.vn.http.common.gson.GsonTool;
import com.norvorix.vn.ui.dialog.ZToast;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.cache.ZCacheUtil;
import com.google.gson.Gson;
import com.zdw.common.BasePresenter;

import io.reactivex.subscribers.DisposableSubscriber;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseNetSubscriber<T> extends DisposableSubscriber<T> {
    private BasePresenter mPresenter;
    private String mMessage;
    private boolean showLoading = true;

    public BaseNetSubscriber(BasePresenter presenter) {
        this.mPresenter = presenter;
    }

    public BaseNetSubscriber(BasePresenter presenter, String message) {
        this(presenter);
        this.mMessage = message;
    }

    public BaseNetSubscriber(BasePresenter presenter,boolean show) {
        this(presenter);
        this.showLoading = show;
    }

    //#######缓存使用##########################################
    private String mCacheTag;
    private int mSecond;
    private Gson mGson;

    public BaseNetSubscriber(BasePresenter presenter, String cacheTag,int cacheTime) {
        this(presenter);
        this.mCacheTag = cacheTag;
        this.mSecond = cacheTime;
        this.mGson = GsonTool.buildGson();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is checked first because it may already be detached. A blank message uses
        // showLoading() with no text.
        if(showLoading()&&mPresenter!=null&&mPresenter.isViewAttached()&&mPresenter.getView()!=null){
            if (ZDataTool.isNullString(mMessage)) {
                mPresenter.getView().showLoading();
            } else {
                mPresenter.getView().showLoading(mMessage);
            }
        }
        loadCache();
    }

    protected boolean showLoading(){
        return showLoading;
    }

    @Override
    public void onError(Throwable t) {
        if (mPresenter != null && mPresenter.isViewAttached() && mPresenter.getView() != null&&showLoading()) {
            mPresenter.getView().hideLoading();
        }
        // t.getMessage() may be null; subclasses override onNetError to handle failures.
        onNetError(t.getMessage());
    }

    public void onNetError(String message) {
        if (ZDataTool.isNullString(message)){
        }
    }

    @Override
    public void onComplete() {
        // If closeLoading returns false, the dialog stays up after completion; onError still hides
        // it.
        if (mPresenter != null && mPresenter.isViewAttached() && mPresenter.getView() != null&&showLoading()&&closeLoading()) {
            mPresenter.getView().hideLoading();
        }
    }

    @Override
    public void onNext(T entity) {
        if (entity == null) {
            return;
        }
        // T must be a BaseEntity. Error code 0 means success, and only successful entities are
        // cached, after onSuccess has run.
        if (((BaseEntity) entity).getErrorCode() == 0) {
            onSuccess(entity);
            saveCache(entity);
        }else {
            onOther(entity);
        }
    }

    protected void onOther(T entity) {
        ZToast.show(((BaseEntity) entity).getMessage());
    }

    protected abstract void onSuccess(T entity);

    protected boolean closeLoading(){
        return true;
    }

    private void loadCache() {
        // Without a cache tag mGson is null, so both cache methods return before using it.
        if (ZDataTool.isNullString(mCacheTag)) {
            return;
        }
        String cache = ZCacheUtil.get(mCacheTag);
        if (ZDataTool.isNullString(cache)) {
            return;
        }
        // T is erased at runtime, so the concrete type is read from the subclass declaration.
        Type superType = getClass().getGenericSuperclass();
        // Works only when the concrete class directly extends BaseNetSubscriber with a type
        // argument, as an anonymous subclass does; otherwise nothing is replayed.
        if (!(superType instanceof ParameterizedType)) {
            return;
        }
        Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        T jsonBean = mGson.fromJson(cache, type);
        if (jsonBean == null) {
            return;
        }
        // The whole entity that saveCache stored is passed to onCache.
        onCache(jsonBean);
    }

    private void saveCache(T entity) {
        if (ZDataTool.isNullString(mCacheTag)) {
            return;
        }
        String json = mGson.toJson(entity);
        // Example: cacheTime 60 stores through the three-argument put with 60; a value of 0 or
        // less stores without a time.
        if (mSecond <= 0) {
            ZCacheUtil.put(mCacheTag, json);
        }else {
            ZCacheUtil.put(mCacheTag, json,mSecond);
        }
    }

    protected void onCache(T entity) {
    }
}
