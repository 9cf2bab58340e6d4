/*
 * Defines how current draw results for several lottery kinds travel from a model to screen views.
 * One abstract presenter, typed only with IMvpView, has eleven parameterless fetch methods that
 * match the eleven model methods one for one. The model returns each result as an RxJava Flowable
 * of BaseEntity, in one of three payload types: LotteryInfoContainerEntity for north, south and
 * centre; VietlottContainerEntity for keno, mega, power, max 3D and max 4D; and LotteryXsdtEntity
 * for the Xstt4, Xsdt6x36 and Xsdt123 queries. Results leave the presenter only through the narrow
 * view interfaces at the end, each of which takes the shape its screen needs.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.LotteryInfoContainerEntity;
import com.norvorix.vn.entity.LotteryKenoInfoEntity;
import com.norvorix.vn.entity.LotteryMax4DInfoEntity;
import com.norvorix.vn.entity.LotteryMegaInfoEntity;
import com.norvorix.vn.entity.LotteryNorthInfoEntity;
import com.norvorix.vn.entity.LotteryPowerInfoEntity;
import com.norvorix.vn.entity.LotterySouthInfoEntity;
import com.norvorix.vn.entity.LotteryXsdtEntity;
import com.norvorix.vn.entity.Max3dInfoEntity;
import com.norvorix.vn.entity.VietlottContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 当前期号调用契约
 *
 */

public interface CurrentDrawContract {

    /**
     * The view type is IMvpView rather than one view, so a single presenter can be given any of
     * NorthView, SouthView, CenterView, VietLottView, Xsdt123View, Xsdt636View or Xsdtt4View. Each
     * callback is declared only on those narrower interfaces, so an implementation needs the
     * narrower type before it can deliver a result.
     */
    abstract class Presenter extends BasePresenter<IMvpView, Model> {

        /**
         * Passes the model and view to BasePresenter as they are; the view parameter is IMvpView,
         * matching the class's generic type.
         */
        public Presenter(Model model, IMvpView view) {
            super(model, view);
        }

        /**
         * 获得北部彩种
         */
        public abstract void getNorthLottery();

        /**
         * 获得南部彩种
         */
        public abstract void getLotterySouthInfo();

        /**
         * 获得中部彩种
         */
        public abstract void getLotteryCentreInfo();

        /**
         * 获得越南彩种 keno
         */
        public abstract void getLotteryKenoInfo();

        /**
         * 获得越南彩种 大乐透
         */
        public abstract void getLotteryMegaInfo();

        /**
         * 获得越南彩种 power 655
         */
        public abstract void getLotteryPowerInfo();

        /**
         * 获得越南彩种 max 3D
         */
        public abstract void getLotteryMax3DInfo();

        /**
         * 获得越南彩种 max 4D
         */
        public abstract void getLotteryMax4DInfo();

        /**
         * 获得越南彩种 消失的天堂 4
         */
        public abstract void getLotteryXstt4Info();

        /**
         * 获得越南彩种 消失的地带 6*36
         */
        public abstract void getLotteryXsdt6x36Info();

        /**
         * 获得越南彩种 消失的地带 1+2+3
         */
        public abstract void getLotteryXsdt123Info();

    }

    /**
     * The container payloads differ from what the views take. North, south and centre all come
     * back as LotteryInfoContainerEntity, yet NorthView takes one LotteryNorthInfoEntity while
     * SouthView and CenterView both take a List of LotterySouthInfoEntity. The five Vietlott
     * methods share VietlottContainerEntity while VietLottView takes a different entity per game,
     * so the presenter has to pull the right part out of each container. Only the three
     * LotteryXsdtEntity results match their view parameter type directly.
     */
    interface Model extends IMvpModel {
        /**
         * 获得北部彩种
         */
        Flowable<BaseEntity<LotteryInfoContainerEntity>> getNorthLottery();

        /**
         * 获得南部彩种
         */
        Flowable<BaseEntity<LotteryInfoContainerEntity>> getLotterySouthInfo();

        /**
         * 获得中部彩种
         */
        Flowable<BaseEntity<LotteryInfoContainerEntity>> getLotteryCentreInfo();

        /**
         * 获得越南彩种 keno
         */
        Flowable<BaseEntity<VietlottContainerEntity>> getLotteryKenoInfo();

        /**
         * 获得越南彩种 大乐透
         */
        Flowable<BaseEntity<VietlottContainerEntity>> getLotteryMegaInfo();

        /**
         * 获得越南彩种 power 655
         */
        Flowable<BaseEntity<VietlottContainerEntity>> getLotteryPowerInfo();

        /**
         * 获得越南彩种 max 3D
         */
        Flowable<BaseEntity<VietlottContainerEntity>> getLotteryMax3DInfo();

        /**
         * 获得越南彩种 max 4D
         */
        Flowable<BaseEntity<VietlottContainerEntity>> getLotteryMax4DInfo();

        /**
         * 获得越南彩种 消失的天堂 4
         */
        Flowable<BaseEntity<LotteryXsdtEntity>> getLotteryXstt4Info();

        /**
         * 获得越南彩种 消失的地带 6*36
         */
        Flowable<BaseEntity<LotteryXsdtEntity>> getLotteryXsdt6x36Info();

        /**
         * 获得越南彩种 消失的地带 1+2+3
         */
        Flowable<BaseEntity<LotteryXsdtEntity>> getLotteryXsdt123Info();
    }

    /**
     * 北部彩种视图层
     */
    interface NorthView extends IMvpView {
        /**
         * 获得北部彩种
         */
        void getNorthLottery(LotteryNorthInfoEntity infoEntity);
    }

    /**
     * 南部彩种视图层
     */
    interface SouthView extends IMvpView {
        /**
         * 获得南部彩种
         */
        void getLotterySouthInfo(List<LotterySouthInfoEntity> entityList);
    }

    /**
     * 中部彩种视图层
     */
    interface CenterView extends IMvpView {
        /**
         * 获得中部彩种
         */
        void getLotteryCentreInfo(List<LotterySouthInfoEntity> entityList);
    }

    /**
     * 越南彩种视图层
     */
    interface VietLottView extends IMvpView {
        /**
         * 获得越南彩种 大乐透
         */
        void getLotteryMegaInfo(LotteryMegaInfoEntity megaInfoEntity);

        /**
         * 获得越南彩种 power 655
         */
        void getLotteryPowerInfo(LotteryPowerInfoEntity powerInfoEntity);

        /**
         * 获得越南彩种 keno
         */
        void getLotteryKenoInfo(LotteryKenoInfoEntity kenoInfoEntity);

        /**
         * 获得越南彩种 max 3D
         */
        void getLotteryMax3DInfo(Max3dInfoEntity max3DInfoEntity);

        /**
         * 获得越南彩种 max 4D
         */
        void getLotteryMax4DInfo(LotteryMax4DInfoEntity max4DInfoEntity);
    }

    /**
     * 消失的地带视图层
     */
    interface Xsdt123View extends IMvpView {
        /**
         * 获得越南彩种 消失的地带 1+2+3
         */
        void getLotteryXsdt123Info(LotteryXsdtEntity xsdt123InfoEntity);
    }

    /**
     * 消失的地带视图层
     */
    interface Xsdt636View extends IMvpView {
        /**
         * 获得越南彩种 消失的地带 6*36
         */
        void getLotteryXsdt6x36Info(LotteryXsdtEntity x6x36InfoEntity);
    }

    /**
     * 消失的天堂视图层
     */
    interface Xsdtt4View extends IMvpView {
        /**
         * 获得越南彩种 消失的天堂 4
         */
        void getLotteryXstt4Info(LotteryXsdtEntity xstt4InfoEntity);
    }
}
