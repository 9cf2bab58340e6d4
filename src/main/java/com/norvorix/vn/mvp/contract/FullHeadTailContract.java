package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.FullH3T3Entity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Groups the model, view and presenter types for the full head and tail screens.
 */
public interface FullHeadTailContract {
    interface Model extends IMvpModel {
        Flowable<BaseEntity<FullH3T3Entity>> getFullHeadTail(String gameType, String startIssue,
                                                             int cycleNums, String startDate,
                                                             String endDate);
    }

    interface View extends IMvpView {
        /**
         * The view gets only the list part of the response, not the whole entity.
         */
        void getFullHeadTail(List<FullH3T3Entity.ListBean> sampleList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * cycleNums is passed to the Model as an int, and isRefresh stays in the presenter.
         */
        public abstract void getFullHeadTail(boolean isRefresh, String gameType, String startIssue,
                                             int cycleNums, String startDate, String endDate);
    }
}
