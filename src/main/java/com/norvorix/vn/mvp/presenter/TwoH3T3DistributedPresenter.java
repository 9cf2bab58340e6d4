/*
 * Requests distribution data for a lottery and region, then transposes the per-entry list into a
 * table of strings laid out by the caller's column titles. Row 0 holds each entry's date and row k
 * holds element k-1 of each entry's int array, giving one row per title and one column per
 * returned entry. The finished table and the entry count go to the view; a null result or null
 * list sends nothing.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.H3T3DistributedEntity;
import com.norvorix.vn.entity.TwoH3T3DistributedContainerEntity;
import com.norvorix.vn.mvp.contract.TwoH3T3DistributedContract;
import com.norvorix.vn.mvp.model.TwoH3T3DistributedModel;

import java.util.List;

public class TwoH3T3DistributedPresenter extends TwoH3T3DistributedContract.Presenter {
    public TwoH3T3DistributedPresenter(TwoH3T3DistributedContract.Model model, TwoH3T3DistributedContract.View view) {
        super(model, view);
    }

    @Override
    public void get2DDistributed(boolean showLoading,String lotCode, String regionCode, int num , String type  , String codeArr ,String week, final String[] tableTitle) {
        // The model is cast to the concrete TwoH3T3DistributedModel, so the constructor must
        // receive that class; any other Model implementation fails here with a ClassCastException.
        TwoH3T3DistributedModel model = (TwoH3T3DistributedModel) getModel();
        if (null == model)
            return;
        model.get2DDistributed(lotCode, regionCode,num,type,codeArr, week)
                .compose(this.<BaseEntity<TwoH3T3DistributedContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<TwoH3T3DistributedContainerEntity>>(this,showLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<TwoH3T3DistributedContainerEntity> baseEntity) {
                        TwoH3T3DistributedContainerEntity result = baseEntity.getResult();
                        if (null == result)
                            return;

                        List<H3T3DistributedEntity> listResults = result.getList();
                        if (null == listResults)
                            return;

                        //获取数据
                        int arrTitleSize = tableTitle.length;
                        int listSize = listResults.size(); //返回数据的条数
                        // Indexed as [title][entry]: with 3 titles and 2 entries, results[0] holds
                        // both dates and results[2][1] holds the second entry's arr[1].
                        String[][] results = new String[arrTitleSize][listSize];
                        for (int arrTitleItem = 0; arrTitleItem < arrTitleSize; arrTitleItem++) {
                            for (int listItem = 0; listItem < listSize; listItem++) {
                                H3T3DistributedEntity item = listResults.get(listItem);
                                if (arrTitleItem == 0) {
                                    String date = item.getDate();
                                    results[arrTitleItem][listItem] = date;
                                } else {
                                    int[] items = item.getArr();
                                    // Each entry's array needs at least tableTitle.length - 1
                                    // elements, since title index k reads arr[k-1].
                                    results[arrTitleItem][listItem] = String.valueOf(items[arrTitleItem - 1]);
                                }
                            }
                        }
                        if (null != TwoH3T3DistributedPresenter.this.getView())
                            TwoH3T3DistributedPresenter.this.getView().get2DDistributed(results, listSize);

                    }
                });
    }
}
