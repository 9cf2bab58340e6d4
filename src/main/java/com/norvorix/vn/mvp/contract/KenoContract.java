package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.KENOAllPeriodsEntity;
import com.norvorix.vn.entity.KenoDetailEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Groups the model, view and presenter types for the Keno screens.
 */
public interface KenoContract {
    interface Model extends IMvpModel {
        /**
         * The detail call is keyed by a long tid.
         */
        Flowable<BaseEntity<KenoDetailEntity>> getLotteryDetail(long tid);

        /**
         * The history call is paged. Several tids go in as one String.
         */
        Flowable<BaseEntity<KENOAllPeriodsEntity>> getLotteryKenoHistory(int page, int pageSize,
                                                               String tids);

        Flowable<BaseEntity<List<String>>> getIssueList();
    }

    interface View extends IMvpView {
        void getLotteryDetail(KenoDetailEntity entity);

        void getLotteryKenoHistory(KENOAllPeriodsEntity entity);

        void getIssueList(List<String> issueList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * The presenter names the id lotteryId. It maps to the Model's tid.
         */
        public abstract void getLotteryDetail(boolean isRefresh, long lotteryId);

        /**
         * The presenter's gameType maps to the Model's tids.
         */
        public abstract void getLotteryKenoHistory(boolean isRefresh, int page, int pageSize,
                                                   final String gameType);

        /**
         * The issue list takes no parameters and has no refresh flag.
         */
        public abstract void getIssueList();
    }
}
