/*
 * Requests per-year special-number data and reshapes it for a list view. Each inner list from the
 * response becomes one SpecialNumberByYMEntity, numbered by its position, and the whole list goes
 * to the view. A missing or empty lotteryInfo sends null to the view, while a null result sends
 * nothing.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.SpecialNumberByYMEntity;
import com.norvorix.vn.entity.SpecialYearContainerEntity;
import com.norvorix.vn.mvp.contract.SpecialYearContract;
import com.norvorix.vn.ui.adapter.SpecialNumberByYMAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 二级界面 根据年份取某一数字的中奖次数分布+百分比 数据
 */
public class SpecialYearPresenter extends SpecialYearContract.Presenter{
    public SpecialYearPresenter(SpecialYearContract.Model model, SpecialYearContract.View view) {
        super(model, view);
    }

    @Override
    public void getSpecialYear(String lotCode , String regionCode , String date) {
        if (null == getModel())
            return;
        getModel().getSpecialYear(lotCode , regionCode , date)
                .compose(this.<BaseEntity<SpecialYearContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<SpecialYearContainerEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<SpecialYearContainerEntity> baseEntity) {
                        SpecialYearContainerEntity result = baseEntity.getResult();
                        // A null result returns silently, unlike an empty lotteryInfo, so the view
                        // keeps whatever it showed before.
                        if (null == result || null == getView())
                            return;

                        List<List<SpecialYearContainerEntity.LotteryInfoBean>> lotteryInfo = result.getLotteryInfo();
                        if (null == lotteryInfo || lotteryInfo.size() == 0) {
                            getView().getSpecialYear(null);
                            return;
                        }
                        List<SpecialNumberByYMEntity>  entityList = new ArrayList<>();
                        for (int i = 0, listSize = lotteryInfo.size(); i < listSize; i++) {
                            SpecialNumberByYMEntity entity = new SpecialNumberByYMEntity();
                            entity.setList(lotteryInfo.get(i));
                            // Numbers are 1-based positions in response order: the third inner
                            // list, at index 2, gets number "3".
                            entity.setNumber(String.valueOf(i + 1));
                            // Every entry starts with the same display type, taken from the
                            // adapter's typeData field.
                            entity.setType(SpecialNumberByYMAdapter.typeData);//设置默认值
                            entityList.add(entity);
                        }
                        getView().getSpecialYear(entityList);
                    }
                });
    }
}
