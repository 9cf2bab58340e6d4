/*
 * Fetches double-number groups, attaches each group's children as expandable sub-items, then sorts
 * by numeric code and delivers the list through getDoubleNumber. Sorting and delivery are coupled:
 * sortByCode and sortByCount each sort in place, restripe backgrounds by new position and push the
 * result to the view. An empty or missing list reaches the view as null, while a null result or a
 * null view sends nothing.
 */
package com.norvorix.vn.mvp.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.DoubleNumDetailEntity;
import com.norvorix.vn.entity.DoubleNumEntity;
import com.norvorix.vn.entity.DoubleNumberContainerEntity;
import com.norvorix.vn.mvp.contract.DoubleNumberContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DoubleNumberPresenter extends DoubleNumberContract.Presenter {

    public DoubleNumberPresenter(DoubleNumberContract.Model model, DoubleNumberContract.View view) {
        super(model, view);
    }

    @Override
    public void getDoubleNumber(boolean isloading, String lotCode, String regionCode, int num, int type,
                                int numtype, String week, final int flag) {
        if (getModel() == null) return;
        getModel().getDoubleNumber(lotCode, regionCode, num, type, numtype, week)
                .compose(this.<BaseEntity<DoubleNumberContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<DoubleNumberContainerEntity>>(this, isloading) {
                    @Override
                    protected void onSuccess(BaseEntity<DoubleNumberContainerEntity> entity) {
                        final DoubleNumberContainerEntity containerEntity = entity.getResult();
                        if (containerEntity != null && getView() != null) {
                            List<MultiItemEntity> result = transform(containerEntity);
                            // A null list and an empty list are both reported as null, and no sort
                            // runs.
                            if (result == null || result.size() == 0) {
                                getView().getDoubleNumber(null);
                            } else
                                //根据code排序
                                sortByCode(result, flag);
                        }
                    }
                });
    }

    /**
     * A null list of entries returns null; each entry and its data list are dereferenced
     * unchecked, so the model must supply both.
     */
    private List<MultiItemEntity> transform(DoubleNumberContainerEntity containerEntity) {
        List<DoubleNumEntity> entities = containerEntity.getList();
        if (entities == null) return null;
        List<MultiItemEntity> list = new ArrayList<>();
        int size = entities.size();
        DoubleNumEntity entity;
        for (int i = 0; i < size; i++) {
            entity = entities.get(i);
            // Stripes follow source order; formatBg recomputes them after sorting because
            // positions change.
            entity.setBgType(i % 2 == 0 ? 0 : 1);
            List<DoubleNumDetailEntity> childList = entity.getData();
            int size2 = childList.size();
            for (int j = 0; j < size2; j++) {
                entity.addSubItem(childList.get(j));
            }
            list.add(entity);
        }
        return list;
    }

    /**
     * Example with counts 3, 7, 5: flag 0 gives 7, 5, 3 and flag 1 gives 3, 5, 7. Every item must
     * be a DoubleNumEntity for the casts to hold.
     */
    public void sortByCount(final List<MultiItemEntity> entities, final int flag) {
        Collections.sort(entities, new Comparator<MultiItemEntity>() {
            @Override
            public int compare(MultiItemEntity a, MultiItemEntity b) {
                DoubleNumEntity entity2 = (DoubleNumEntity) a;
                DoubleNumEntity entity1 = (DoubleNumEntity) b;

                int one = entity2.getCount();
                int two = entity1.getCount();

                if (flag == 0)
                    return Integer.compare(two, one);
                else
                    return Integer.compare(one, two);
            }
        });
        // Unlike the success callback, this call does not check the view for null before
        // delivering.
        getView().getDoubleNumber(formatBg(entities));
    }

    public void sortByCode(final List<MultiItemEntity> entities, final int flag) {
        Collections.sort(entities, new Comparator<MultiItemEntity>() {
            @Override
            public int compare(MultiItemEntity a, MultiItemEntity b) {
                DoubleNumEntity entity2 = (DoubleNumEntity) a;
                DoubleNumEntity entity1 = (DoubleNumEntity) b;

                // Codes are compared as integers, so "10" comes after "9" in ascending order even
                // though it sorts before it as text; a non-numeric code throws
                // NumberFormatException.
                int one = Integer.parseInt(entity2.getCode());
                int two = Integer.parseInt(entity1.getCode());

                if (flag == 0)
                    return Integer.compare(two, one);
                else
                    return Integer.compare(one, two);
            }
        });
        getView().getDoubleNumber(formatBg(entities));
    }

    /**
     * Alternates 0 and 1 by position after sorting and returns the same list; a null entry is
     * skipped but still uses up its index.
     */
    private List<MultiItemEntity> formatBg(List<MultiItemEntity> entities) {
        for (int i = 0; i < entities.size(); i++) {
            DoubleNumEntity entity = (DoubleNumEntity) entities.get(i);
            if (entity != null) {
                entity.setBgType(i % 2 == 0 ? 0 : 1);
            }
        }
        return entities;
    }
}
