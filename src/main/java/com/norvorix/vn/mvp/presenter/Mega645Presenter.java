/*
 * Loads one page of 645 draw history for a page number, page size and week, and passes the result
 * to the view. A missing model skips the request. A null result or a detached view ends the
 * response with no callback, so the view gets no signal in those cases.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.Mega645AllPeriodsEntity;
import com.norvorix.vn.mvp.contract.Mega645Contract;

/**
 * <b>645开奖历史</b><br>
 * <br>
 */
public class Mega645Presenter extends Mega645Contract.Presenter {

    public Mega645Presenter(Mega645Contract.Model model, Mega645Contract.View view) {
        super(model, view);
    }

    //获取645开奖历史
    @Override
    public void getMegaHistory(boolean showLoading, int pageNo, int pageSize, String week) {
        if (getModel() == null) return;
        getModel().getMegaHistory(pageNo, pageSize, week)
                .compose(Mega645Presenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<Mega645AllPeriodsEntity>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<Mega645AllPeriodsEntity> entity) {
                        Mega645AllPeriodsEntity result = entity.getResult();
                        if (result == null || getView() == null) return;
                        getView().getMegaHistory(result);
                    }
                });
    }
}
