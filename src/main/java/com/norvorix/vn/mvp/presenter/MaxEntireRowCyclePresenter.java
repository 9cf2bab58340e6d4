/*
 * Requests whole-row cycle numbers for a lottery code, region code, date range and code, and
 * forwards the response to the view. Unlike the other presenters here, a null result is still
 * delivered, so an attached view gets a callback on every successful response.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.MaxEntireRowCycleEntity;
import com.norvorix.vn.mvp.contract.MaxEntireRowCycleContract;

/**
 * <b>MaxToto周期</b><br>
 * <br>
 */
public class MaxEntireRowCyclePresenter extends MaxEntireRowCycleContract.Presenter {

    public MaxEntireRowCyclePresenter(MaxEntireRowCycleContract.Model model, MaxEntireRowCycleContract.View view) {
        super(model, view);
    }

    //获取MAX 全行周期号码(Toto)
    @Override
    public void getMaxEntireRowCycle(boolean showLoading, String lotCode, String regionCode, String startDate, String endDate, String code) {
        if (getModel() == null) return;
        getModel().getMaxEntireRowCycle(lotCode, regionCode, startDate, endDate, code)
                .compose(MaxEntireRowCyclePresenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<MaxEntireRowCycleEntity>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<MaxEntireRowCycleEntity> entity) {
                        MaxEntireRowCycleEntity dataList = entity.getResult();
                        // The view check comes first, so a detached view is never called, not even
                        // with null.
                        if (getView() == null) return;
                        // Both branches pass dataList on unchanged, so the view must handle null.
                        if (dataList == null) {
                            getView().getMaxEntireRowCycle(null);
                        } else {
                            getView().getMaxEntireRowCycle(dataList);
                        }
                    }
                });
    }
}
