/*
 * Declares the roles for fetching special calendar data for one lot code, region code and date.
 * The presenter asks the model for a Flowable of a container entity and passes the view a plain
 * list of SpecialCalendarEntity. Unlike the paged contracts, this presenter takes no refresh flag.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.SpecialCalendarContainerEntity;
import com.norvorix.vn.entity.SpecialCalendarEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface SpecialCalendarContract {

    interface View extends IMvpView {

        /**
         * The view gets the extracted list rather than the container the model returns.
         */
        void getSpecialCalendar(List<SpecialCalendarEntity> list);

    }

    interface Model extends IMvpModel {

        /**
         * The date travels as a string, so any formatting such as zero padding must be done by the
         * caller.
         */
        Flowable<BaseEntity<SpecialCalendarContainerEntity>> getSpecialCalendar(String lotCode, String regionCode, String date);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        public abstract void getSpecialCalendar(String lotCode, String regionCode, String date);

    }
}
