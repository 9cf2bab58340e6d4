/*
 * Declares the roles for the two-digit head-tail search. The presenter sends lot code, region
 * code, num, week, code and type to the model. It then gives the view a list of
 * TwoHeadTailSearchEntity taken from the returned container.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.TwoH3T3SearchContainerEntity;
import com.norvorix.vn.entity.TwoHeadTailSearchEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface TwoH3T3SearchContract {

    interface View extends IMvpView {

        void get2DSearch(List<TwoHeadTailSearchEntity> list);

    }

    interface Model extends IMvpModel {

        Flowable<BaseEntity<TwoH3T3SearchContainerEntity>> get2DSearch(String lotCode, String regionCode, int num, String week, String code, String type);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * The argument order differs from the distribution contract: here week comes before code
         * and type, matching Model.get2DSearch.
         */
        public abstract void get2DSearch(boolean isRefresh, String lotCode, String regionCode, int num, String week, String code, String type);

    }
}
