/*
 * Fetches the focus pictures: the presenter's parameterless findPicture uses the model's Flowable
 * of BaseEntity-wrapped FocusPictureEntity and passes the entity to the view's findPicture.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.FocusPictureEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

/**
 * 首页焦点图调用契约
 *
 */

public interface FocusPictureContract {
    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model model, View view) {
            super(model, view);
        }

        /**
         * 获得焦点图
         */
        public abstract void findPicture();

    }

    /**
     * A lazy RxJava source; nothing is fetched until something subscribes to it.
     */
    interface Model extends IMvpModel {
        /**
         * 获得焦点图
         */
        Flowable<BaseEntity<FocusPictureEntity>> findPicture();
    }

    interface View extends IMvpView {
        /**
         * 获得焦点图
         */
        void findPicture(FocusPictureEntity focusPicture);
    }

}
