/*
 * Requests view-by-day data for a lottery and region, limited by a count and a week value, and
 * hands the whole container entity to the view when it arrives.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.ViewByDayContainerEntity;
import com.norvorix.vn.mvp.contract.ViewByDayContract;
import com.norvorix.vn.mvp.model.ViewByDayModel;

/**
 * @Description : 2D 6A查看
 */

public class ViewByDayPresenter extends ViewByDayContract.Presenter {

    public ViewByDayPresenter(ViewByDayContract.Model model, ViewByDayContract.View view) {
        super(model, view);
    }

    @Override
    public void getViewByDay(boolean showLoading, String lotCode, String regionCode, int num, String week) {
        // The model must be a ViewByDayModel, since it is cast to that class before the request.
        ViewByDayModel model = (ViewByDayModel) getModel();
        if (null == model)
            return;
        model.getViewByDay(lotCode, regionCode,num,week)
                .compose(this.<BaseEntity<ViewByDayContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<ViewByDayContainerEntity>>(this,showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<ViewByDayContainerEntity> baseEntity) {
                        ViewByDayContainerEntity result = baseEntity.getResult();
                        // A null result is dropped rather than sent on, so the view only ever
                        // receives a non-null entity.
                        if (null == result)
                            return;
                        if (null != getView())
                            getView().getViewByDay(result);
                    }
                });
    }
}
