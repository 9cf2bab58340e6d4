/*
 * Declares the Model, View and abstract Presenter for a selection list and for sending a vote,
 * both scoped by type and region code.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.SelectionContainerEntity;
import com.norvorix.vn.entity.SelectionListEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface SelectionContract {
    /**
     * This Model extends the app's BaseModel instead of IMvpModel, so whatever BaseModel declares
     * is also required of implementations.
     */
    interface Model extends BaseModel {
        Flowable<BaseEntity<SelectionListEntity>> getList(String type, String regionCode);

        /**
         * A vote sends the chosen code along with the type and region code.
         */
        Flowable<BaseEntity<SelectionContainerEntity>> sendVote(String code, String type, String regionCode);
    }

    interface View extends IMvpView {
        void sendVote(SelectionContainerEntity data);

        void getList(SelectionListEntity data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * sendVote takes no isRefresh flag, unlike getList.
         */
        public abstract void sendVote(String code, String type, String regionCode);

        public abstract void getList(boolean isRefresh, String type, String regionCode);
    }
}
