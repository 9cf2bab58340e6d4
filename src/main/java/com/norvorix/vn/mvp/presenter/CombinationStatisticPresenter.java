/*
 * Loads combination statistics for a type and a selected number. The presenter asks its model for
 * the stream, composes it with bindToLifecycle, and subscribes with a BaseNetSubscriber whose
 * onSuccess unwraps the result and passes it to the view if one is still attached.
 */
package com.norvorix.vn.mvp.presenter;

import android.util.Log;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.CombinationStatisticsEntity;
import com.norvorix.vn.mvp.contract.CombinationStatisticContract;
import com.norvorix.vn.mvp.model.CombinationStatisticModel;

/**
 * 组合统计表数据表示层
 */

public class CombinationStatisticPresenter extends CombinationStatisticContract.Presenter {

    public CombinationStatisticPresenter(CombinationStatisticContract.Model model, CombinationStatisticContract.View view) {
        super(model, view);
    }

    /**
     * 获取 组合统计表 数据
     *
     * @param type 类型
     * @param num  选择的号码
     */
    @Override
    public void getCombinationStatistics(String type, String num) {
        // A null model returns early before the cast matters, but a model that is not a
        // CombinationStatisticModel throws ClassCastException here.
        CombinationStatisticModel model = (CombinationStatisticModel) getModel();
        if (model == null) return;

        model.getCombinationStatistics(type, num)
                .compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<CombinationStatisticsEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<CombinationStatisticsEntity> baseEntity) {
                        CombinationStatisticsEntity list = baseEntity.getResult();
                        Log.w("got_item", list.getData().toString());
                        // The view may be detached when the response arrives, so it is checked
                        // before delivery.
                        if (CombinationStatisticPresenter.this.getView() != null) {
                            CombinationStatisticPresenter.this.getView().getCombinationStatistics(list);
                        }
                    }
                });
    }
}
