package com.norvorix.vn.mvp.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.DoubleNumberContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 单双号调用契约
 *
 */
public interface DoubleNumberContract {

    /**
     * The presenter also takes flag, the sort order, which the model does not, so it is used on
     * the presenter side only.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model model, View view) {
            super(model, view);
        }

        /**
         * 获得彩票单双号码
         */
        public abstract void getDoubleNumber(boolean isLoadingMore, String lotCode, String regionCode, int num, int type, int numtype, String week, int flag);

    }

    interface Model extends IMvpModel {
        /**
         * 获得彩票单双号码
         */
        Flowable<BaseEntity<DoubleNumberContainerEntity>> getDoubleNumber(String lotCode, String regionCode, int num, int type, int numtype, String week);

    }

    interface View extends IMvpView {
        /**
         * 获得彩票单双号码
         */
        void getDoubleNumber(List<MultiItemEntity> list);
    }
}
