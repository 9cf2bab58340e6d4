/*
 * Declares the Model, View and abstract Presenter for FullH3T3Entity statistics. The Presenter
 * takes the request, the Model emits a FullH3T3Entity inside BaseEntity, and the View gets a list.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.FullH3T3Entity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface FullHeadTailContract {
    interface Model extends IMvpModel {
        Flowable<BaseEntity<FullH3T3Entity>> getFullHeadTail(String lotCode, String regionCode,
                                                             int num, String week,
                                                             String type);
    }

    /**
     * The View receives List<FullH3T3Entity.ListBean> rather than the whole FullH3T3Entity, so the
     * list has to be taken out of the Model's result before this call.
     */
    interface View extends IMvpView {
        void getFullHeadTail(List<FullH3T3Entity.ListBean> sampleList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * num is passed to the Model as an int, and isRefresh stays in the presenter.
         */
        public abstract void getFullHeadTail(boolean isRefresh, String lotCode, String regionCode,
                                             int num, String week, String type);
    }
}
