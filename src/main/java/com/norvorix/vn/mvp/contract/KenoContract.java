/*
 * Declares the Model, View and abstract Presenter for a Keno screen with three requests: one
 * draw's detail, a paged history that takes a date, and a list of issues. Each Model call emits a
 * BaseEntity-wrapped Flowable, and each result type matches the View callback of the same name.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.KENOAllPeriodsEntity;
import com.norvorix.vn.entity.KenoDetailEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface KenoContract {
    interface Model extends IMvpModel {
        /**
         * The detail call is keyed by a long draw issue.
         */
        Flowable<BaseEntity<KenoDetailEntity>> getLotteryDetail(long preDrawIssue);

        /**
         * The history call is paged.
         */
        Flowable<BaseEntity<KENOAllPeriodsEntity>> getLotteryKenoHistory(int pageNo, int pageSize,
                                                               String date);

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

        public abstract void getLotteryDetail(boolean isRefresh, long preDrawIssue);

        /**
         * The final on date has no effect on implementing classes, because Java ignores final on
         * parameters when it matches overrides.
         */
        public abstract void getLotteryKenoHistory(boolean isRefresh, int pageNo, int pageSize,
                                                   final String date);

        /**
         * Unlike the other two requests, getIssueList takes no arguments and has no isRefresh
         * flag.
         */
        public abstract void getIssueList();
    }
}
