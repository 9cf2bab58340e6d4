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
 * Groups the model, view and presenter types for Mega statistics.
 */
public interface MegaStatisticsContract {
    interface Model extends IMvpModel {
        /**
         * isRed, ballType and the ball number ints go through as given. What their values mean is
         * set by the server.
         */
        Flowable<BaseEntity<PowerAnalysisCodeEntity>> getMegaContinuous(String gameType, int isRed, int missBallNumber, int ballType, int ballNumber, int count);

        Flowable<BaseEntity<Mega645A7SingleDoubleEntity>> getMegaSingleDoubleList(String gameType, int count);

        Flowable<BaseEntity<Mega645AnalysisEntity>> getMegaPercent(String gameType, int count);
    }

    interface View extends IMvpView {
        void getMegaContinuous(PowerAnalysisCodeEntity data);

        void getMegaSingleDoubleList(Mega645A7SingleDoubleEntity data);

        /**
         * The percent callback gets only the bean list, while the other two get whole entities.
         */
        void getMegaPercent(List<Mega645AnalysisEntity.LotteryInfoBean> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        public abstract void getMegaContinuous(boolean isRefresh, String gameType, int isRed, int missBallNumber, int ballType, int ballNumber, int count);

        /**
         * This call has no isRefresh flag, unlike getMegaContinuous.
         */
        public abstract void getMegaSingleDoubleList(String gameType, int count);

        /**
         * lotteryCycle has no matching Model parameter. It is used inside the presenter.
         */
        public abstract void getMegaPercent(String gameType, int count, int lotteryCycle);
    }
}
