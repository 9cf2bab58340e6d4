/*
 * Requests head/tail figures for special numbers through the model and passes the container's
 * lottery info to the attached view. A null result is passed as null. A null result in a response
 * routed to onOther is also reported as null.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.SpecialHeadTailContainerEntity;
import com.norvorix.vn.mvp.contract.SpecialH3T3Contract;

/**
 * 特码头尾
 */
public class SpecialH3T3Presenter extends SpecialH3T3Contract.Presenter{

    public SpecialH3T3Presenter(SpecialH3T3Contract.Model mModel, SpecialH3T3Contract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getSpecialHeadTail(boolean isShowLoading, String lotCode, String regionCode, String enddate, String week, String type) {
        // With no model nothing is requested.
        if(getModel()==null)
            return;
        ((SpecialH3T3Contract.Model) getModel()).getSpecialHeadTail(lotCode, regionCode, enddate, week ,type)
                .compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<SpecialHeadTailContainerEntity>>(this, isShowLoading){
                    @Override
                    protected void onSuccess(BaseEntity<SpecialHeadTailContainerEntity> baseEntity) {
                        SpecialHeadTailContainerEntity container = baseEntity.getResult();
                        // The view check comes first, so a detached view gets nothing whatever the
                        // result.
                        if(getView()==null)
                            return;
                        // A null container is passed on as null so the view can show its empty
                        // state.
                        if(container!=null){
                            getView().getSpecialHeadTail(container.getLotteryInfo());
                        }else{
                            getView().getSpecialHeadTail(null);
                        }
                    }

                    @Override
                    protected void onOther(BaseEntity<SpecialHeadTailContainerEntity> baseEntity) {
                        // Only a null result triggers the callback here. A response routed to
                        // onOther that carries a result gives no callback.
                        SpecialHeadTailContainerEntity container = baseEntity.getResult();
                        if(container==null && getView()!=null)
                            getView().getSpecialHeadTail(null);
                    }
                });
    }
}
