package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.TwoH3T3DistributedContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

/**
 * Contract for the two-digit head and tail distribution grid.
 */
public interface TwoH3T3DistributedContract {

    interface View extends IMvpView {

        /**
         * The view gets a two-dimensional grid of cell strings and a total, not entity objects.
         */
        void get2DDistributed(String[][] value, int total);

    }

    interface Model extends IMvpModel {

        /**
         * pageNO is sent as a string, unlike the int page numbers in other contracts.
         */
        Flowable<BaseEntity<TwoH3T3DistributedContainerEntity>> get2DDistributed(String skey, String daterange, int target, String p, String n, String pageNO);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * titles is passed to the presenter only, to build the grid header; the model never
         * receives it.
         */
        public abstract void get2DDistributed(boolean isRefresh, String skey, String daterange, int target, String p, String n, String pageNO, String[] titles);

    }
}
