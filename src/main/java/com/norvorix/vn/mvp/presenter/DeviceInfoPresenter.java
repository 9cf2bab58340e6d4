/*
 * Sends the device token, IMEI, model and version strings to the model and, on success, calls
 * commitDeviceSuccess on the view. Without a model it returns without making a request. Failures
 * get no view callback and are left to BaseNetSubscriber's handling.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.mvp.contract.DeviceInfoContract;

public class DeviceInfoPresenter extends DeviceInfoContract.Presenter {

    public DeviceInfoPresenter(DeviceInfoContract.Model model, DeviceInfoContract.View view) {
        super(model, view);
    }

    @Override
    public void commitDevice(String deviceToken, String imei, String deviceModel,
                             String systemVersion, String softVersion) {
        if (getModel() == null) return;
        getModel().commitDevice(deviceToken, imei, deviceModel, systemVersion, softVersion)
                .compose(this.<BaseEntity>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity>(this) {
                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        if (getView() != null) {
                            getView().commitDeviceSuccess();
                        }
                    }
                });
    }
}
