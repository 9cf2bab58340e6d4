/*
 * Loads three sets of full-draw statistics through the model and delivers them to the view. The
 * first two requests return a FullAccurateContainerEntity, which transform turns into a list of
 * level-0 groups, each holding its level-1 rows as sub-items. The third request returns a
 * row-cycle statistic entity that goes to the view unchanged. Each request returns early when
 * there is no model, passes the caller's flag to the subscriber, and checks for a view again when
 * the response arrives. In most no-data cases the view method is called with null rather than
 * skipped.
 */
package com.norvorix.vn.mvp.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.FullAccurateContainerEntity;
import com.norvorix.vn.entity.FullEntireRowStatisticEntity;
import com.norvorix.vn.entity.FullPrizeAccurateLevel0;
import com.norvorix.vn.entity.FullPrizeAccurateLevel1;
import com.norvorix.vn.mvp.contract.FullAccurateContract;

import java.util.ArrayList;
import java.util.List;

/**
 * FullAccuratePresenter的逻辑处理类
 */
public class FullAccuratePresenter extends FullAccurateContract.Presenter {

    public FullAccuratePresenter(FullAccurateContract.Model model, FullAccurateContract.View view) {
        super(model, view);
    }

    /**
     * Every argument except flag goes to the model in the same order.
     */
    @Override
    public void getFullAccurate(boolean flag, String lotCode, String regionCode, int num, String week, String code) {
        if (getModel() == null) {
            return;
        }
        getModel().getFullAccurate(lotCode, regionCode, num, week, code).compose(bindToLifecycle()).subscribe(new BaseNetSubscriber<BaseEntity<FullAccurateContainerEntity>>(this, flag) {
            @Override
            protected void onSuccess(BaseEntity<FullAccurateContainerEntity> entity) {
                FullAccurateContainerEntity result = entity.getResult();
                if (getView() != null) {
                    // A null result still reaches the view, as null, so the view is always told
                    // the request finished.
                    if (result == null) {
                        getView().getFullAccurate(null);
                    } else {
                        // transform returns null when the container's list is null, so the view
                        // can also receive null on this branch.
                        List<MultiItemEntity> list = transform(result);
                        getView().getFullAccurate(list);
                    }
                }
            }
        });
    }


    @Override
    public void getFullAwardList(boolean flag, String lotCode, String regionCode, String startDate, String endDate, String code,String week) {
        if (getModel() == null) {
            return;
        }
        getModel().getFullAwardList(lotCode, regionCode, startDate, endDate, code,week).compose(bindToLifecycle()).subscribe(new BaseNetSubscriber<BaseEntity<FullAccurateContainerEntity>>(this, flag) {
            @Override
            protected void onSuccess(BaseEntity<FullAccurateContainerEntity> entity) {
                FullAccurateContainerEntity result = entity.getResult();
                if (getView() != null) {
                    if (result == null) {
                        getView().getFullAwardList(null);
                    } else if (result.getList() == null || result.getList().isEmpty()
                            || result.getList().get(0).getData() == null || result.getList().get(0).getData().size() == 0) {
                        getView().getFullAwardList(null);
                    } else {
                        List<MultiItemEntity> list = transform(result);
                        getView().getFullAwardList(list);
                    }
                }
            }
        });
    }

    @Override
    public void getEntireRowCycleList(boolean flag, String lotCode, String regionCode,
                                      String startDate, String endDate, String code, String includeAll) {
        if (getModel() == null) {
            return;
        }
        getModel().getEntireRowCycle(lotCode, regionCode, startDate, endDate, code, includeAll)
                .compose(bindToLifecycle()).subscribe(new BaseNetSubscriber<BaseEntity<FullEntireRowStatisticEntity>>(this, flag) {
            @Override
            protected void onSuccess(BaseEntity<FullEntireRowStatisticEntity> entity) {
                FullEntireRowStatisticEntity result = entity.getResult();
                if (getView() != null) {
                    // Both branches hand over the same value, so the view receives the result as
                    // is, null or not.
                    if (result == null) {
                        getView().getEntireRowCycle(null);
                    } else {
                        getView().getEntireRowCycle(result);
                    }
                }
            }
        });
    }

    /**
     * @方法描述 拆分数据
     */
    private List<MultiItemEntity> transform(FullAccurateContainerEntity entity) {
        // Returns null when there is no group list. Otherwise it builds a new list of the non-null
        // level-0 groups, keeping their input order.
        List<FullPrizeAccurateLevel0> list = entity.getList();
        if (list == null) {
            return null;
        }
        List<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0, n = list.size(); i < n; i++) {
            FullPrizeAccurateLevel0 lv0 = list.get(i);
            if (lv0 == null) {
                continue;
            }
            // A group with a null data list is kept without children; null level-1 entries are skipped.
            List<FullPrizeAccurateLevel1> lv1s = lv0.getData();
            for (int j = 0, m = lv1s == null ? 0 : lv1s.size(); j < m; j++) {
                FullPrizeAccurateLevel1 lv1 = lv1s.get(j);
                if (lv1 == null) {
                    continue;
                }
                // Each child gets a copy of its parent's code, so a flattened child row still
                // carries its group's code.
                lv1.setCode(lv0.getCode());
                // Children are attached to the group object taken from the response, so the
                // returned list shares its objects with the entity.
                lv0.addSubItem(lv1);
            }
            // Example: groups [A(data [x, null, y]), null] give [A], where A holds sub-items x and
            // y, and x and y both carry A's code.
            res.add(lv0);
        }
        return res;
    }
}
