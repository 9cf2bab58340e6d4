/*
 * Requests draw results as a list for region group codes, a region code and a date, then forwards
 * the container result to the view, or reports a network error message. The model is cast to
 * LotteryInfoModel, so the presenter must be built with that model type or the cast throws
 * ClassCastException.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.LotteryInfoContainerEntity;
import com.norvorix.vn.mvp.contract.LotteryInfoContract;
import com.norvorix.vn.mvp.model.LotteryInfoModel;

/**
 * <b>开奖信息(List)</b><br>
 * <br>
 */
public class LotteryInfoPresenter extends LotteryInfoContract.Presenter {

    public LotteryInfoPresenter(LotteryInfoContract.Model model, LotteryInfoContract.View view) {
        super(model, view);
    }

    //获取开奖信息(List)
    @Override
    public void getLotteryInfo(boolean showLoading, String regionGroupCodes, String regionCode, String date) {
        LotteryInfoModel model = (LotteryInfoModel) getModel();
        if (model == null) return;
        model.getLotteryInfo(regionGroupCodes, regionCode, date)
                .compose(LotteryInfoPresenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<LotteryInfoContainerEntity>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<LotteryInfoContainerEntity> entity) {
                        LotteryInfoContainerEntity result = entity.getResult();
                        // A null result ends the response silently, with neither a success nor an
                        // error callback to the view.
                        if (result == null) return;
                        if (getView() != null) {
                            getView().getLotteryInfo(result);
                        }
                    }

                    @Override
                    public void onNetError(String message) {
                        // The base network-error handling runs first, and then the view receives
                        // the message through its own error callback.
                        super.onNetError(message);
                        if (getView() != null) {
                            getView().getLotteryInfoError(message);
                        }
                    }
                });
    }
}
