/*
 * Submits device details: the presenter's void commitDevice takes token, IMEI, device model,
 * system version and app version, the model returns a raw BaseEntity Flowable for the same five
 * strings, and the view gets only a no-argument success callback.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

/**
 * 设备信息调用契约
 *
 */

public interface DeviceInfoContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model model, View view) {
            super(model, view);
        }

        /**
         * 提交设备信息
         */
        public abstract void commitDevice(String deviceToken, String imei, String deviceModel, String systemVersion, String softVersion);
    }

    interface Model extends IMvpModel {
        /**
         * 提交设备信息
         */
        Flowable<BaseEntity> commitDevice(String deviceToken, String imei, String deviceModel, String systemVersion, String softVersion);
    }

    /**
     * Declares no failure callback.
     */
    interface View extends IMvpView {
        /**
         * 提交设备信息成功
         */
        void commitDeviceSuccess();

    }
}
