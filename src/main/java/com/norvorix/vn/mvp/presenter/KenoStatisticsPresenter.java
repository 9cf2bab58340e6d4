/*
 * Fetches Keno number-occurrence statistics for a start and end value through the model and hands
 * them to the view, sorted by number code. The request is bound to the presenter's lifecycle and
 * runs through BaseNetSubscriber, which receives the showLoading flag. onSuccess drops a null
 * result or a detached view, passes a null or empty list straight to the view, and otherwise sorts
 * the list in place and delivers it. Both sort helpers take the same kenoSort flag, where 0 means
 * descending and any other value means ascending, and both push the sorted list to the view
 * themselves.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.mvp.contract.KenoStatisticsContract;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <b>Keno统计</b><br>
 * <br>
 */
public class KenoStatisticsPresenter extends KenoStatisticsContract.Presenter {

    public KenoStatisticsPresenter(KenoStatisticsContract.Model model, KenoStatisticsContract.View view) {
        super(model, view);
    }

    //获取Keno数字出现数量
    @Override
    public void getPercent(boolean showLoading, String start, String end, int kenoSort) {
        // With no model, no request is made and the view gets no callback at all.
        if (getModel() == null) return;
        getModel().getPercent(start, end)
                .compose(KenoStatisticsPresenter.this.bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<Mega645AnalysisEntity>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<Mega645AnalysisEntity> entity) {
                        Mega645AnalysisEntity result = entity.getResult();
                        if (result == null || getView() == null) return;
                        List<Mega645AnalysisEntity.LotteryInfoBean> lotteryInfo = result.getLotteryInfo();
                        // A null or empty list skips sorting but is still delivered, so the view
                        // gets a callback even when there is nothing to show.
                        if (lotteryInfo == null || lotteryInfo.size() == 0) {
                            getView().getKenoPercent(lotteryInfo);
                            return;
                        } else {
                            // sortByCode reorders the result list in place and calls
                            // getKenoPercent itself, so nothing more is delivered here.
                            sortByCode(lotteryInfo, kenoSort);
                        }
                    }

                });
    }

    // 排序
    public void sortByCount(List<Mega645AnalysisEntity.LotteryInfoBean> list,int kenoSort) {
        Collections.sort(list, new Comparator<Mega645AnalysisEntity.LotteryInfoBean>() {
            @Override
            public int compare(Mega645AnalysisEntity.LotteryInfoBean d1, Mega645AnalysisEntity.LotteryInfoBean d2) {
                int i1 = d1.getCount();
                int i2 = d2.getCount();
                // Example: counts 5 and 9 with kenoSort 0 order 9 before 5; with any other value,
                // 5 before 9.
                if (kenoSort == 0) {// 降序
                    return Integer.compare(i2, i1);
                } else {// 升序
                    return Integer.compare(i1, i2);
                }

            }
        });
        // There is no view null check here, so callers must make sure the view is still attached.
        getView().getKenoPercent(list);
    }

    // Code排序
    public  void sortByCode(List<Mega645AnalysisEntity.LotteryInfoBean> list,int kenoSort) {
        Collections.sort(list, (d1, d2) -> {
            // Codes are strings compared as numbers, so "10" comes after "9" in ascending order. A
            // code that is not a decimal integer makes parseInt throw NumberFormatException out of
            // the sort.
            int i1 = Integer.parseInt(d1.getCode());
            int i2 = Integer.parseInt(d2.getCode());

            if (kenoSort == 0) {
                return Integer.compare(i2, i1);
            } else {
                return Integer.compare(i1, i2);
            }
        });
        getView().getKenoPercent(list);
    }

}
