/*
 * Requests a page of consecutive-number data and turns it into expandable list items. transform
 * makes each SerialCodeEntity a group with alternating background type. Each of its detail entries
 * becomes a sub-item that carries the group code written as comma-separated pairs by formatCode.
 * The view receives the items, the total page count (0 when there is no paging block) and the
 * maximum count.
 */
package com.norvorix.vn.mvp.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.SerialCodeContainerEntity;
import com.norvorix.vn.entity.SerialCodeDetailEntity;
import com.norvorix.vn.entity.SerialCodeEntity;
import com.norvorix.vn.mvp.contract.SerialCodeContract;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:  连号功能
 */
public class SerialCodePresenter extends SerialCodeContract.Presenter {

    public SerialCodePresenter(SerialCodeContract.Model mModel, SerialCodeContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getSerialCode(boolean isShowLoading, String lotCode, String regionCode, int num, int type, int count, String week, int pageNum, int pageLimit) {
        if (getModel() == null) return;
        ((SerialCodeContract.Model) getModel()).getSerialCode(lotCode, regionCode, num, type, count, week, pageNum, pageLimit).compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<SerialCodeContainerEntity>>(this, isShowLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<SerialCodeContainerEntity> baseEntity) {
                        SerialCodeContainerEntity entity = baseEntity.getResult();
                        if (entity == null || getView() == null)
                            return;
                        // transform returns null when continuousCode or its data list is null, so
                        // the view may receive a null item list.
                        List<MultiItemEntity> list = transform(entity);

                        SerialCodeContainerEntity.ContinuousCodeBean continuousCodeBean = entity.getContinuousCode();
                        // With no paging block the total page count is reported as 0.
                        if (continuousCodeBean == null) {
                            getView().getSerialCode(list, 0, entity.getMaxCount());
                            return;
                        }
                        getView().getSerialCode(list, continuousCodeBean.getTotalPage(), entity.getMaxCount());
                    }
                });
    }

    private List<MultiItemEntity> transform(SerialCodeContainerEntity entity) {
        SerialCodeContainerEntity.ContinuousCodeBean continuousCodeBean = entity.getContinuousCode();
        if (continuousCodeBean == null)
            return null;
        List<SerialCodeEntity> list = continuousCodeBean.getData();
        if (list == null)
            return null;
        List<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0, size = list.size(); i < size; i++) {

            SerialCodeEntity serialCodeEntity = list.get(i);
            // Even rows get type 0 and odd rows get type 1, which gives alternating backgrounds.
            serialCodeEntity.setBgType(i % 2 == 0 ? 0 : 1);
            List<SerialCodeDetailEntity> serialCodeDetailEntityList = serialCodeEntity.getList();
            // Each entity's detail list must be non-null, since its size is read directly.
            for (int j = 0, size1 = serialCodeDetailEntityList.size(); j < size1; j++) {
                SerialCodeDetailEntity detail = serialCodeDetailEntityList.get(j);
                // Every detail gets the parent's formatted code, which replaces any code it had.
                // The code is recomputed for each detail.
                detail.setCode(formatCode(serialCodeEntity));
                serialCodeEntity.addSubItem(detail);
            }
            res.add(serialCodeEntity);
        }
        return res;
    }

    /**
     * demo:将4949转化为49,49
     *
     * @param current bean
     * @return 字符串
     */
    private String formatCode(SerialCodeEntity current) {
        // The code must be non-null. A comma follows each character at an odd index except the
        // last. Example: "4949" appends 4, then 9 and a comma, then 4, then 9 as the last
        // character, giving "49,49". The odd-length "494" gives "49,4".
        String content = current.getCode();
        char[] charts = content.toCharArray();
        final int size = charts.length;
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < size; i++) {
            res.append(charts[i]);
            if (i == size - 1 || i % 2 == 0)
                continue;
            res.append(",");//每隔两个位置添加一个逗号
        }
        return res.toString();
    }
}
