/*
 * Loads a lottery's draw-week list by lotCode and region; the model returns a Flowable of
 * BaseEntity-wrapped LotteryDrawContainerEntity and the view receives its WeeklistBean list.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.LotteryDrawContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 期号星期调用契约
 *
 */

public interface DrawWeekContract {

    /**
     * getDraWeekList takes isMultiSelect, which the model call lacks and the view callback takes
     * back, so the presenter has to carry the flag from request to result.
     */
    abstract class Presenter extends BasePresenter<View, DrawWeekContract.Model> {

        public Presenter(DrawWeekContract.Model model, DrawWeekContract.View view) {
            super(model, view);
        }

        /**
         * 获得期号星期列表
         */
        public abstract void getDraWeekList(String lotCode, String regionCode, boolean isMultiSelect);
    }

    interface Model extends IMvpModel {
        /**
         * 获得期号星期列表
         */
        Flowable<BaseEntity<LotteryDrawContainerEntity>> getDraWeekList(String lotCode, String regionCode);
    }

    interface View extends IMvpView {
        /**
         * 获得期号星期列表
         */
        void getDraWeekList(List<LotteryDrawContainerEntity.WeeklistBean> list, boolean isMultiSelect);
    }
}
