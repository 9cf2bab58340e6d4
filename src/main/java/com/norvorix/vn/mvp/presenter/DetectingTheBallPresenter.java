/*
 * Presenter that forwards each request from the screen to the model, binds the resulting stream to
 * the presenter's lifecycle, and hands the unwrapped result to the view cast to the sub-interface
 * that method expects. The six grid requests share one path. A present result with no lottery info
 * gets a 10 by 10 grid of blank entities before delivery, and network errors go to
 * ErrorView.onError after the base subscriber's own handling. History results are reshaped into
 * two-level expandable items, and detail results get an adapter item type stamped on every row. A
 * view lacking the sub-interface a method casts to fails with ClassCastException when that
 * callback runs.
 */
package com.norvorix.vn.mvp.presenter;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.DDetailEntity;
import com.norvorix.vn.entity.DetectingHistoryContainerEntity;
import com.norvorix.vn.entity.DetectingTheBallContainerEntity;
import com.norvorix.vn.entity.DetectingTheBallEntity;
import com.norvorix.vn.entity.ForecastHistoryLevel0;
import com.norvorix.vn.entity.ForecastHistoryLevel1;
import com.norvorix.vn.mvp.contract.DetectingTheBallContract;
import com.norvorix.vn.ui.adapter.DDetailAdapter;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each callback in this class checks the view for null before calling it, because results arrive
 * asynchronously after the request is made.
 */
public class DetectingTheBallPresenter extends DetectingTheBallContract.Presenter {

    public DetectingTheBallPresenter(DetectingTheBallContract.Model model,
                                     IMvpView view) {
        super(model, view);
    }

    @Override
    public void getWeekList(String regionCode, String type, String week, int count) {
        // With no model the call returns at once, so no request is made and the view receives
        // neither data nor an error callback.
        if (getModel() == null) return;
        getModel().getWeekList(regionCode, type, week, count)
                .compose(this.<BaseEntity<DetectingTheBallContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<DetectingTheBallContainerEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<DetectingTheBallContainerEntity> entity) {
                        DetectingTheBallContainerEntity detectEntity = entity.getResult();
                        // Casting a null view yields null without throwing, so the cast can sit
                        // before the null check that guards the call.
                        DetectingTheBallContract.FullWeekView fullWeekView = (DetectingTheBallContract.FullWeekView) getView();
                        if (detectEntity != null && getView() != null) {
                            if (detectEntity.getLotteryInfo() != null) {
                                fullWeekView.getWeekList(detectEntity);
                            } else {
                                // A missing lottery info is replaced in place on the result, so
                                // the view receives 10 lists of 10 blank entities rather than
                                // null; a null result sends nothing at all.
                                detectEntity.setLotteryInfo(getEmptyList());
                                fullWeekView.getWeekList(detectEntity);
                            }
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        // The base handler runs first, then the view gets the same message.
                        super.onNetError(msg);
                        // The error path casts to ErrorView, so the view must implement it as well
                        // as the screen-specific data interface.
                        DetectingTheBallContract.ErrorView weekView = (DetectingTheBallContract.ErrorView) getView();
                        if (weekView != null) {
                            weekView.onError(msg);
                        }
                    }
                });
    }

    /**
     * Same flow as getWeekList, but keyed by a date string and delivered through FullDateView.
     */
    @Override
    public void getDateList(String regionCode, String type, String date, int count) {
        if (getModel() == null) return;
        getModel().getDateList(regionCode, type, date, count)
                .compose(this.<BaseEntity<DetectingTheBallContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<DetectingTheBallContainerEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<DetectingTheBallContainerEntity> entity) {
                        DetectingTheBallContainerEntity detectEntity = entity.getResult();
                        DetectingTheBallContract.FullDateView view = (DetectingTheBallContract.FullDateView) getView();
                        if (detectEntity != null && getView() != null) {
                            if (detectEntity.getLotteryInfo() != null) {
                                view.getDateList(detectEntity);
                            } else {
                                detectEntity.setLotteryInfo(getEmptyList());
                                view.getDateList(detectEntity);
                            }
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        super.onNetError(msg);
                        DetectingTheBallContract.ErrorView weekView = (DetectingTheBallContract.ErrorView) getView();
                        if (weekView != null) {
                            weekView.onError(msg);
                        }
                    }
                });
    }

    /**
     * Same flow as getDateList, delivered through FullDateTwoView.
     */
    @Override
    public void getDateTwoList(String regionCode, String date, int count) {
        if (getModel() == null) return;
        getModel().getDateTwoList(regionCode, date, count)
                .compose(this.<BaseEntity<DetectingTheBallContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<DetectingTheBallContainerEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<DetectingTheBallContainerEntity> entity) {
                        DetectingTheBallContainerEntity detectEntity = entity.getResult();
                        DetectingTheBallContract.FullDateTwoView view = (DetectingTheBallContract.FullDateTwoView) getView();
                        if (detectEntity != null && getView() != null) {
                            if (detectEntity.getLotteryInfo() != null) {
                                view.getDateTwoList(detectEntity);
                            } else {
                                // Same blank-grid fallback; this request sends no type,
                                // unlike the other list calls.
                                detectEntity.setLotteryInfo(getEmptyList());
                                view.getDateTwoList(detectEntity);
                            }
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        super.onNetError(msg);
                        DetectingTheBallContract.ErrorView weekView = (DetectingTheBallContract.ErrorView) getView();
                        if (weekView != null) {
                            weekView.onError(msg);
                        }
                    }
                });
    }

    /**
     * Same flow as getDateList, delivered through FullDateMissView.
     */
    @Override
    public void getDateMissList(String regionCode, String type, String date, int count) {
        if (getModel() == null) return;
        getModel().getDateMissList(regionCode, type, date, count)
                .compose(this.<BaseEntity<DetectingTheBallContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<DetectingTheBallContainerEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<DetectingTheBallContainerEntity> entity) {
                        DetectingTheBallContainerEntity detectEntity = entity.getResult();
                        DetectingTheBallContract.FullDateMissView view = (DetectingTheBallContract.FullDateMissView) getView();
                        if (detectEntity != null && getView() != null) {
                            if (detectEntity.getLotteryInfo() != null) {
                                view.getDateMissList(detectEntity);
                            } else {
                                detectEntity.setLotteryInfo(getEmptyList());
                                view.getDateMissList(detectEntity);
                            }
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        super.onNetError(msg);
                        DetectingTheBallContract.ErrorView weekView = (DetectingTheBallContract.ErrorView) getView();
                        if (weekView != null) {
                            weekView.onError(msg);
                        }
                    }
                });
    }

    /**
     * Same flow as getDateList, delivered through SpecialDateView.
     */
    @Override
    public void getSpecialDateList(String regionCode, String type, String date, int count) {
        if (getModel() == null) return;
        getModel().getSpecialDateList(regionCode, type, date, count)
                .compose(this.<BaseEntity<DetectingTheBallContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<DetectingTheBallContainerEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<DetectingTheBallContainerEntity> entity) {
                        DetectingTheBallContainerEntity detectEntity = entity.getResult();
                        DetectingTheBallContract.SpecialDateView view = (DetectingTheBallContract.SpecialDateView) getView();
                        if (detectEntity != null && getView() != null) {
                            if (detectEntity.getLotteryInfo() != null) {
                                view.getSpecialDateList(detectEntity);
                            } else {
                                detectEntity.setLotteryInfo(getEmptyList());
                                view.getSpecialDateList(detectEntity);
                            }
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        super.onNetError(msg);
                        DetectingTheBallContract.ErrorView weekView = (DetectingTheBallContract.ErrorView) getView();
                        if (weekView != null) {
                            weekView.onError(msg);
                        }
                    }
                });
    }

    /**
     * Same flow as getWeekList, delivered through SpecialWeekView.
     */
    @Override
    public void getSpecialWeekList(String regionCode, String type, String week, int count) {
        if (getModel() == null) return;
        getModel().getSpecialWeekList(regionCode, type, week, count)
                .compose(this.<BaseEntity<DetectingTheBallContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<DetectingTheBallContainerEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<DetectingTheBallContainerEntity> entity) {
                        DetectingTheBallContainerEntity detectEntity = entity.getResult();
                        DetectingTheBallContract.SpecialWeekView view = (DetectingTheBallContract.SpecialWeekView) getView();
                        if (detectEntity != null && getView() != null) {
                            if (detectEntity.getLotteryInfo() != null) {
                                view.getSpecialWeekList(detectEntity);
                            } else {
                                detectEntity.setLotteryInfo(getEmptyList());
                                view.getSpecialWeekList(detectEntity);
                            }
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        super.onNetError(msg);
                        DetectingTheBallContract.ErrorView weekView = (DetectingTheBallContract.ErrorView) getView();
                        if (weekView != null) {
                            weekView.onError(msg);
                        }
                    }
                });
    }

    /**
     * isloading goes to the two-argument subscriber, while regionCode and type are captured by the
     * callback: one for formatting the items, the other for choosing whether a second list is
     * sent.
     */
    @Override
    public void getHistoryList(boolean isloading, String regionCode, String type, String startdate,
                               String enddate, String first, String last) {
        if (getModel() == null) return;
        getModel().getHistoryList(regionCode, type, startdate, enddate, first, last)
                .compose(this.<BaseEntity<DetectingHistoryContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<DetectingHistoryContainerEntity>>(this, isloading) {
                    @Override
                    protected void onSuccess(BaseEntity<DetectingHistoryContainerEntity> entity) {
                        DetectingHistoryContainerEntity detectHistoryEntity = entity.getResult();
                        // A null result returns without calling the view, so the screen gets no
                        // empty state and no error.
                        if (detectHistoryEntity == null) return;
                        // formatHistory returns null when the lottery info is null, so the view
                        // can receive a null list together with the sum.
                        List<MultiItemEntity> mData = formatHistory(detectHistoryEntity.getLotteryInfo(), regionCode);
                        DetectingTheBallContract.HistoryView view = (DetectingTheBallContract.HistoryView) getView();
                        if (getView() != null) {
                            view.getHistoryList(mData, detectHistoryEntity.getSum());
                            // Only when type is exactly "nochange" is the second list formatted
                            // and sent as well, after the first; type must not be null.
                            if (type.equals("nochange")) {
                                List<DetectingHistoryContainerEntity.LotteryInfoBean> lotteryinfo2 = detectHistoryEntity.getLotteryInfo2();
                                List<MultiItemEntity> mData2 = formatHistory(lotteryinfo2, regionCode);
                                // Example: with type "nochange" the view gets getHistoryList and
                                // then getHistoryList2 with getSum2; with any other type it gets
                                // only the first call.
                                view.getHistoryList2(mData2, detectHistoryEntity.getSum2());
                            }
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        super.onNetError(msg);
                        // Errors here go to HistoryView.onError rather than ErrorView, so a
                        // history screen needs only the HistoryView interface.
                        DetectingTheBallContract.HistoryView view = (DetectingTheBallContract.HistoryView) getView();
                        if (getView() != null) {
                            view.onError(msg);
                        }
                    }
                });
    }

    /**
     * There is no onNetError override, so failures reach only BaseNetSubscriber's handling and the
     * view gets no error callback.
     */
    @Override
    public void getDetailByDate(String regionCode, String type, String position, String date, int count) {
        if (getModel() == null) return;
        getModel().getDetailByDate(regionCode, type, position, date, count)
                .compose(this.<BaseEntity<DDetailEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<DDetailEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<DDetailEntity> entity) {
                        DDetailEntity detailEntity = entity.getResult();
                        DetectingTheBallContract.DetailView view = (DetectingTheBallContract.DetailView) getView();
                        if (view != null && detailEntity != null) {
                            List<DDetailEntity.LotteryInfoBean> result = detailEntity.getLotteryInfo();
                            //regionCode为空时 type = 1，否则 type = 0
                            if (result != null) {
                                for (DDetailEntity.LotteryInfoBean data : result) {
                                    // Every row gets the same item type, chosen from regionCode
                                    // once per response; for example, a regionCode of "5" stamps
                                    // each row TYPEMN.
                                    data.setItemType(ZDataTool.isNullString(regionCode) ? DDetailAdapter.TYPEMB : DDetailAdapter.TYPEMN);
                                }
                                // A null lottery info list sends nothing, leaving the detail view
                                // unchanged.
                                view.getDetailData(result);
                            }
                        }
                    }
                });
    }

    /**
     * Same as getDetailByDate but keyed by week, and likewise without an error callback.
     */
    @Override
    public void getDetailByWeek(String regionCode, String type, String position, String week, int count) {
        if (getModel() == null) return;
        getModel().getDetailByWeek(regionCode, type, position, week, count)
                .compose(this.<BaseEntity<DDetailEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<DDetailEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<DDetailEntity> entity) {
                        DDetailEntity detailEntity = entity.getResult();
                        DetectingTheBallContract.DetailView view = (DetectingTheBallContract.DetailView) getView();
                        if (view != null && detailEntity != null) {
                            List<DDetailEntity.LotteryInfoBean> result = detailEntity.getLotteryInfo();
                            //regionCode为空时 type = 1，否则 type = 0
                            if (result != null) {
                                for (DDetailEntity.LotteryInfoBean data : result) {
                                    data.setItemType(ZDataTool.isNullString(regionCode) ? DDetailAdapter.TYPEMB : DDetailAdapter.TYPEMN);
                                }
                                view.getDetailData(result);
                            }
                        }
                    }
                });
    }

    /**
     * 每组数据前插入一个表头项
     */
    private List<DetectingTheBallEntity> formatData(Context context, List<List<DetectingTheBallEntity>> data) {
        // arr[i] labels group i, so the string array needs at least data.size() entries or
        // indexing throws ArrayIndexOutOfBoundsException. Example: groups [a, b] and null give
        // [header0, a, b, header1]. A null group still gets its header but adds no rows.
        List<DetectingTheBallEntity> list = new ArrayList<>();
        int size = data.size();
        String[] arr = ZUiUtils.getStringArray(context, R.array.detecting_the_ball_number_head_arr);
        DetectingTheBallEntity beginEntity;
        for (int i = 0; i < size; i++) {
            beginEntity = new DetectingTheBallEntity();
            beginEntity.setCode(arr[i]);
            list.add(beginEntity);
            List<DetectingTheBallEntity> mList = data.get(i);
            if (mList != null)
                list.addAll(mList);
        }
        return list;
    }

    /**
     * Turns each history day into a level-0 item whose children are level-1 items, one per draw. A
     * null list returns null, not an empty list, and null days or null draws are skipped.
     */
    private List<MultiItemEntity> formatHistory(
            List<DetectingHistoryContainerEntity.LotteryInfoBean> entities, String regionCode) {
        if (entities == null) return null;

        List<MultiItemEntity> list = new ArrayList<>();
        DetectingHistoryContainerEntity.LotteryInfoBean entity;
        int size = entities.size();
        for (int i = 0; i < size; i++) {
            entity = entities.get(i);
            if (entity == null) continue;
            ForecastHistoryLevel0 history0 = new ForecastHistoryLevel0();
            history0.setCount(entity.getCount());
            history0.setDay(entity.getDay());
            List<DetectingHistoryContainerEntity.LotteryInfoBean.DataBean> kjdatas = entity.getData();
            if (kjdatas != null) {
                ForecastHistoryLevel1 level1;
                DetectingHistoryContainerEntity.LotteryInfoBean.DataBean kjdata;
                int sizes = kjdatas.size();
                for (int j = 0; j < sizes; j++) {
                    kjdata = kjdatas.get(j);
                    if (kjdata == null) continue;
                    level1 = new ForecastHistoryLevel1();
                    level1.setDay(kjdata.getDay());
                    level1.setStartdate(kjdata.getStartdate());
                    level1.setEnddate(kjdata.getEnddate());
                    level1.setPreDrawIssue(kjdata.getPreDrawIssue());
                    // Numbers count from 1 by position in the source list, skipped nulls included,
                    // so with draws [x, null, y], y gets number 3.
                    level1.setNumber(j + 1);
                    level1.setRegionCode(
                            ZDataTool.isNullString(regionCode) ? -1 : Integer.parseInt(regionCode));
                    history0.addSubItem(level1);
                }
            }
            list.add(history0);
        }
        return list;
    }

    /**
     * 默认空数据
     */
    private List<List<DetectingTheBallEntity>> getEmptyList() {
        // A fresh grid is built on each call, so the 100 blank entities are never shared between
        // responses.
        List<List<DetectingTheBallEntity>> list = new ArrayList<>();
        List<DetectingTheBallEntity> secondlist;
        for (int i = 0; i < 10; i++) {
            secondlist = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                secondlist.add(new DetectingTheBallEntity());
            }
            list.add(secondlist);
        }
        return list;
    }
}
