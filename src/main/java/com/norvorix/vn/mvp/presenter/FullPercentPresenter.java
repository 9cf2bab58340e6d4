/*
 * Fetches percentage statistics and percentage-miss statistics through the model and passes each
 * result's list to the view. Both getPercentList overloads use the same six-argument model call
 * and both feed getPercentData; the shorter one sends null for the second lottery and region
 * codes. Six sort methods reorder, in place, a list the caller passes in, by the first count, the
 * second count or the numeric code. They sort descending when type is 0 and ascending for any
 * other value, then hand the same list back to the view. None of the sort methods checks getView()
 * for null, so they must run while a view is attached.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.FullPercentContainerEntity;
import com.norvorix.vn.entity.FullPercentMissContainerEntity;
import com.norvorix.vn.entity.FullPrizePercentEntity;
import com.norvorix.vn.entity.FullPrizePercentMissEntity;
import com.norvorix.vn.mvp.contract.FullPercentContract;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * FullPercentPresenter的逻辑处理类
 */
public class FullPercentPresenter extends FullPercentContract.Presenter {

    public FullPercentPresenter(FullPercentContract.Model model, FullPercentContract.View view) {
        super(model, view);
    }


    @Override
    public void getPercentList(boolean flag, String lotCode, String regionCode, int num, String week) {
        // A missing model ends the call before any request is made, so the view is not updated.
        if (getModel() == null) {
            return;
        }
        // This overload leaves lotCode2 and regionCode2 null.
        getModel().getPercentList(lotCode, null, regionCode, null, num, week)
                .compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<FullPercentContainerEntity>>(this, flag) {
                    @Override
                    protected void onSuccess(BaseEntity<FullPercentContainerEntity> entity) {
                        FullPercentContainerEntity result = entity.getResult();
                        // Without a result or a view the response is dropped, and getPercentData
                        // is not called.
                        if (result != null && getView() != null) {
                            getView().getPercentData(result.getList());
                        }
                    }
                });
    }

    @Override
    public void getPercentList(boolean flag, String lotCode, String lotCode2, String regionCode, String regionCode2, int num, String week) {
        if (getModel() == null) {
            return;
        }
        // Both code pairs go to the model unchanged, with no check that the second pair is
        // present.
        getModel().getPercentList(lotCode, lotCode2, regionCode, regionCode2, num, week)
                .compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<FullPercentContainerEntity>>(this, flag) {
                    @Override
                    protected void onSuccess(BaseEntity<FullPercentContainerEntity> entity) {
                        FullPercentContainerEntity result = entity.getResult();
                        if (result != null && getView() != null) {
                            // result.getList() is forwarded unchecked and can be null.
                            getView().getPercentData(result.getList());
                        }
                    }
                });
    }


    @Override
    public void getMissPercentList(boolean flag, String lotCode, String lotCode2, String regionCode, String regionCode2) {
        if (getModel() == null) {
            return;
        }
        getModel().getMissPercentList(lotCode, lotCode2, regionCode, regionCode2)
                .compose(bindToLifecycle()).subscribe(new BaseNetSubscriber<BaseEntity<FullPercentMissContainerEntity>>(this, flag) {
            @Override
            protected void onSuccess(BaseEntity<FullPercentMissContainerEntity> entity) {
                FullPercentMissContainerEntity result = entity.getResult();
                // A null result returns without calling the view, the same outcome as the combined
                // check in the percent requests.
                if (result == null) {
                    return;
                }
                if (getView() != null) {
                    getView().getPercentMissData(result.getList());
                }
            }
        });
    }


    /**
     * Orders by getCount(); for example counts 2, 9, 4 become 9, 4, 2 when type is 0 and 2, 4, 9
     * for any other type. The comparator reads type on each comparison, and ties keep their order
     * because the sort is stable.
     */
    public void sortByPercent(List<FullPrizePercentEntity> list, int type) {
        Collections.sort(list, new Comparator<FullPrizePercentEntity>() {
            @Override
            public int compare(FullPrizePercentEntity o1, FullPrizePercentEntity o2) {
                int c = o1.getCount();
                int c1 = o2.getCount();
                if (type == 0) {
                    return Integer.compare(c1, c);
                } else {
                    return Integer.compare(c, c1);
                }
            }
        });
        // The list is sorted in place, so the caller's list is reordered too and the view receives
        // that same reference.
        getView().getPercentData(list);
    }

    /**
     * Same ordering rule as sortByPercent, but it uses getCount2().
     */
    public void sortByPercent2(List<FullPrizePercentEntity> list, int type) {
        Collections.sort(list, new Comparator<FullPrizePercentEntity>() {
            @Override
            public int compare(FullPrizePercentEntity o1, FullPrizePercentEntity o2) {
                int c = o1.getCount2();
                int c1 = o2.getCount2();
                if (type == 0) {
                    return Integer.compare(c1, c);
                } else {
                    return Integer.compare(c, c1);
                }
            }
        });
        getView().getPercentData(list);
    }

    public void sortByCode(List<FullPrizePercentEntity> list, int type) {
        Collections.sort(list, new Comparator<FullPrizePercentEntity>() {
            @Override
            public int compare(FullPrizePercentEntity o1, FullPrizePercentEntity o2) {

                // Codes are parsed as integers so that "10" sorts after "9" in ascending order. A
                // null or non-numeric code throws NumberFormatException out of Collections.sort.
                int c = Integer.parseInt(o1.getCode());
                int c1 = Integer.parseInt(o2.getCode());
                if (type == 0) {
                    return Integer.compare(c1, c);
                } else {
                    return Integer.compare(c, c1);
                }
            }
        });
        getView().getPercentData(list);
    }

    /**
     * The miss rows are ordered by getCount() with the same type rule, and then the percent-miss
     * view is refreshed.
     */
    public void sortByPercentMiss(List<FullPrizePercentMissEntity> list, int type) {
        Collections.sort(list, new Comparator<FullPrizePercentMissEntity>() {
            @Override
            public int compare(FullPrizePercentMissEntity o1, FullPrizePercentMissEntity o2) {

                int c = o1.getCount();
                int c1 = o2.getCount();
                if (type == 0) {
                    return Integer.compare(c1, c);
                } else {
                    return Integer.compare(c, c1);
                }
            }
        });
        getView().getPercentMissData(list);
    }

    /**
     * Miss rows ordered by getCount2() with the same type rule.
     */
    public void sortByPercentMiss2(List<FullPrizePercentMissEntity> list, int type) {
        Collections.sort(list, new Comparator<FullPrizePercentMissEntity>() {
            @Override
            public int compare(FullPrizePercentMissEntity o1, FullPrizePercentMissEntity o2) {

                int c = o1.getCount2();
                int c1 = o2.getCount2();
                if (type == 0) {
                    return Integer.compare(c1, c);
                } else {
                    return Integer.compare(c, c1);
                }
            }
        });
        getView().getPercentMissData(list);
    }

    public void sortByCodeMiss(List<FullPrizePercentMissEntity> list, int type) {
        Collections.sort(list, new Comparator<FullPrizePercentMissEntity>() {
            @Override
            public int compare(FullPrizePercentMissEntity o1, FullPrizePercentMissEntity o2) {

                // Same integer parsing and failure case as sortByCode, here applied to the miss
                // rows.
                int c = Integer.parseInt(o1.getCode());
                int c1 = Integer.parseInt(o2.getCode());
                if (type == 0) {
                    return Integer.compare(c1, c);
                } else {
                    return Integer.compare(c, c1);
                }
            }
        });
        // The same reordered list object is handed back to the percent-miss view.
        getView().getPercentMissData(list);
    }
}
