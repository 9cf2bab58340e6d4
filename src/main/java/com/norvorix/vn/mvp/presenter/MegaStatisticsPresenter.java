/*
 * Fetches Mega statistics for a week and draw count: number occurrence counts, single/double
 * totals, and runs of consecutive numbers, each delivered to its own view callback. Occurrence
 * counts are sorted by numeric code before delivery, with megaSort 0 giving descending order and
 * any other value ascending. sortByCount gives the same ordering by count, and like sortByCode it
 * delivers the list itself. The percent and single/double requests use the one-argument subscriber
 * constructor, so they pass no showLoading flag, while the consecutive request takes one from the
 * caller.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.norvorix.vn.mvp.contract.MegaStatisticsContract;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <b>Mega统计</b><br>
 * <br>
 */
public class MegaStatisticsPresenter extends MegaStatisticsContract.Presenter {

    public MegaStatisticsPresenter(MegaStatisticsContract.Model model, MegaStatisticsContract.View view) {
        super(model, view);
    }

    //获取数字出现数量
    @Override
    public void getMegaPercent(String week, int num, int megaSort) {
        if (getModel() == null) return;
        getModel().getMegaPercent(week, num)
                .compose(MegaStatisticsPresenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<Mega645AnalysisEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<Mega645AnalysisEntity> entity) {
                        Mega645AnalysisEntity result = entity.getResult();
                        if (result == null || getView() == null) return;
                        List<Mega645AnalysisEntity.LotteryInfoBean> lotteryInfo = result.getLotteryInfo();
                        // A null or empty list goes to the view unsorted, so the view still gets a
                        // callback.
                        if (lotteryInfo == null || lotteryInfo.size() == 0) {
                            getView().getMegaPercent(lotteryInfo);
                            return;
                        } else {
                            // The sort reorders the result list in place and calls getMegaPercent
                            // itself.
                            sortByCode(lotteryInfo, megaSort);
                        }
                    }

                });
    }

    //Count排序
    public void sortByCount(List<Mega645AnalysisEntity.LotteryInfoBean> list, int megaSort) {
        Collections.sort(list, new Comparator<Mega645AnalysisEntity.LotteryInfoBean>() {
            @Override
            public int compare(Mega645AnalysisEntity.LotteryInfoBean d1, Mega645AnalysisEntity.LotteryInfoBean d2) {
                int i1 = d1.getCount();
                int i2 = d2.getCount();
                // Example: counts 3, 7, 5 become 7, 5, 3 when megaSort is 0, and 3, 5, 7
                // otherwise.
                if (megaSort == 0) {// 降序
                    return Integer.compare(i2, i1);
                } else {// 升序
                    return Integer.compare(i1, i2);
                }

            }
        });
        // This runs without a view null check, so the view must be attached.
        getView().getMegaPercent(list);
    }

    //Code排序
    public void sortByCode(List<Mega645AnalysisEntity.LotteryInfoBean> list, int megaSort) {
        Collections.sort(list, new Comparator<Mega645AnalysisEntity.LotteryInfoBean>() {
            @Override
            public int compare(Mega645AnalysisEntity.LotteryInfoBean d1, Mega645AnalysisEntity.LotteryInfoBean d2) {
                // Parsing as integers puts "2" before "12" in ascending order, where string order
                // would put "12" first. A code that is not a decimal integer throws
                // NumberFormatException from the sort.
                int i1 = Integer.parseInt(d1.getCode());
                int i2 = Integer.parseInt(d2.getCode());

                if (megaSort == 0) {
                    return Integer.compare(i2, i1);
                } else {
                    return Integer.compare(i1, i2);
                }
            }
        });
        getView().getMegaPercent(list);
    }

    // 单双和
    @Override
    public void getMegaSingleDoubleList(String week, int num) {
        if (this.getModel() == null) return;
        MegaStatisticsContract.Model model = this.getModel();
        model.getMegaSingleDoubleList(week, num)
                .compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<Mega645A7SingleDoubleEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<Mega645A7SingleDoubleEntity> entity) {
                        Mega645A7SingleDoubleEntity data = entity.getResult();
                        // A null result or a detached view ends the response without a callback.
                        if (data == null || getView() == null) return;
                        getView().getMegaSingleDoubleList(data);
                    }
                });
    }

    //获取645连续
    @Override
    public void getMegaContinuous(boolean showLoading, String week, int num,
                                  int type, int count, int pageNum, int pageLimit) {
        if (getModel() == null) return;
        // type, count, pageNum and pageLimit go to the model unchanged, and the reply is read as a
        // PowerAnalysisCodeEntity.
        getModel().getMegaContinuous(week, num,
                type, count, pageNum, pageLimit)
                .compose(MegaStatisticsPresenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<PowerAnalysisCodeEntity>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<PowerAnalysisCodeEntity> entity) {
                        PowerAnalysisCodeEntity data = entity.getResult();
                        // As with the other requests, a null result or a detached view drops the
                        // response silently.
                        if (data == null || getView() == null) return;
                        getView().getMegaContinuous(data);
                    }
                });
    }


}
