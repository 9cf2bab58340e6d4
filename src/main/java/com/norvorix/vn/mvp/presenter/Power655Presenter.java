/*
 * Requests one page of this game's draw history through the model and hands any non-null result to
 * the attached view. The loading flag goes to the base subscriber, and the subscription is bound
 * to the view's lifecycle.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.PowerAllPeriodsEntity;
import com.norvorix.vn.mvp.contract.Power655Contract;

/**
 * desc: 威力彩M
 */
public class Power655Presenter extends Power655Contract.Presenter {

    public Power655Presenter(Power655Contract.Model mModel, Power655Contract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getPowerHistory(boolean isShowLoading, int pageNo, int pageSize, String week) {
        // With no model nothing is requested and the view gets no callback.
        if (null == getModel()) return;
        ((Power655Contract.Model) getModel()).getPowerHistory(pageNo, pageSize, week).compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<PowerAllPeriodsEntity>>(this, isShowLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<PowerAllPeriodsEntity> baseEntity) {
                        PowerAllPeriodsEntity entity = baseEntity.getResult();
                        // A null result or a detached view ends the handler with no callback.
                        if (null == entity || getView() == null)
                            return;
                        getView().getPowerHistory(entity);
                    }
                });
    }
}
