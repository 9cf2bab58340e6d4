/*
 * Fetches the latest draw results for eleven lottery feeds and hands each one to the attached
 * view, retrying when a fetch does not succeed. Each public fetch method subscribes to the
 * matching model stream through a BaseNetSubscriber and stores the returned subscriber in that
 * feed's own field. On success it casts the view to the interface that feed needs and delivers the
 * unpacked result. An error, an empty result or a missing view raises that feed's failure counter
 * and calls the same method again until the counter reaches maxCount, while a delivered result
 * resets it to zero. cancelAll disposes whatever subscriber each feed last stored.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.LotteryInfoContainerEntity;
import com.norvorix.vn.entity.LotteryXsdtEntity;
import com.norvorix.vn.entity.VietlottContainerEntity;
import com.norvorix.vn.mvp.contract.CurrentDrawContract;
import com.zdw.common.root.IMvpView;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Every feed is built from the same three pieces: a subscriber field, a failure counter and a
 * fetch method whose two callbacks share one retry rule. A new feed needs all three, plus a
 * dispose step in cancelAll, or its requests cannot be cancelled.
 */
public class CurrentDrawPresenter extends CurrentDrawContract.Presenter {
    /**
     * Holds the latest subscription for each feed. A retry calls the fetch method again and
     * overwrites the field, so only the most recent request of a chain is held here and reached by
     * cancelAll.
     */
    private DisposableSubscriber mNorthSubscriber;
    private DisposableSubscriber mSourthSubscriber;
    private DisposableSubscriber mCenterSubscriber;
    private DisposableSubscriber mXsdt123Subscriber;
    private DisposableSubscriber mXsdt636Subscriber;
    private DisposableSubscriber mXsdtt4Subscriber;
    private DisposableSubscriber mMegaSubscriber;
    private DisposableSubscriber mPowerSubscriber;
    private DisposableSubscriber mMax4DSubscriber;
    private DisposableSubscriber mMax3DSubscriber;
    private DisposableSubscriber mKenoSubscriber;

    /**
     * Counts consecutive failures, one counter per feed. A counter grows on an error, a null
     * result or a missing view, and it returns to zero only when a result actually reaches the
     * view.
     */
    private int northCount;
    private int southCount;
    private int centerCount;
    private int xsdt123Count;
    private int xsdt636Count;
    private int xsdtt4Count;
    private int megaCount;
    private int powerCount;
    private int max4dCount;
    private int max3dCount;
    private int kenoCount;

    // Maximum number of attempts per request when no result arrives or an error occurs
    private final int maxCount = 30;

    /**
     * Only the north and south counters are set here. The other int fields start at zero by Java's
     * default, so every feed begins with the full budget of attempts.
     */
    public CurrentDrawPresenter(CurrentDrawContract.Model model, IMvpView view) {
        super(model, view);
        northCount = 0;
        southCount = 0;
    }

    @Override
    public void getNorthLottery() {
        // With no model there is nothing to subscribe to, so the call returns without touching the
        // counter. A retry chain whose model is gone by the next attempt ends here.
        if (getModel() == null) return;
        // subscribeWith returns the subscriber it was given, so the field holds the live
        // subscription that cancelAll can later dispose.
        mNorthSubscriber = getModel().getNorthLottery().subscribeWith(new BaseNetSubscriber<BaseEntity<LotteryInfoContainerEntity>>(this, false) {
            @Override
            protected void onSuccess(BaseEntity<LotteryInfoContainerEntity> baseEntity) {
                LotteryInfoContainerEntity resultEntity = baseEntity.getResult();
                // Casting a null view yields null, and the view is used only inside the branch
                // where getView() is non-null. The attached view must implement NorthView for the
                // cast to succeed.
                CurrentDrawContract.NorthView view = (CurrentDrawContract.NorthView) getView();
                // A null result and a detached view are both treated as a failed attempt and lead
                // to another request, not to a silent skip.
                if (resultEntity != null && getView() != null) {
                    // A delivered result restores the full budget, so the next chain of failures
                    // again gets up to maxCount attempts.
                    northCount = 0;
                    view.getNorthLottery(resultEntity.getLotteryNorthInfo());
                } else {
                    // Worked trace with maxCount 30: the first request fails, the count becomes 1
                    // and a second request starts. The 30th failed request makes the count 30, the
                    // check fails and retrying stops. A chain that starts from zero therefore
                    // makes at most 30 requests.
                    ++northCount;
                    if (northCount < maxCount) {
                        // The retry runs immediately, with no delay in this code, and passes again
                        // through the model check and a fresh subscription.
                        getNorthLottery();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler sees the error first. The retry bookkeeping after it follows
                // the same counting rule as the empty-result branch, so errors and empty results
                // share one budget.
                super.onError(e);
                ++northCount;
                // Once the counter reaches 30 it stays there until a success. A later manual call
                // then makes one request, and a single further failure ends it without a retry.
                if (northCount < maxCount) {
                    getNorthLottery();
                }
            }
        });
    }


    @Override
    public void getLotterySouthInfo() {
        if (getModel() == null) return;
        mSourthSubscriber = getModel().getLotterySouthInfo().subscribeWith(new BaseNetSubscriber<BaseEntity<LotteryInfoContainerEntity>>(this, false) {
            @Override
            protected void onSuccess(BaseEntity<LotteryInfoContainerEntity> baseEntity) {
                LotteryInfoContainerEntity resultEntity = baseEntity.getResult();
                // Same pattern as the north feed, but the attached view must implement SouthView,
                // and only the south part of the shared container entity is delivered.
                CurrentDrawContract.SouthView view = (CurrentDrawContract.SouthView) getView();
                if (resultEntity != null && getView() != null) {
                    southCount = 0;
                    view.getLotterySouthInfo(resultEntity.getLotterySouthInfo());
                } else {
                    // Uses its own counter, so failures here never use up the attempts of any
                    // other feed running at the same time.
                    ++southCount;
                    if (southCount < maxCount) {
                        getLotterySouthInfo();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ++southCount;
                if (southCount < maxCount) {
                    getLotterySouthInfo();
                }
            }
        });
    }


    @Override
    public void getLotteryCentreInfo() {
        if (getModel() == null) return;
        mCenterSubscriber = getModel().getLotteryCentreInfo()
                .subscribeWith(new BaseNetSubscriber<BaseEntity<LotteryInfoContainerEntity>>(this, false) {
                    @Override
                    protected void onSuccess(BaseEntity<LotteryInfoContainerEntity> baseEntity) {
                        LotteryInfoContainerEntity resultEntity = baseEntity.getResult();
                        // The centre feed reuses LotteryInfoContainerEntity and passes on only its
                        // centre section. The view must implement CenterView.
                        CurrentDrawContract.CenterView view = (CurrentDrawContract.CenterView) getView();
                        if (resultEntity != null && getView() != null) {
                            centerCount = 0;
                            view.getLotteryCentreInfo(resultEntity.getLotteryCentreInfo());
                        } else {
                            ++centerCount;
                            if (centerCount < maxCount) {
                                getLotteryCentreInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ++centerCount;
                        if (centerCount < maxCount) {
                            getLotteryCentreInfo();
                        }
                    }
                });
    }

    @Override
    public void getLotteryXsdt123Info() {
        if (getModel() == null) return;
        mXsdt123Subscriber = getModel().getLotteryXsdt123Info().subscribeWith(new BaseNetSubscriber<BaseEntity<LotteryXsdtEntity>>(this, false) {
            @Override
            protected void onSuccess(BaseEntity<LotteryXsdtEntity> baseEntity) {
                LotteryXsdtEntity resultEntity = baseEntity.getResult();
                // The Xsdt feeds pass the whole LotteryXsdtEntity to the view instead of
                // extracting one part of a container.
                CurrentDrawContract.Xsdt123View view = (CurrentDrawContract.Xsdt123View) getView();
                if (resultEntity != null && getView() != null) {
                    xsdt123Count = 0;
                    view.getLotteryXsdt123Info(resultEntity);
                } else {
                    // The empty-result branch keeps its own count under the same 30-attempt limit
                    // as the error path below.
                    ++xsdt123Count;
                    if (xsdt123Count < maxCount) {
                        getLotteryXsdt123Info();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ++xsdt123Count;
                if (xsdt123Count < maxCount) {
                    getLotteryXsdt123Info();
                }
            }
        });
    }

    @Override
    public void getLotteryXsdt6x36Info() {
        if (getModel() == null) return;
        mXsdt636Subscriber = getModel().getLotteryXsdt6x36Info()
                .subscribeWith(new BaseNetSubscriber<BaseEntity<LotteryXsdtEntity>>(this, false) {
                    @Override
                    protected void onSuccess(BaseEntity<LotteryXsdtEntity> baseEntity) {
                        LotteryXsdtEntity resultEntity = baseEntity.getResult();
                        // The view must implement Xsdt636View. The counter, subscriber field and
                        // retry target all belong to the 6x36 feed, so a copy-paste change must
                        // keep all three consistent.
                        CurrentDrawContract.Xsdt636View view = (CurrentDrawContract.Xsdt636View) getView();
                        if (resultEntity != null && getView() != null) {
                            xsdt636Count = 0;
                            view.getLotteryXsdt6x36Info(resultEntity);
                        } else {
                            ++xsdt636Count;
                            if (xsdt636Count < maxCount) {
                                getLotteryXsdt6x36Info();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ++xsdt636Count;
                        if (xsdt636Count < maxCount) {
                            getLotteryXsdt6x36Info();
                        }
                    }
                });
    }

    @Override
    public void getLotteryXstt4Info() {
        if (getModel() == null) return;
        mXsdtt4Subscriber = getModel().getLotteryXstt4Info()
                .subscribeWith(new BaseNetSubscriber<BaseEntity<LotteryXsdtEntity>>(this, false) {
                    @Override
                    protected void onSuccess(BaseEntity<LotteryXsdtEntity> baseEntity) {
                        LotteryXsdtEntity resultEntity = baseEntity.getResult();
                        // The cast uses Xsdtt4View while the model and view methods are named
                        // getLotteryXstt4Info. The counter and field use the xsdtt4 spelling.
                        CurrentDrawContract.Xsdtt4View view = (CurrentDrawContract.Xsdtt4View) getView();
                        if (resultEntity != null && getView() != null) {
                            xsdtt4Count = 0;
                            view.getLotteryXstt4Info(resultEntity);
                        } else {
                            ++xsdtt4Count;
                            if (xsdtt4Count < maxCount) {
                                getLotteryXstt4Info();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ++xsdtt4Count;
                        if (xsdtt4Count < maxCount) {
                            getLotteryXstt4Info();
                        }
                    }
                });
    }

    @Override
    public void getLotteryMegaInfo() {
        if (getModel() == null) return;
        mMegaSubscriber = getModel().getLotteryMegaInfo()
                .subscribeWith(new BaseNetSubscriber<BaseEntity<VietlottContainerEntity>>(this, false) {
                    @Override
                    protected void onSuccess(BaseEntity<VietlottContainerEntity> baseEntity) {
                        VietlottContainerEntity resultEntity = baseEntity.getResult();
                        // Mega, Max4D, Power, Keno and Max3D all cast to the single VietLottView
                        // interface, so one view implementing it can receive all five feeds. Each
                        // call delivers only its own section of the VietlottContainerEntity.
                        CurrentDrawContract.VietLottView view = (CurrentDrawContract.VietLottView) getView();
                        if (resultEntity != null && getView() != null) {
                            megaCount = 0;
                            view.getLotteryMegaInfo(resultEntity.getLotteryMegaInfo());
                        } else {
                            ++megaCount;
                            if (megaCount < maxCount) {
                                getLotteryMegaInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error adds to the same megaCount that empty results use, so mixed
                        // failures together stop the chain after 30 attempts.
                        ++megaCount;
                        if (megaCount < maxCount) {
                            getLotteryMegaInfo();
                        }
                    }
                });
    }

    @Override
    public void getLotteryMax4DInfo() {
        if (getModel() == null) return;
        mMax4DSubscriber = getModel().getLotteryMax4DInfo()
                .subscribeWith(new BaseNetSubscriber<BaseEntity<VietlottContainerEntity>>(this, false) {
                    @Override
                    protected void onSuccess(BaseEntity<VietlottContainerEntity> baseEntity) {
                        VietlottContainerEntity resultEntity = baseEntity.getResult();
                        // Uses the shared VietLottView but extracts the Max4D section of the
                        // container entity.
                        CurrentDrawContract.VietLottView view = (CurrentDrawContract.VietLottView) getView();
                        if (resultEntity != null && getView() != null) {
                            max4dCount = 0;
                            view.getLotteryMax4DInfo(resultEntity.getLotteryMax4DInfo());
                        } else {
                            ++max4dCount;
                            if (max4dCount < maxCount) {
                                getLotteryMax4DInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ++max4dCount;
                        if (max4dCount < maxCount) {
                            getLotteryMax4DInfo();
                        }
                    }
                });
    }

    @Override
    public void getLotteryPowerInfo() {
        if (getModel() == null) return;
        mPowerSubscriber = getModel().getLotteryPowerInfo()
                .subscribeWith(new BaseNetSubscriber<BaseEntity<VietlottContainerEntity>>(this, false) {
                    @Override
                    protected void onSuccess(BaseEntity<VietlottContainerEntity> baseEntity) {
                        VietlottContainerEntity resultEntity = baseEntity.getResult();
                        // Uses the shared VietLottView and passes the Power section of the
                        // container. The power counter and subscriber are separate from the other
                        // Vietlott feeds.
                        CurrentDrawContract.VietLottView view = (CurrentDrawContract.VietLottView) getView();
                        if (resultEntity != null && getView() != null) {
                            powerCount = 0;
                            view.getLotteryPowerInfo(resultEntity.getLotteryPowerInfo());
                        } else {
                            ++powerCount;
                            if (powerCount < maxCount) {
                                getLotteryPowerInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ++powerCount;
                        if (powerCount < maxCount) {
                            getLotteryPowerInfo();
                        }
                    }
                });
    }

    @Override
    public void getLotteryKenoInfo() {
        if (getModel() == null) return;
        mKenoSubscriber = getModel().getLotteryKenoInfo()
                .subscribeWith(new BaseNetSubscriber<BaseEntity<VietlottContainerEntity>>(this, false) {
                    @Override
                    protected void onSuccess(BaseEntity<VietlottContainerEntity> baseEntity) {
                        VietlottContainerEntity resultEntity = baseEntity.getResult();
                        // Uses the shared VietLottView and passes the Keno section of the
                        // container. Its retries are counted independently in kenoCount.
                        CurrentDrawContract.VietLottView view = (CurrentDrawContract.VietLottView) getView();
                        if (resultEntity != null && getView() != null) {
                            kenoCount = 0;
                            view.getLotteryKenoInfo(resultEntity.getLotteryKenoInfo());
                        } else {
                            ++kenoCount;
                            if (kenoCount < maxCount) {
                                getLotteryKenoInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ++kenoCount;
                        if (kenoCount < maxCount) {
                            getLotteryKenoInfo();
                        }
                    }
                });

    }

    @Override
    public void getLotteryMax3DInfo() {
        if (getModel() == null) return;
        mMax3DSubscriber = getModel().getLotteryMax3DInfo()
                .subscribeWith(new BaseNetSubscriber<BaseEntity<VietlottContainerEntity>>(this, false) {
                    @Override
                    protected void onSuccess(BaseEntity<VietlottContainerEntity> baseEntity) {
                        VietlottContainerEntity resultEntity = baseEntity.getResult();
                        // Uses the shared VietLottView and extracts the Max3D section of the
                        // container entity.
                        CurrentDrawContract.VietLottView view = (CurrentDrawContract.VietLottView) getView();
                        if (resultEntity != null && getView() != null) {
                            max3dCount = 0;
                            view.getLotteryMax3DInfo(resultEntity.getLotteryMax3DInfo());
                        } else {
                            ++max3dCount;
                            if (max3dCount < maxCount) {
                                getLotteryMax3DInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ++max3dCount;
                        if (max3dCount < maxCount) {
                            getLotteryMax3DInfo();
                        }
                    }
                });
    }

    /**
     * Disposes each feed's most recently stored subscriber. A retry already started from inside a
     * callback has replaced its field, so the disposal reaches the request that is currently in
     * flight. Counters are left unchanged, so a later fetch continues from the stored failure
     * count.
     */
    public void cancelAll() {
        // Each null check covers feeds that were never fetched. Their fields are still null
        // because only a fetch method assigns them.
        if (mNorthSubscriber != null) {
            mNorthSubscriber.dispose();
        }
        if (mSourthSubscriber != null) {
            mSourthSubscriber.dispose();
        }
        if (mCenterSubscriber != null) {
            mCenterSubscriber.dispose();
        }
        if (mXsdt123Subscriber != null) {
            mXsdt123Subscriber.dispose();
        }
        if (mXsdt636Subscriber != null) {
            mXsdt636Subscriber.dispose();
        }
        if (mXsdtt4Subscriber != null) {
            mXsdtt4Subscriber.dispose();
        }
        if (mMegaSubscriber != null) {
            mMegaSubscriber.dispose();
        }
        if (mPowerSubscriber != null) {
            mPowerSubscriber.dispose();
        }
        if (mMax4DSubscriber != null) {
            mMax4DSubscriber.dispose();
        }
        if (mMax3DSubscriber != null) {
            mMax3DSubscriber.dispose();
        }
        if (mKenoSubscriber != null) {
            mKenoSubscriber.dispose();
        }
    }
}
