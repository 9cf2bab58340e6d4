/*
 * Checks for an app update and reports the outcome to the view. The view receives the update
 * entity on success, or a call to noForceUpdate when the response takes the other path or the
 * network fails.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.UpdateEntity;
import com.norvorix.vn.mvp.contract.UpdateContract;

/**---------------------------------------------------------------*
 * @Description : 升级 Presenter
 *---------------------------------------------------------------*/
public class UpdatePresenter extends UpdateContract.Presenter {
    public UpdatePresenter(UpdateContract.Model model, UpdateContract.View view) {
        super(model, view);
    }

    @Override
    public void updateVersion() {
        if (null == getModel())
            return;

        getModel()
                .updateVersion()
                .compose(this.<BaseEntity<UpdateEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<UpdateEntity>>(this,false) {
                    @Override
                    protected void onSuccess(BaseEntity<UpdateEntity> baseEntity) {
                        UpdateEntity result = baseEntity.getResult();
                        // A successful response with a null result notifies the view of nothing:
                        // it neither shows an update nor calls noForceUpdate.
                        if (null != result && null != getView())
                            getView().updateVersion(result);
                    }

                    @Override
                    protected void onOther(BaseEntity<UpdateEntity> baseEntity) {
                        // The onOther path and network errors both end in noForceUpdate, so the
                        // view treats a failed check the same as a non-forced outcome.
                        if (null != getView())
                            getView().noForceUpdate();
                    }

                    @Override
                    public void onNetError(String msg) {
                        super.onNetError(msg);
                        if (null != getView())
                            getView().noForceUpdate();
                    }
                });
    }
}
