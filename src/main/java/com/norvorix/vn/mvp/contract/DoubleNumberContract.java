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
     * The presenter takes limit and pageSize, which the model does not, so these are used on the
     * presenter side only. The model takes periodCount, which the presenter does not.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model model, View view) {
            super(model, view);
        }

        /**
         * 获得彩票单双号码
         */
        public abstract void getDoubleNumber(boolean isLoadingMore, String gameCode, String startDate, int limit, int classCount, int length, String type, int pageSize);

    }

    /**
     * The parameter order differs from the presenter: classCount comes before periodCount, then
     * length and type.
     */
    interface Model extends IMvpModel {
        /**
         * 获得彩票单双号码
         */
        Flowable<BaseEntity<DoubleNumberContainerEntity>> getDoubleNumber(String gameCode, String startDate, int classCount, int periodCount, int length, String type);

    }

    interface View extends IMvpView {
        /**
         * 获得彩票单双号码
         */
        void getDoubleNumber(List<MultiItemEntity> list);
    }
}
