/*
 * Loads today's draw results from the model and passes the list unchanged to the view once the
 * network subscriber reports success.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.TodayDrawContainerEntity;
import com.norvorix.vn.mvp.contract.TodayDrawContract;

import java.util.List;

/**
 * @Description : 首页今日开奖右侧内容
 */
public class TodayDrawPresenter extends TodayDrawContract.Presenter{
    public TodayDrawPresenter(TodayDrawContract.Model model, TodayDrawContract.View view) {
        super(model, view);
    }

    @Override
    public void getTodayDraw() {
        if (null == getModel())
            return;
        getModel().getTodayDraw()
               .compose(this.<BaseEntity<List<TodayDrawContainerEntity>>>bindToLifecycle())
               .subscribe(new BaseNetSubscriber<BaseEntity<List<TodayDrawContainerEntity>>>(this) {
                   @Override
                   protected void onSuccess(BaseEntity<List<TodayDrawContainerEntity>> baseEntity) {
                       List<TodayDrawContainerEntity> result = baseEntity.getResult();
                       // A null result is not filtered out, so the view receives it as is and must
                       // handle null; only a missing view stops the call.
                       if (null != getView())
                           getView().getTodayDraw(result);
                   }
               });
    }
}
