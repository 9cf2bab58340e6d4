/*
 * Requests one game's draw result for a lottery code, region code and date, and passes it to the
 * view. The view has a single callback for every outcome: the container on success, and null on a
 * network error or on a response routed to onOther. The view must therefore treat null as a
 * failure. The model must be a LotteryInfoSingleModel, because it is cast before use.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.LotteryInfoSingleContainerEntity;
import com.norvorix.vn.mvp.contract.LotteryInfoSingleContract;
import com.norvorix.vn.mvp.model.LotteryInfoSingleModel;

/**
 * <b>开奖信息(Single)</b><br>
 * <br>
 */
public class LotteryInfoSinglePresenter extends LotteryInfoSingleContract.Presenter {

    public LotteryInfoSinglePresenter(LotteryInfoSingleContract.Model model, LotteryInfoSingleContract.View view) {
        super(model, view);
    }

    //获取开奖信息(Single)
    @Override
    public void getSingleLotteryInfo(boolean showLoading, String lotCode, String regionCode, String date) {
        LotteryInfoSingleModel model = (LotteryInfoSingleModel) getModel();
        if (model == null) return;
        model.getSingleLotteryInfo(lotCode, regionCode, date)
                .compose(LotteryInfoSinglePresenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<LotteryInfoSingleContainerEntity>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<LotteryInfoSingleContainerEntity> entity) {
                        LotteryInfoSingleContainerEntity result = entity.getResult();
                        // A null result returns without any callback, unlike the error paths
                        // below, which send null to the view.
                        if (result == null) return;
                        if (getView() != null) {
                            getView().getSingleLotteryInfo(result);
                        }
                    }

                    @Override
                    public void onNetError(String message) {
                        // The base onNetError is not invoked, so for a network error the only
                        // effect is this null delivery to the view.
                        if (getView() != null) {
                            getView().getSingleLotteryInfo(null);
                        }
                    }

                    @Override
                    protected void onOther(BaseEntity<LotteryInfoSingleContainerEntity> entity) {
                        if (getView() != null) {
                            getView().getSingleLotteryInfo(null);
                        }

                    }
                });
    }
}
