package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.mvp.contract.DeviceInfoContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * This model reports the device registration details.
 */
public class DeviceInfoModel implements DeviceInfoContract.Model {

    @Override
    public Flowable<BaseEntity> commitDevice(String installID, String deviceID, String versionNo, String registeredTime, String channel) {
        return BaseModel.mService.commitDevice(installID, deviceID, versionNo, registeredTime, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
