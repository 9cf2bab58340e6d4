/*
 * Loads one page of Max 4D draw history, filtered by a week string, and hands the result to the
 * view. The call is skipped when there is no model. A null result or a detached view ends the
 * response without any callback, so the view gets no error signal from this presenter.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.Max4dAllPeriodsEntity;
import com.norvorix.vn.mvp.contract.Max4DContract;

/**
 * <b>4D开奖历史</b><br>
 * <br>
 */
public class Max4DPresenter extends Max4DContract.Presenter {

    public Max4DPresenter(Max4DContract.Model model, Max4DContract.View view) {
        super(model, view);
    }

    //获取4D开奖历史
    @Override
    public void getMax4DHistory(boolean showLoading, int pageNo, int pageSize, String week) {
        if (getModel() == null) return;
        getModel().getMax4DHistory(pageNo, pageSize, week)
                .compose(Max4DPresenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<Max4dAllPeriodsEntity>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<Max4dAllPeriodsEntity> entity) {
                        Max4dAllPeriodsEntity result = entity.getResult();
                        if (result == null || getView() == null) return;
                        getView().getMax4DHistory(result);
                    }
                });
    }
}
