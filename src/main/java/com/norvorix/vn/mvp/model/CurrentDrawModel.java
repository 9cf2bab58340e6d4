/*
 * Wraps the shared service's current-draw endpoints in eleven argument-free methods. Three cover
 * the north, south and centre regions, three return LotteryXsdtEntity draws, and five cover
 * Vietlott games returning VietlottContainerEntity. Every method applies the same scheduler pair:
 * work is subscribed on Schedulers.io() and emissions come back on the Android main thread.
 * Nothing is cached or combined here; each method returns the service's Flowable with scheduling
 * added.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.LotteryInfoContainerEntity;
import com.norvorix.vn.entity.LotteryXsdtEntity;
import com.norvorix.vn.entity.VietlottContainerEntity;
import com.norvorix.vn.mvp.contract.CurrentDrawContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CurrentDrawModel implements CurrentDrawContract.Model {
    @Override
    public Flowable<BaseEntity<LotteryInfoContainerEntity>> getNorthLottery() {
        // The north, south and centre calls share the LotteryInfoContainerEntity payload type.
        // observeOn is applied last so that everything downstream, including the presenter's
        // subscriber, runs on the main thread; the placement of subscribeOn in the chain does not
        // change where the request itself runs.
        return BaseModel.mService.getNorthLottery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<LotteryInfoContainerEntity>> getLotterySouthInfo() {
        return BaseModel.mService.getLotterySouthInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<LotteryInfoContainerEntity>> getLotteryCentreInfo() {
        return BaseModel.mService.getLotteryCentreInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<LotteryXsdtEntity>> getLotteryXsdt123Info() {
        // The next three methods return LotteryXsdtEntity rather than a container type, and differ
        // only in which service endpoint they call.
        return BaseModel.mService.getLotteryXsdt123Info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<LotteryXsdtEntity>> getLotteryXsdt6x36Info() {
        return BaseModel.mService.getLotteryXsdt6x36Info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<LotteryXsdtEntity>> getLotteryXstt4Info() {
        return BaseModel.mService.getLotteryXstt4Info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<VietlottContainerEntity>> getLotteryMegaInfo() {
        // From here on, each game call returns a VietlottContainerEntity, the same payload type
        // the Vietlott contract hands to its view whole.
        return BaseModel.mService.getLotteryMegaInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<VietlottContainerEntity>> getLotteryMax4DInfo() {
        return BaseModel.mService.getLotteryMax4DInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<VietlottContainerEntity>> getLotteryPowerInfo() {
        return BaseModel.mService.getLotteryPowerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Flowable<BaseEntity<VietlottContainerEntity>> getLotteryKenoInfo() {
        return BaseModel.mService.getLotteryKenoInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<VietlottContainerEntity>> getLotteryMax3DInfo() {
        return BaseModel.mService.getLotteryMax3DInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
