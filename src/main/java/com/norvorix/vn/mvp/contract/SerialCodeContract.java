/*
 * Declares the view, model and presenter roles for a paged serial-code query. The presenter calls
 * the model's Flowable, which carries a SerialCodeContainerEntity. It then gives the view a flat
 * list of multi-type items together with total and pageCount, so the view never sees the container
 * itself.
 */
package com.norvorix.vn.mvp.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.SerialCodeContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface SerialCodeContract {

    interface View extends IMvpView {

        void getSerialCode(List<MultiItemEntity> list, int total, int pageCount);
    }

    interface Model extends IMvpModel {

        Flowable<BaseEntity<SerialCodeContainerEntity>> getSerialCode(String lotCode, String regionCode, int num, int type, int count, String week, int pageNum, int pageLimit);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * isRefresh is the only argument with no counterpart in Model.getSerialCode; every other
         * argument matches it in order.
         */
        public abstract void getSerialCode(boolean isRefresh, String lotCode, String regionCode, int num, int type, int count, String week, int pageNum, int pageLimit);

    }
}
