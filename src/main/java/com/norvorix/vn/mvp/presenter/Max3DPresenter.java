/*
 * Loads Max 3D draw history by page and week, and single/double statistics by week and count, and
 * passes each result to the view. The constructor takes a plain IMvpView. Each success handler
 * casts getView() to the narrower interface it needs: AllPeriodsView for history and
 * SingleDoubleView for the statistics. A screen that calls one of these methods must implement the
 * matching interface, or the cast throws ClassCastException before the null check runs.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.Max3dAllPeriodsEntity;
import com.norvorix.vn.entity.Max3dSingleDoubleEntity;
import com.norvorix.vn.mvp.contract.Max3DContract;
import com.zdw.common.root.IMvpView;

/**
 * <b>3D开奖历史</b><br>
 * <br>
 */
public class Max3DPresenter extends Max3DContract.Presenter {

    public Max3DPresenter(Max3DContract.Model model, IMvpView view) {
        super(model, view);
    }

    //获取3D开奖历史
    @Override
    public void getMax3DHistory(boolean showLoading, int pageNo, int pageSize, String week) {
        if (getModel() == null) return;
        getModel().getMax3DHistory(pageNo, pageSize, week)
                .compose(Max3DPresenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<Max3dAllPeriodsEntity>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<Max3dAllPeriodsEntity> entity) {
                        Max3dAllPeriodsEntity result = entity.getResult();
                        // The cast happens before the null test. Casting null yields null, so a
                        // detached view still returns quietly on the next line.
                        Max3DContract.AllPeriodsView allPeriodsView = (Max3DContract.AllPeriodsView) getView();
                        if (result == null || allPeriodsView == null) return;
                        allPeriodsView.getMax3DHistory(result);
                    }
                });
    }

    //获取3D单双和
    @Override
    public void get3DSingleDoubleList(boolean showLoading, String week, int num) {
        if (getModel() == null) return;
        getModel().get3DSingleDoubleList(week, num)
                .compose(Max3DPresenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<Max3dSingleDoubleEntity>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<Max3dSingleDoubleEntity> entity) {
                        Max3dSingleDoubleEntity result = entity.getResult();
                        // Same pattern as the history call: a null view casts to null and is
                        // caught on the next line.
                        Max3DContract.SingleDoubleView singleDoubleView = (Max3DContract.SingleDoubleView) getView();
                        if (result == null || singleDoubleView == null) return;
                        singleDoubleView.get3DSingleDoubleList(result);
                    }
                });
    }
}
