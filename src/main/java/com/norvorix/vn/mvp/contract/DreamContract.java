package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.DreamContainerEntity;
import com.norvorix.vn.entity.DreamlandEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 圆梦解析调用契约
 *
 */

public interface DreamContract {

    /**
     * isQuery is used only by the presenter, because the model takes just name and input.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model model, View view) {
            super(model, view);
        }

        /**
         * 获得梦 解析内容
         */
        public abstract void getDreamData(boolean isQuery, String name, String input);
    }

    /**
     * Returns the container, and the view receives a List of DreamlandEntity taken from it.
     */
    interface Model extends IMvpModel {

        /**
         * 获得梦 解析内容
         */
        Flowable<BaseEntity<DreamContainerEntity>> getDreamData(String name, String input);

    }

    interface View extends IMvpView {

        /**
         * 获得梦 解析内容
         */
        void getDreamData(List<DreamlandEntity> list);
    }
}
