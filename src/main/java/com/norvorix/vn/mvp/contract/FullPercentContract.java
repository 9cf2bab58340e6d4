/*
 * Declares the Model, View and abstract Presenter for two percentage lists, one for prize
 * percentages and one for miss percentages. Each Model call takes two lot codes and two region
 * codes and emits a container entity wrapped in BaseEntity. The View receives lists of single
 * entries instead, so the Presenter stands between the two shapes.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.FullPercentContainerEntity;
import com.norvorix.vn.entity.FullPercentMissContainerEntity;
import com.norvorix.vn.entity.FullPrizePercentEntity;
import com.norvorix.vn.entity.FullPrizePercentMissEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface FullPercentContract {
    /**
     * Both Model methods share an interleaved order: lotCode, lotCode2, regionCode, regionCode2.
     * Swapping two of these Strings still compiles, with no error to show the mistake.
     */
    interface Model extends IMvpModel {
        Flowable<BaseEntity<FullPercentContainerEntity>> getPercentList(String lotCode,
                                                                        String lotCode2,
                                                                        String regionCode,
                                                                        String regionCode2,
                                                                        int num,
                                                                        String week);

        /**
         * The miss percent call has no num or week parameters.
         */
        Flowable<BaseEntity<FullPercentMissContainerEntity>> getMissPercentList(String lotCode,
                                                                                String lotCode2,
                                                                                String regionCode,
                                                                                String regionCode2);
    }

    /**
     * getPercentData matches getPercentList, and getPercentMissData matches getMissPercentList, by
     * entity type: FullPrizePercentEntity and FullPrizePercentMissEntity.
     */
    interface View extends IMvpView {
        void getPercentData(List<FullPrizePercentEntity> list);

        void getPercentMissData(List<FullPrizePercentMissEntity> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * This overload takes no lotCode2 or regionCode2; the presenter sends null for them.
         */
        public abstract void getPercentList(boolean isRefresh, String lotCode, String regionCode,
                                            int num,
                                            String week);

        /**
         * This overload keeps the Model's interleaved argument order after isRefresh. It and the
         * shorter overload beside it are told apart by argument count: five arguments here after
         * isRefresh, against four there.
         */
        public abstract void getPercentList(boolean isRefresh, String lotCode, String lotCode2,
                                            String regionCode,
                                            String regionCode2, int num,
                                            String week);

        public abstract void getMissPercentList(boolean isRefresh, String lotCode,
                                                String lotCode2,String regionCode,
                                                String regionCode2);
    }
}
