/*
 * Runs a search for a lottery and region with count, week, code and type filters. It passes the
 * returned list to the view, or null when the response has no result.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.TwoH3T3SearchContainerEntity;
import com.norvorix.vn.mvp.contract.TwoH3T3SearchContract;
import com.norvorix.vn.mvp.model.TwoH3T3SearchModel;

public class TwoH3T3SearchPresenter extends TwoH3T3SearchContract.Presenter {

    public TwoH3T3SearchPresenter(TwoH3T3SearchContract.Model model, TwoH3T3SearchContract.View view) {
        super(model, view);
    }

    @Override
    public void get2DSearch(boolean showLoading, String lotCode, String regionCode, int num , String week  , String code , String type) {
        // The cast requires the constructor to have been given a TwoH3T3SearchModel; a null model
        // simply skips the request.
        TwoH3T3SearchModel model = (TwoH3T3SearchModel) getModel();
        if (null == model)
            return;
        model.get2DSearch(lotCode, regionCode,num,week,code,type)
                .compose(this.<BaseEntity<TwoH3T3SearchContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<TwoH3T3SearchContainerEntity>>(this,showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<TwoH3T3SearchContainerEntity> baseEntity) {
                        TwoH3T3SearchContainerEntity result = baseEntity.getResult();
                        // A detached view ends handling first, so the null-result check only runs
                        // when there is a view to tell.
                        if (null == getView())
                            return;
                        if (null == result)
                            getView().get2DSearch(null);
                        else
                            getView().get2DSearch(result.getList());
                    }
                });
    }
}
