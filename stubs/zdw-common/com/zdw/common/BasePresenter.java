// Stand-in for the zdw common MVP library (not served here): the base presenter holding a model and a view.
package com.zdw.common;

import android.content.Context;

import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpPresenter;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.BehaviorProcessor;

/**
 * Holds the model and the view until destroy(). Streams composed with bindToLifecycle() end when
 * the presenter is destroyed or when its view (an MvpAppCompatActivity, MvpFragment or
 * MvpDialogFragment) is destroyed.
 */
public abstract class BasePresenter<V extends IMvpView, M extends IMvpModel> implements IMvpPresenter {

    /**
     * Left for subclasses to set; the base never fills it.
     */
    protected Context mContext;

    private V mView;
    private M mModel;
    private final BehaviorProcessor<Boolean> mDestroyed = BehaviorProcessor.create();

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    /**
     * The view, or null once the presenter is destroyed.
     */
    public V getView() {
        return mView;
    }

    /**
     * The model, or null once the presenter is destroyed.
     */
    public M getModel() {
        return mModel;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public <T> FlowableTransformer<T, T> bindToLifecycle() {
        Flowable<Boolean> viewEnd = LifecycleEnd.signalOf(mView);
        if (viewEnd == null) {
            return LifecycleEnd.until(mDestroyed);
        }
        return LifecycleEnd.until(Flowable.merge(mDestroyed, viewEnd));
    }

    /**
     * Ends the bound streams and lets go of the view and the model. Calling it again does nothing.
     */
    @Override
    public void destroy() {
        if (mDestroyed.hasValue()) {
            return;
        }
        mDestroyed.onNext(true);
        mView = null;
        mModel = null;
    }
}
