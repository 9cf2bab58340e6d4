/*
 * Fetches two Max 4D statistics, each by week and count: the positions where numbers appear most,
 * and the largest single/double ratio. Only the lottery-info part of each response is passed to
 * the view. Both requests are tied to the presenter lifecycle, and neither overrides error
 * handling, so failures produce no view callback here.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.Max4dAnalysisEntity;
import com.norvorix.vn.entity.Max4dSingleDoubleEntity;
import com.norvorix.vn.mvp.contract.Max4DStatisticsContract;

/**
 * <b>4D统计</b><br>
 * <br>
 */
public class Max4DStatisticsPresenter extends Max4DStatisticsContract.Presenter {

    public Max4DStatisticsPresenter(Max4DStatisticsContract.Model model, Max4DStatisticsContract.View view) {
        super(model, view);
    }

    //获取4D数字出现最多的位置
    @Override
    public void getMaxPosition(boolean showLoading, String week, int num, String type) {
        // type goes to the model unchanged, and the model decides which values it accepts.
        if (getModel() == null) return;
        getModel().getMaxPosition(week, num, type)
                .compose(Max4DStatisticsPresenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<Max4dAnalysisEntity>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<Max4dAnalysisEntity> entity) {
                        Max4dAnalysisEntity result = entity.getResult();
                        if (result == null || getView() == null) return;
                        // Only getLotteryInfo() is forwarded, and it is not null-checked, so the
                        // view may receive null even when the wrapper was present.
                        getView().getMaxPosition(result.getLotteryInfo());
                    }
                });

    }

    //获取最大单双比
    @Override
    public void getMaxSingleDouble(boolean showLoading, String week, int num) {
        if (getModel() == null) return;
        getModel().getMaxSingleDouble(week, num)
                .compose(Max4DStatisticsPresenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<Max4dSingleDoubleEntity>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<Max4dSingleDoubleEntity> entity) {
                        Max4dSingleDoubleEntity result = entity.getResult();
                        if (result == null || getView() == null) return;
                        // As with the position query, the inner lottery info is passed on without
                        // a null check.
                        getView().getMaxSingleDouble(result.getLotteryInfo());
                    }
                });
    }
}
