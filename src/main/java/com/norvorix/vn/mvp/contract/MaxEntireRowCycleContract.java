package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.MaxEntireRowCycleEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

/**
 * Groups the model, view and presenter types for the Max entire row cycle screen.
 */
public interface MaxEntireRowCycleContract {

    interface Model extends IMvpModel {
        Flowable<BaseEntity<MaxEntireRowCycleEntity>> getMaxEntireRowCycle(String gameType, String startIssue, String endIssue, String startDate, String endDate);
    }

    interface View extends IMvpView {
        void getMaxEntireRowCycle(MaxEntireRowCycleEntity data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * The presenter's parameter names differ from the Model's issue and date ones. Only their
         * order links them to the Model call.
         */
        public abstract void getMaxEntireRowCycle(boolean isRefresh, String gameType, String lotteryNumber, String cycleNumber, String leaveDate, String status);
    }
}
