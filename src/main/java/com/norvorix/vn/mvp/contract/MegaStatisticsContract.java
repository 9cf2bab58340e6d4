/*
 * Declares the Model, View and abstract Presenter for three Mega statistics: a paged
 * continuous-number query, a single/double list and a percentage list, all keyed by week and num.
 * Each Model call emits a BaseEntity-wrapped Flowable, and the View has one callback for each
 * request.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface MegaStatisticsContract {
    interface Model extends IMvpModel {
        /**
         * num, type, count and the paging ints go through as given. What their values mean is set
         * by the server.
         */
        Flowable<BaseEntity<PowerAnalysisCodeEntity>> getMegaContinuous(String week, int num, int type, int count, int pageNum, int pageLimit);

        Flowable<BaseEntity<Mega645A7SingleDoubleEntity>> getMegaSingleDoubleList(String week, int num);

        Flowable<BaseEntity<Mega645AnalysisEntity>> getMegaPercent(String week, int num);
    }

    /**
     * Only getMegaPercent narrows the Model result to its LotteryInfoBean list. The other two
     * callbacks take the entity types the Model emits.
     */
    interface View extends IMvpView {
        void getMegaContinuous(PowerAnalysisCodeEntity data);

        void getMegaSingleDoubleList(Mega645A7SingleDoubleEntity data);

        void getMegaPercent(List<Mega645AnalysisEntity.LotteryInfoBean> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        public abstract void getMegaContinuous(boolean isRefresh, String week, int num, int type, int count, int pageNum, int pageLimit);

        /**
         * Unlike getMegaContinuous, this method and getMegaPercent take no isRefresh flag.
         */
        public abstract void getMegaSingleDoubleList(String week, int num);

        /**
         * megaSort has no matching Model parameter. It is used inside the presenter.
         */
        public abstract void getMegaPercent(String week, int num, int megaSort);
    }
}
