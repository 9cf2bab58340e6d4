/*
 * Requests missing-prize statistics and splits the response into two view updates. The newest-miss
 * list is passed through unchanged. The longest-miss list is built by joining the nested
 * lottery-info lists into one. Four sort methods reorder a list in place, by count or by numeric
 * code, descending when type is 0 and ascending for any other value, and then push the same list
 * back to the matching view method. The sort methods call getView() without a null check, so they
 * must be called while a view is attached.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.FullMissContainerEntity;
import com.norvorix.vn.entity.FullPrizeNotAppearingEntity;
import com.norvorix.vn.mvp.contract.FullAwardMissContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * FullAwardMissPresenter的逻辑处理类
 */
public class FullAwardMissPresenter extends FullAwardMissContract.Presenter {

    public FullAwardMissPresenter(FullAwardMissContract.Model model, FullAwardMissContract.View view) {
        super(model, view);

    }

    @Override
    public void getFullAwardMiss(boolean flag, String lotCode, String regionCode, String startdate, String enddate, String stopdate, int moreNum) {
        if (getModel() == null) {
            return;
        }
        getModel().getFullAwardMiss(lotCode, regionCode, startdate, enddate, stopdate, moreNum).compose(bindToLifecycle()).subscribe(new BaseNetSubscriber<BaseEntity<FullMissContainerEntity>>(this, flag) {
            @Override
            protected void onSuccess(BaseEntity<FullMissContainerEntity> entity) {
                FullMissContainerEntity result = entity.getResult();
                // A null result returns before the view is touched, so neither list is updated.
                if (result == null) {
                    return;
                }
                if (getView() != null) {
                    //new
                    getView().getFullAwardMissNew(result.getNewList());

                    //long
                    List<List<FullMissContainerEntity.LotteryInfoBean>> list = result.getLotteryInfo();
                    // A null outer list sends null for the longest list, while the newest list has
                    // already been sent.
                    if (list == null) {
                        getView().getFullAwardMissLongest(null);
                    } else {
                        List<FullMissContainerEntity.LotteryInfoBean> res = new ArrayList<>();
                        // The inner lists are joined in order; for example [[a, b], [c]] becomes
                        // [a, b, c]. A null inner list makes addAll throw a NullPointerException.
                        for (int i = 0, n = list.size(); i < n; i++) {
                            res.addAll(list.get(i));
                        }
                        getView().getFullAwardMissLongest(res);
                    }
                }
            }
        });
    }

    /**
     * Sorts by newCount; for example counts 3, 7, 5 become 7, 5, 3 when type is 0 and 3, 5, 7
     * otherwise. Collections.sort is stable, so equal counts keep their order.
     */
    public void sortByCount(List<FullPrizeNotAppearingEntity> list, int type) {
        Collections.sort(list, new Comparator<FullPrizeNotAppearingEntity>() {
            @Override
            public int compare(FullPrizeNotAppearingEntity o1, FullPrizeNotAppearingEntity o2) {
                int c = o1.getNewCount();
                int c1 = o2.getNewCount();
                if (type == 0) {
                    return Integer.compare(c1, c);
                } else {
                    return Integer.compare(c, c1);
                }
            }
        });
        getView().getFullAwardMissNew(list);
    }

    public void sortByCode(List<FullPrizeNotAppearingEntity> list, int type) {
        Collections.sort(list, new Comparator<FullPrizeNotAppearingEntity>() {
            @Override
            public int compare(FullPrizeNotAppearingEntity o1, FullPrizeNotAppearingEntity o2) {
                // Codes are compared as integers, so "10" sorts after "9" in ascending order. A
                // null or non-numeric code throws NumberFormatException out of the sort.
                int c = Integer.parseInt(o1.getCode());
                int c1 = Integer.parseInt(o2.getCode());
                if (type == 0) {
                    return Integer.compare(c1, c);
                } else {
                    return Integer.compare(c, c1);
                }
            }
        });
        getView().getFullAwardMissNew(list);
    }


    /**
     * Same ordering rule as sortByCount, but it uses longCount on the longest-miss rows and
     * refreshes the longest view.
     */
    public void sortByCount1(List<FullMissContainerEntity.LotteryInfoBean> list, int type) {
        Collections.sort(list, new Comparator<FullMissContainerEntity.LotteryInfoBean>() {
            @Override
            public int compare(FullMissContainerEntity.LotteryInfoBean o1, FullMissContainerEntity.LotteryInfoBean o2) {
                int c = o1.getLongCount();
                int c1 = o2.getLongCount();
                if (type == 0) {
                    return Integer.compare(c1, c);
                } else {
                    return Integer.compare(c, c1);
                }
            }
        });
        getView().getFullAwardMissLongest(list);
    }

    /**
     * Numeric code ordering for the longest-miss rows, with the same parse rules as sortByCode.
     */
    public void sortByCode1(List<FullMissContainerEntity.LotteryInfoBean> list, int type) {
        Collections.sort(list, new Comparator<FullMissContainerEntity.LotteryInfoBean>() {
            @Override
            public int compare(FullMissContainerEntity.LotteryInfoBean o1, FullMissContainerEntity.LotteryInfoBean o2) {
                int c = Integer.parseInt(o1.getCode());
                int c1 = Integer.parseInt(o2.getCode());
                if (type == 0) {
                    return Integer.compare(c1, c);
                } else {
                    return Integer.compare(c, c1);
                }
            }
        });
        getView().getFullAwardMissLongest(list);
    }


}
