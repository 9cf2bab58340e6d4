/*
 * Loads Keno data through the model in three separate requests: a page of draw history, the detail
 * of one issue, and a list of issue strings. Each response goes to its own view method. A response
 * is dropped when its result is null or the view is gone.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.KENOAllPeriodsEntity;
import com.norvorix.vn.entity.KenoDetailEntity;
import com.norvorix.vn.mvp.contract.KenoContract;

import java.util.List;

public class KenoPresenter extends KenoContract.Presenter {

    public KenoPresenter(KenoContract.Model model, KenoContract.View view) {
        super(model, view);
    }

    @Override
    public void getLotteryKenoHistory(boolean flag, int pageNo, int pageSize, String date) {
        if (getModel() == null) {
            return;
        }
        getModel().getLotteryKenoHistory(pageNo, pageSize, date)
                .compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<KENOAllPeriodsEntity>>(this, flag) {
                    @Override
                    protected void onSuccess(BaseEntity<KENOAllPeriodsEntity> entity) {
                        KENOAllPeriodsEntity result = entity.getResult();
                        if (getView() != null && result != null) {
                            getView().getLotteryKenoHistory(result);
                        }
                    }
                });
    }

    @Override
    public void getLotteryDetail(boolean flag, long preDrawIssue) {
        if (getModel() == null) {
            return;
        }
        getModel().getLotteryDetail(preDrawIssue)
                .compose(bindToLifecycle()).subscribe(new BaseNetSubscriber<BaseEntity<KenoDetailEntity>>(this, flag) {
            @Override
            protected void onSuccess(BaseEntity<KenoDetailEntity> entity) {
                // Despite its name, this variable holds a single detail object.
                KenoDetailEntity entities = entity.getResult();
                if (getView() != null && entities != null) {
                    getView().getLotteryDetail(entities);
                }

            }
        });
    }

    @Override
    public void getIssueList() {
        if (getModel() == null) {
            return;
        }
        // This method has no flag parameter, so the subscriber always gets false as its second
        // argument.
        getModel().getIssueList().compose(bindToLifecycle()).subscribe(new BaseNetSubscriber<BaseEntity<List<String>>>(this, false) {
            @Override
            protected void onSuccess(BaseEntity<List<String>> entity) {
                List<String> result = entity.getResult();
                // The list of issue strings is forwarded as received; an empty list still reaches
                // the view.
                if (getView() != null && result != null) {
                    getView().getIssueList(result);
                }
            }
        });
    }

}
