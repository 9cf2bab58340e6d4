/*
 * Sends deviceToken, imei, deviceModel, systemVersion and softVersion to the shared service in one
 * call. The response is a raw BaseEntity with no payload type, subscribed on the IO scheduler and
 * delivered on the main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.mvp.contract.DeviceInfoContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeviceInfoModel implements DeviceInfoContract.Model {

    @Override
    public Flowable<BaseEntity> commitDevice(String deviceToken, String imei, String deviceModel, String systemVersion, String softVersion) {
        return BaseModel.mService.commitDevice(deviceToken, imei, deviceModel, systemVersion, softVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
