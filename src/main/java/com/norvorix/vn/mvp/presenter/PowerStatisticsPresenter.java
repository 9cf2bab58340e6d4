/*
 * Serves three statistics requests, each delivered to its own view callback: share percentages,
 * single/double figures and consecutive-number data. The percentage list is sorted by number
 * through sortByCode before delivery. sortByCode and sortByCount sort the list in place and then
 * hand it to the view, so an already delivered list can be re-sorted without a new request. Both
 * call getView() without a null check, so the view must still be attached when they run.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.norvorix.vn.mvp.contract.PowerStatisticsContract;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * desc:威力彩M统计分析
 */
public class PowerStatisticsPresenter extends PowerStatisticsContract.Presenter {

    public PowerStatisticsPresenter(PowerStatisticsContract.Model mModel, PowerStatisticsContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getPercent(boolean isShowLoading, String week, int num, int numberSort) {
        if (null == getModel()) return;
        ((PowerStatisticsContract.Model) getModel()).getPercent(week, num).compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<Mega645AnalysisEntity>>(this, isShowLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<Mega645AnalysisEntity> baseEntity) {
                        Mega645AnalysisEntity entity = baseEntity.getResult();
                        if (entity == null || getView() == null)
                            return;
                        List<Mega645AnalysisEntity.LotteryInfoBean> list = entity.getLotteryInfo();
                        // A null or empty list goes to the view unchanged and skips sorting, so no
                        // code parsing happens.
                        if (null == list || list.size() == 0) {
                            getView().getPowerPercent(list);
                            return;
                        }
                        // The initial order is by number in the requested direction. Delivery to
                        // the view happens inside sortByCode.
                        sortByCode(list, numberSort);
                    }
                });
    }

    /**
     * 占比排序
     *
     * @param list 数据列表
     * @param sort 排序方式，0为降序
     */
    public void sortByCount(List<Mega645AnalysisEntity.LotteryInfoBean> list, final int sort) {
        // A sort value of 0 gives descending order and any other value gives ascending.
        // Collections.sort is stable, so equal counts keep their previous order. Example: counts
        // 3, 7, 5 with sort 0 become 7, 5, 3.
        Collections.sort(list, new Comparator<Mega645AnalysisEntity.LotteryInfoBean>() {
            @Override
            public int compare(Mega645AnalysisEntity.LotteryInfoBean lhs, Mega645AnalysisEntity.LotteryInfoBean rhs) {
                int lCount = lhs.getCount();
                int rCount = rhs.getCount();
                if (sort == 0) {
                    return Integer.compare(rCount,lCount);
                } else {
                    return Integer.compare(lCount,rCount);
                }
            }
        });
        // The same list object, now reordered, is passed to the view.
        getView().getPowerPercent(list);
    }

    /**
     * 数字排序
     *
     * @param list 数据列表
     * @param sort 排序方式，0为降序
     */
    public void sortByCode(List<Mega645AnalysisEntity.LotteryInfoBean> list, final int sort) {
        Collections.sort(list, new Comparator<Mega645AnalysisEntity.LotteryInfoBean>() {
            @Override
            public int compare(Mega645AnalysisEntity.LotteryInfoBean lhs, Mega645AnalysisEntity.LotteryInfoBean rhs) {
                // Codes are compared as integers, so with sort 1 the codes "10", "9", "2" become
                // 2, 9, 10 instead of string order. Every code must be a decimal integer string,
                // or parseInt throws NumberFormatException.
                int lCode = Integer.parseInt(lhs.getCode());
                int rCode = Integer.parseInt(rhs.getCode());
                if (sort == 0) {
                    return Integer.compare(rCode,lCode);
                } else {
                    return Integer.compare(lCode,rCode);
                }
            }
        });
        getView().getPowerPercent(list);
    }

    @Override
    public void getSingleDoubleList(String week, int num) {
        // With no model nothing is requested.
        if (null == getModel()) return;
        ((PowerStatisticsContract.Model) getModel()).getSingleDoubleList(week, num).compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<Mega645A7SingleDoubleEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<Mega645A7SingleDoubleEntity> baseEntity) {
                        Mega645A7SingleDoubleEntity entity = baseEntity.getResult();
                        if (entity == null || getView() == null)
                            return;
                        getView().getPowerSingleDoubleList(entity);
                    }
                });
    }

    @Override
    public void getContinuous(boolean isShowLoading, String week, int num, int type, int count, String color, int pageNum, int pageLimit) {
        if (null == getModel()) return;
        ((PowerStatisticsContract.Model) getModel()).getContinuous(week, num, type, count, color, pageNum, pageLimit).compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<PowerAnalysisCodeEntity>>(this, isShowLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<PowerAnalysisCodeEntity> baseEntity) {
                        PowerAnalysisCodeEntity entity = baseEntity.getResult();
                        // Unlike the other handlers, a null result is still passed to the view.
                        // Only a detached view skips the callback.
                        if (getView() == null)
                            return;
                        getView().getPowerContinuous(entity);
                    }
                });
    }
}
