package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.FullPercentContainerEntity;
import com.norvorix.vn.entity.FullPercentMissContainerEntity;
import com.norvorix.vn.entity.FullPrizePercentEntity;
import com.norvorix.vn.entity.FullPrizePercentMissEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Groups the model, view and presenter types for the full percent screens.
 */
public interface FullPercentContract {
    interface Model extends IMvpModel {
        /**
         * Here cycleNums is a String, unlike the int used by other contracts, and statisticType is
         * an int.
         */
        Flowable<BaseEntity<FullPercentContainerEntity>> getPercentList(String gameType,
                                                                        String startIssue,
                                                                        String endIssue,
                                                                        String cycleNums,
                                                                        int statisticType,
                                                                        String numberType);

        /**
         * The miss percent call has no cycle or statistic parameters.
         */
        Flowable<BaseEntity<FullPercentMissContainerEntity>> getMissPercentList(String gameType,
                                                                                String startIssue,
                                                                                String endIssue,
                                                                                String numberType);
    }

    interface View extends IMvpView {
        void getPercentData(List<FullPrizePercentEntity> list);

        void getPercentMissData(List<FullPrizePercentMissEntity> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * This overload takes an int issueRange where the Model expects String cycleNums and an
         * int statisticType, so the presenter must convert and fill these in.
         */
        public abstract void getPercentList(boolean isRefresh, String gameType, String startIssue,
                                            int issueRange,
                                            String numberType);

        /**
         * This overload carries a startTime that the Model call has no parameter for.
         */
        public abstract void getPercentList(boolean isRefresh, String gameType, String startIssue,
                                            String endIssue,
                                            String startTime, int statisticType,
                                            String numberType);

        /**
         * The presenter calls this parameter actType, while the Model calls the matching one
         * numberType.
         */
        public abstract void getMissPercentList(boolean isRefresh, String gameType,
                                                String startIssue,String endIssue,
                                                String actType);
    }
}
