/*
 * Lays out the ball-detection queries between presenter, model and views. Six list queries (by
 * week or by date, with plain, miss, second-date and special variants) return
 * DetectingTheBallContainerEntity from the model. Two detail queries return DDetailEntity, and the
 * history query returns DetectingHistoryContainerEntity, each wrapped in BaseEntity inside an
 * RxJava Flowable. The presenter is typed with IMvpView, so one implementation can feed any of the
 * nine view interfaces, and each result reaches the screen only through the matching callback. The
 * history and detail views get reshaped data: a list of MultiItemEntity items, or the
 * LotteryInfoBean list nested in DDetailEntity.
 */
package com.norvorix.vn.mvp.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.DDetailEntity;
import com.norvorix.vn.entity.DetectingHistoryContainerEntity;
import com.norvorix.vn.entity.DetectingTheBallContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 探球调用契约
 *
 */
public interface DetectingTheBallContract {
    /**
     * Nine abstract queries match the nine model methods. getHistoryList adds a leading loadMore
     * flag that the model's version lacks, so whether a call loads more is known only on the
     * presenter side.
     */
    abstract class Presenter extends BasePresenter<IMvpView, Model> {

        /**
         * Forwards both arguments to BasePresenter; because the view is IMvpView, a caller may
         * pass whichever of the view interfaces below it implements.
         */
        public Presenter(Model model, IMvpView view) {
            super(model, view);
        }

        /**
         * 获得探球按整周码的数据
         */
        public abstract void getWeekList(String regionCode, String type, String week, int count);

        /**
         * 获得探球按日期码的数据
         */
        public abstract void getDateList(String regionCode, String type, String date, int count);

        /**
         * 获得探球按日期码的数据-带漏
         */
        public abstract void getDateMissList(String regionCode, String type, String date, int count);

        /**
         * 获得探球按日期码的数据2
         */
        public abstract void getDateTwoList(String regionCode, String date, int count);

        /**
         * 获得探球按日期码的数据-特殊
         */
        public abstract void getSpecialDateList(String regionCode, String type, String date, int count);

        /**
         * 获得探球按整周码的数据-特殊
         */
        public abstract void getSpecialWeekList(String regionCode, String type, String week, int count);

        /**
         * 获得搜索界面详情列表按整周数据
         */
        public abstract void getDetailByWeek(String regionCode, String type, String position, String week, int count);

        /**
         * 获得搜索界面详情列表按日期数据
         */
        public abstract void getDetailByDate(String regionCode, String type, String position, String date, int count);

        /**
         * 获得探球历史列表
         */
        public abstract void getHistoryList(boolean loadMore, String regionCode, String type, String startdate, String enddate, String first, String last);
    }

    /**
     * getDateTwoList takes no type, unlike the other list queries, only a date and a count.
     */
    interface Model extends IMvpModel {

        /**
         * 获得探球按整周码的数据
         */
        Flowable<BaseEntity<DetectingTheBallContainerEntity>> getWeekList(String regionCode, String type, String week, int count);

        /**
         * 获得探球按日期码的数据
         */
        Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateList(String regionCode, String type, String date, int count);

        /**
         * 获得探球按日期码的数据-带漏
         */
        Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateMissList(String regionCode, String type, String date, int count);

        /**
         * 获得探球按日期码的数据2
         */
        Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateTwoList(String regionCode, String date, int count);

        /**
         * 获得探球按日期码的数据-特殊
         */
        Flowable<BaseEntity<DetectingTheBallContainerEntity>> getSpecialDateList(String regionCode, String type, String date, int count);

        /**
         * 获得探球按整周码的数据-特殊
         */
        Flowable<BaseEntity<DetectingTheBallContainerEntity>> getSpecialWeekList(String regionCode, String type, String week, int count);

        /**
         * 获得搜索界面详情列表按日期数据
         */
        Flowable<BaseEntity<DDetailEntity>> getDetailByDate(String regionCode, String type, String position, String date, int count);

        /**
         * 获得搜索界面详情列表按整周数据
         */
        Flowable<BaseEntity<DDetailEntity>> getDetailByWeek(String regionCode, String type, String position, String week, int count);

        /**
         * 获得探球历史列表
         */
        Flowable<BaseEntity<DetectingHistoryContainerEntity>> getHistoryList(String regionCode, String type, String startdate, String enddate, String first, String last);
    }

    /**
     * 按整周码的视图
     */
    interface FullWeekView extends IMvpView {
        /**
         * 获得探球按整周码的数据
         */
        void getWeekList(DetectingTheBallContainerEntity containerEntity);
    }

    /**
     * 按日期码的视图
     */
    interface FullDateView extends IMvpView {
        /**
         * 获得探球按日期码的数据
         */
        void getDateList(DetectingTheBallContainerEntity containerEntity);
    }

    /**
     * 按日期码的视图2
     */
    interface FullDateTwoView extends IMvpView {
        /**
         * 获得探球按日期码的数据2
         */
        void getDateTwoList(DetectingTheBallContainerEntity containerEntity);
    }

    /**
     * 按日期码的视图-带漏
     */
    interface FullDateMissView extends IMvpView {
        /**
         * 获得探球按日期码的数据-带漏
         */
        void getDateMissList(DetectingTheBallContainerEntity containerEntity);
    }

    /**
     * 按日期码的视图-特殊
     */
    interface SpecialDateView extends IMvpView {
        /**
         * 获得探球按日期码的数据-特殊
         */
        void getSpecialDateList(DetectingTheBallContainerEntity containerEntity);
    }

    /**
     * 按整周码的视图-特殊
     */
    interface SpecialWeekView extends IMvpView {
        /**
         * 获得探球按整周码的数据-特殊
         */
        void getSpecialWeekList(DetectingTheBallContainerEntity containerEntity);
    }

    /**
     * 探球历史视图
     */
    interface HistoryView extends IMvpView {
        /**
         * 获得探球历史列表
         */
        void getHistoryList(List<MultiItemEntity> list, int listSize);

        /**
         * Has the same parameters as getHistoryList, so the two differ only in which one the
         * presenter calls; every HistoryView has to implement both.
         */
        void getHistoryList2(List<MultiItemEntity> list, int listSize);

        /**
         * Lets history loading report failure as a message string. HistoryView does not extend
         * ErrorView, so this is its own declaration, though a class implementing both interfaces
         * satisfies both with one method.
         */
        void onError(String message);
    }

    /**
     * A view that only receives an error message. No other view in this contract extends it, so a
     * screen that wants both data and errors has to implement it alongside its data view.
     */
    interface ErrorView extends IMvpView {

        /**
         * Takes only the message text, with no error code or exception.
         */
        void onError(String message);
    }

    /**
     * 搜索界面详情列表按日期数据
     */
    interface DetailView extends IMvpView {
        /**
         * 获得详情列表
         */
        void getDetailData(List<DDetailEntity.LotteryInfoBean> entityList);
    }
}
