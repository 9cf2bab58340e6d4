/*
 * Requests the weekly draw list for a lottery code and region, then hands its week list to the
 * view together with the caller's isFirst flag, unchanged. Nothing is sent when the model, the
 * result or the view is null.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.LotteryDrawContainerEntity;
import com.norvorix.vn.mvp.contract.DrawWeekContract;

public class DrawWeekPresenter extends DrawWeekContract.Presenter {

    public DrawWeekPresenter(DrawWeekContract.Model model, DrawWeekContract.View view) {
        super(model, view);
    }

    @Override
    public void getDraWeekList(String lotCode, String regionCode, final boolean isFirst) {
        if (getModel() == null) return;
        getModel().getDraWeekList(lotCode, regionCode)
                .compose(this.<BaseEntity<LotteryDrawContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<LotteryDrawContainerEntity>>(this, false) {
                    @Override
                    protected void onSuccess(BaseEntity<LotteryDrawContainerEntity> entity) {
                        LotteryDrawContainerEntity drawEntities = entity.getResult();
                        if (drawEntities != null && getView() != null) {
                            getView().getDraWeekList(drawEntities.getWeeklist(), isFirst);
                        }
                    }
                });
    }
}
