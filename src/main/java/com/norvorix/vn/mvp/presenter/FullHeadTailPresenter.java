/*
 * Fetches head/tail statistics for the given lottery, region, count, week and type, and passes the
 * list inside the result to the view. Nothing reaches the view when the result is null or the view
 * is gone.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.FullH3T3Entity;
import com.norvorix.vn.mvp.contract.FullHeadTailContract;
import com.norvorix.vn.mvp.model.FullHeadTailModel;

/**
 * FullHeadTailPresenter的逻辑处理类
 */
public class FullHeadTailPresenter extends FullHeadTailContract.Presenter {

    public FullHeadTailPresenter(FullHeadTailContract.Model model, FullHeadTailContract.View view) {
        super(model, view);
    }


    @Override
    public void getFullHeadTail(boolean flag, String lotCode, String regionCode, int num, String week, String type) {
        // The model is cast to the concrete FullHeadTailModel before the null check. Null passes
        // the cast and returns; any other Model implementation throws ClassCastException here.
        FullHeadTailModel model = (FullHeadTailModel) getModel();
        if (model == null) {
            return;
        }
        model.getFullHeadTail(lotCode, regionCode, num, week, type)
                .compose(bindToLifecycle()).subscribe(new BaseNetSubscriber<BaseEntity<FullH3T3Entity>>(this, flag) {
            @Override
            protected void onSuccess(BaseEntity<FullH3T3Entity> entity) {
                FullH3T3Entity result = entity.getResult();
                // result.getList() is forwarded unchecked, so the view can receive null or an
                // empty list.
                if (result != null && getView() != null){
                    getView().getFullHeadTail(result.getList());
                }
            }
        });
    }

}
