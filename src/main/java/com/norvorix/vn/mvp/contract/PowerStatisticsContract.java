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

/**
 * Groups the model, view and presenter types for Power statistics. It reuses the Mega entities.
 */
public interface PowerStatisticsContract {
    interface Model extends IMvpModel {
        /**
         * Here ballNumber is a String, unlike the int used in the Mega contract. isAll is an int
         * flag.
         */
        Flowable<BaseEntity<PowerAnalysisCodeEntity>> getContinuous(String gameType, int curretnPage, int pageSize, int ballType, String ballNumber, int count, int isAll);

        Flowable<BaseEntity<Mega645AnalysisEntity>> getPercent(String gameType, int count);

        Flowable<BaseEntity<Mega645A7SingleDoubleEntity>> getSingleDoubleList(String gameType, int count);
    }

    interface View extends IMvpView {
        void getPowerContinuous(PowerAnalysisCodeEntity data);

        void getPowerSingleDoubleList(Mega645A7SingleDoubleEntity data);

        /**
         * The percent callback gets only the bean list.
         */
        void getPowerPercent(List<Mega645AnalysisEntity.LotteryInfoBean> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * The arguments match the Model call one to one. isRefresh stays in the presenter.
         */
        public abstract void getContinuous(boolean isRefresh, String gameType, int curretnPage, int pageSize, int ballType, String ballNumber, int count, int isAll);

        /**
         * This call has no isRefresh flag.
         */
        public abstract void getSingleDoubleList(String gameType, int count);

        /**
         * lotteryCycle has no matching Model parameter. It is used inside the presenter.
         */
        public abstract void getPercent(boolean isRefresh, String gameType, int count, int lotteryCycle);
    }
}
