/*
 * Loads calendar entries that arrive as a list of lists and flattens them into one list for the
 * view. Only non-null entries with a non-empty code are kept, in outer-then-inner order. A null
 * outer list is passed to the view as null.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.SpecialCalendarContainerEntity;
import com.norvorix.vn.entity.SpecialCalendarEntity;
import com.norvorix.vn.mvp.contract.SpecialCalendarContract;
import com.norvorix.vn.util.ZDataTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 行事历
 */
public class SpecialCalendarPresenter extends SpecialCalendarContract.Presenter{

    public SpecialCalendarPresenter(SpecialCalendarContract.Model mModel, SpecialCalendarContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getSpecialCalendar(String lotCode, String regionCode, String date) {
        // With no model nothing is requested.
        if(getModel()==null)
            return;
        ((SpecialCalendarContract.Model) getModel()).getSpecialCalendar(lotCode,regionCode,date).compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<SpecialCalendarContainerEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<SpecialCalendarContainerEntity> baseEntity) {
                        SpecialCalendarContainerEntity entity = baseEntity.getResult();
                        if(entity==null || getView()==null)
                            return;
                        List<List<SpecialCalendarEntity>> lotteryInfo =  entity.getLotteryInfo();
                        // A missing outer list is reported as null rather than as an empty list.
                        if(lotteryInfo==null){
                            getView().getSpecialCalendar(null);
                            return;
                        }
                        List<SpecialCalendarEntity> data = new ArrayList<>();
                        int count = lotteryInfo.size();
                        for (int i = 0; i < count; i++) {
                            List<SpecialCalendarEntity> info =  lotteryInfo.get(i);
                            // Each inner list must be non-null, since its size is read directly.
                            int size = info.size();
                            for (int j = 0; j < size; j++) {
                                SpecialCalendarEntity bean = info.get(j);
                                // Example: [[a, b with empty code], [c]] flattens to [a, c].
                                if(bean!=null && !ZDataTool.isNullString(bean.getCode()))
                                    data.add(bean);
                            }
                        }
                        getView().getSpecialCalendar(data);
                    }
                });
    }
}
