/*
 * Sends a vote and loads the selection list through the model. Each handler passes the result on
 * only when it is non-null and a view is attached; otherwise nothing happens. sendVote uses the
 * base subscriber without a loading flag, while getList forwards isLoading.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.SelectionContainerEntity;
import com.norvorix.vn.entity.SelectionListEntity;
import com.norvorix.vn.mvp.contract.SelectionContract;

/**
 * desc:精选
 */
public class SelectionPresenter extends SelectionContract.Presenter {

    public SelectionPresenter(SelectionContract.Model mModel, SelectionContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void sendVote(String code, String type, String regionCode) {
        // With no model the vote is not sent and the view gets no callback.
        if (null == getModel()) return;
        ((SelectionContract.Model) getModel()).sendVote(code, type, regionCode).compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<SelectionContainerEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<SelectionContainerEntity> baseEntity) {
                        // A null result produces no callback, so the view keeps its current state.
                        if (baseEntity.getResult() != null) {
                            if (getView() != null) getView().sendVote(baseEntity.getResult());
                        }
                    }
                });
    }

    @Override
    public void getList(boolean isLoading, String type, String regionCode) {
        // With no model the list is not requested.
        if (null == getModel()) return;
        ((SelectionContract.Model) getModel()).getList(type, regionCode).compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<SelectionListEntity>>(this, isLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<SelectionListEntity> baseEntity) {
                        if (baseEntity.getResult() != null) {
                            if (getView() != null) getView().getList(baseEntity.getResult());
                        }
                    }
                });
    }
}
