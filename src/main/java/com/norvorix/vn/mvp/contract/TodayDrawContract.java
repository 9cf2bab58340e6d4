/*
 * Declares the roles for today's draw results, a query with no arguments. The model's Flowable
 * already carries a list of TodayDrawContainerEntity, the same type the view accepts, so the
 * presenter has no container to unwrap.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.TodayDrawContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface TodayDrawContract {

    interface View extends IMvpView {

        void getTodayDraw(List<TodayDrawContainerEntity> list);

    }

    interface Model extends IMvpModel {

        Flowable<BaseEntity<List<TodayDrawContainerEntity>>> getTodayDraw();

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        public abstract void getTodayDraw();

    }
}
