/*
 * Fetches Vietlott lottery data from the model and, once the network subscriber reports success,
 * passes the whole container entity to the view.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.VietlottContainerEntity;
import com.norvorix.vn.mvp.contract.VietLottContract;

/**---------------------------------------------------------------*
 * @Description : Viet Lottery 页面 Presenter
 *---------------------------------------------------------------*/
public class VietLottPresenter extends VietLottContract.Presenter{
    public VietLottPresenter(VietLottContract.Model model, VietLottContract.View view) {
        super(model, view);
    }

    @Override
    public void getVietlottLottery() {
        if (null == getModel())
            return;
        getModel()
                .getVietlottLottery()
                .compose(this.<BaseEntity<VietlottContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<VietlottContainerEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<VietlottContainerEntity> baseEntity) {
                        VietlottContainerEntity result = baseEntity.getResult();
                        // Only a non-null result reaches the view, and a null result or detached
                        // view leaves the screen unchanged. No error override exists here, so
                        // failures get only the base subscriber's handling.
                        if (null != result && null != getView())
                            getView().getVietlottLottery(result);
                    }
                });
    }
}
