/*
 * Fetches special-number miss data for a lottery, region, date range and code, and passes the
 * result's lottery info to the view. The view gets null both when the result is missing and after
 * a network error, so it has one signal for no data.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.SpecialMissContainerEntity;
import com.norvorix.vn.mvp.contract.SpecialMissContract;

/**
 * @Description : 二级界面  特殊号中大、uot之和、uot之差在 初始号码遗漏值
 */
public class SpecialMissPresenter extends SpecialMissContract.Presenter {

    public SpecialMissPresenter(SpecialMissContract.Model model, SpecialMissContract.View view) {
        super(model, view);
    }

    @Override
    public void getSpecialMiss(boolean showLoading,String lotCode, String regionCode, String startdate, String enddate, String code) {
        // Without a model the request is dropped and the view is never called back.
        if (null == getModel())
            return;

        getModel().getSpecialMiss(lotCode, regionCode, startdate, enddate, code)
                .compose(this.<BaseEntity<SpecialMissContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<SpecialMissContainerEntity>>(this,showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<SpecialMissContainerEntity> baseEntity) {
                        SpecialMissContainerEntity result = baseEntity.getResult();
                        // The view may have detached before the response arrives, so it is checked
                        // before any callback.
                        if (null != getView()) {
                            if (null != result)
                                getView().getSpecialMiss(result.getLotteryInfo());
                            else
                                getView().getSpecialMiss(null);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        // Base error handling runs before the view is given null.
                        super.onNetError(msg);
                        if (null != getView())
                            getView().getSpecialMiss(null);
                    }
                });
    }
}
