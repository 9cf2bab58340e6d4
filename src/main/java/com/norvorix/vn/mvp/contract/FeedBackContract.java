/*
 * Commits user feedback: the presenter takes a Context plus nickname, contact and content, the
 * model sends only the three strings and returns a raw BaseEntity Flowable, and the view receives
 * that BaseEntity itself.
 */
package com.norvorix.vn.mvp.contract;

import android.content.Context;

import com.norvorix.vn.base.BaseEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

/**
 * 意见反馈调用契约
 *
 */

public interface FeedBackContract {
    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model model, View view) {
            super(model, view);
        }

        /**
         * 意见反馈
         */
        public abstract void feedBackCommit(Context context, String nickname, String contact, String content);

    }

    /**
     * Takes no Context; only the presenter receives it.
     */
    interface Model extends IMvpModel {
        /**
         * 意见反馈
         */
        Flowable<BaseEntity> feedBackCommit(String nickname, String contact, String content);
    }

    interface View extends IMvpView {
        /**
         * 意见反馈
         */
        void feedBackCommit(BaseEntity baseEntity);
    }

}
