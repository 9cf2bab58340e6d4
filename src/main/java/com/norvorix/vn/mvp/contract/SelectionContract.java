package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.SelectionContainerEntity;
import com.norvorix.vn.entity.SelectionListEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

/**
 * Groups the selection and vote types. The Model extends BaseModel rather than IMvpModel directly.
 */
public interface SelectionContract {
    interface Model extends BaseModel {
        Flowable<BaseEntity<SelectionListEntity>> getList(String lotteryId, String lotteryissue);

        /**
         * A vote sends the user name along with the lottery id and issue.
         */
        Flowable<BaseEntity<SelectionContainerEntity>> sendVote(String userName, String lotteryId, String lotteryissue);
    }

    interface View extends IMvpView {
        void sendVote(SelectionContainerEntity data);

        void getList(SelectionListEntity data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * This call has no isRefresh flag, unlike getList.
         */
        public abstract void sendVote(String userName, String lotteryId, String lotteryissue);

        public abstract void getList(boolean isRefresh, String lotteryId, String lotteryissue);
    }
}
