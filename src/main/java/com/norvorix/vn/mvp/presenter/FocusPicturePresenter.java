/*
 * Requests one picture entity from the model and forwards it to the view when both the result and
 * the view are present.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.FocusPictureEntity;
import com.norvorix.vn.mvp.contract.FocusPictureContract;

/**
 * FocusPicturePresenter的逻辑处理类
 */
public class FocusPicturePresenter extends FocusPictureContract.Presenter {

    public FocusPicturePresenter(FocusPictureContract.Model model, FocusPictureContract.View view) {
        super(model, view);
    }

    @Override
    public void findPicture() {
        if (getModel() == null) {
            return;
        }
        // The subscriber gets a fixed false as its second argument, where the other presenters
        // pass a caller-supplied flag.
        getModel().findPicture().compose(bindToLifecycle()).subscribe(new BaseNetSubscriber<BaseEntity<FocusPictureEntity>>(this, false) {
            @Override
            protected void onSuccess(BaseEntity<FocusPictureEntity> entity) {
                FocusPictureEntity result = entity.getResult();
                // A null result or a missing view drops the response, and the view is not called.
                if (result != null && getView() != null) {
                    getView().findPicture(result);
                }

            }

            @Override
            public void onNetError(String errorMessage) {
                // Only delegates to the base subscriber, so network errors are handled there.
                super.onNetError(errorMessage);
            }
        });
    }

}
