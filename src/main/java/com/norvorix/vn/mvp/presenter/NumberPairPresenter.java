/*
 * Loads pair statistics for a table view and reshapes them into rows. The constructor loads every
 * column heading from SearchNumberHelper, stacks the dash in each heading onto its own line, and
 * records each heading's column position in mMap. getNumberPair fetches rows through the model,
 * appends a totals row and passes the raw list to getOldNumberPair. It then either adds heading
 * rows for all columns (onNewList) or keeps only the chosen columns (fitterSelect). mMap keys are
 * the rewritten headings, so selections must carry headings in that same form, which
 * transNumberPairList produces.
 */
package com.norvorix.vn.mvp.presenter;

import android.content.Context;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.NumberPairContainerEntity;
import com.norvorix.vn.entity.NumberPairEntity;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.mvp.contract.NumberPairContract;
import com.norvorix.vn.mvp.model.NumberPairModel;
import com.norvorix.vn.ui.adapter.NumberPairAdapter;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.SearchNumberHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配对数据
 */
public class NumberPairPresenter extends NumberPairContract.Presenter{
    /**
     * The constructor rewrites each heading's number text in place, so addTitle later reads the
     * rewritten text.
     */
    List<SearchNumberContentEntity> mTitles;//所有loto标题
    /**
     * Keyed by rewritten heading text, with the heading's index in mTitles as the value.
     * fitterSelect uses that index as a column position in each row's arr. If two headings have
     * the same text, the later index wins.
     */
    private HashMap<String,Integer> mMap = new HashMap<>();//标题与下标映射
    public NumberPairPresenter(NumberPairContract.Model mModel, NumberPairContract.View mView) {
        super(mModel,mView);
        mTitles = SearchNumberHelper.getNumberPairList(null,0);
        int len = mTitles.size();
        for (int i = 0; i < len; i++) {
            SearchNumberContentEntity content = mTitles.get(i);
            if(content!=null){
                String title = content.getNumber();
                if(!ZDataTool.isNullString(title))
                    content.setNumber(title.replace("—","\n—\n"));
                // The key is read after the rewrite so it matches the displayed heading. A null or
                // empty heading is stored unchanged.
                mMap.put(content.getNumber(),i);
            }
        }
    }

    /**
     * The context is only read later, for string lookups in getNumberPair, fitterSelect and
     * addTitle, so setting it after this(...) is enough.
     */
    public NumberPairPresenter(Context mContext, NumberPairContract.Model mModel, NumberPairContract.View mView) {
        this(mModel,mView);
        this.mContext = mContext;
    }

    /**
     * 获取配对数据
     * @param lotCode 彩种
     * @param isShowLoading 显示loading
     * @param regionCode 地区码
     * @param num 条数
     * @param week 周的标识
     * @param selects 老选项，传此参数，说明是筛选或默认选项
     */
    @Override
    public void getNumberPair(boolean isShowLoading, String lotCode,
                              String regionCode, int num,
                              String week, List<SearchNumberContentEntity> selects) {

        NumberPairModel model = (NumberPairModel) this.getModel();
        if (null == model)
            return;
        // compose(bindToLifecycle()) ties the subscription to the bound lifecycle, so a late
        // response is not delivered after that lifecycle ends.
        model.getNumberPair(lotCode,regionCode, num,week).compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<NumberPairContainerEntity>>(this,isShowLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<NumberPairContainerEntity> baseEntity) {
                        NumberPairContainerEntity container = baseEntity.getResult();
                        if(container==null)
                            return;
                        List<NumberPairEntity> list = container.getList();
                        // The totals row comes from the container's totalarr, is labelled with the
                        // count_num string and is appended last. onNewList and fitterSelect rely
                        // on it being the last row when they insert the totals heading just before
                        // it.
                        NumberPairEntity e = new NumberPairEntity();
                        e.setArr(container.getTotalarr());
                        e.setType(NumberPairAdapter.typeTotal);
                        e.setDate(ZUiUtils.getString(NumberPairPresenter.this.mContext,R.string.count_num));
                        list.add(e);//计数
                        // The view receives this same list object, which onNewList then changes by
                        // inserting heading rows into it.
                        if(getView()!=null)
                            getView().getOldNumberPair(list);
                        // With no previous selection every column is shown. Otherwise only the
                        // selected columns are kept.
                        if(selects==null||selects.size()==0){
                            onNewList(list);
                        } else {
                            fitterSelect(selects,list);
                        }
                    }
                });
    }

    /**
     * 加标题
     * @param list 数据
     */
    private void onNewList(List<NumberPairEntity> list){
        // Example: [r1, r2, total] becomes [dateHeading, r1, r2, total]. Inserting at size-1 = 3
        // then gives [dateHeading, r1, r2, totalsHeading, total].
        list.add(0,addTitle(0));//日期标题
        list.add(list.size()-1,addTitle(1));//统计标题
        if(getView()!=null)
            getView().getNumberPair(list);
    }

    /**
     * 筛选数据
     * @param select 筛选项
     * @param list 配对数据
     */
    public void fitterSelect(List<SearchNumberContentEntity> select, List<NumberPairEntity> list){
        // Holds, for each selected heading in selection order, its column index from mMap.
        List<Integer> arr = new ArrayList<>();//筛选数组
        List<String> sel = new ArrayList<>();//筛选标题
        int len = select.size();
        for (int i = 0; i < len; i++) {
            SearchNumberContentEntity content = select.get(i);
            // A null selection entry ends the method, and the view gets no callback.
            if(content==null)
                return;
            String title = content.getNumber();
            sel.add(title);
            // Precondition: each selected heading must be a key in mMap in its rewritten form. An
            // unknown heading gives null, which cannot be unboxed to an int.
            arr.add(mMap.get(title).intValue());
        }
        NumberPairEntity title = new NumberPairEntity();//主标题
        title.setType(NumberPairAdapter.typeTitle);
        title.setDate(ZUiUtils.getString(mContext,R.string.time));
        title.setTitle(sel);

        NumberPairEntity allDate = new NumberPairEntity();//底部计数
        allDate.setType(NumberPairAdapter.typeTitle);
        allDate.setDate(ZUiUtils.getString(mContext,R.string.total));
        allDate.setTitle(sel);

        List<NumberPairEntity> newList = new ArrayList<>();//筛选后数据
        int aLen = arr.size();
        int aSize = list.size();
        // Each row is copied with only the selected columns. For example, arr [2, 0] applied to
        // values [5, 7, 9] gives [9, 5]. The copy keeps the date and values but not the type, so
        // it uses NumberPairEntity's default type. This applies to the totals row too.
        for (int i = 0; i < aSize; i++) {
            NumberPairEntity old = list.get(i);
            NumberPairEntity e = new NumberPairEntity();
            // Null rows are dropped and not copied.
            if(old!=null){
                List<Integer> oldData = old.getArr();
                List<Integer> newData = new ArrayList<>();
                for (int j = 0; j < aLen; j++) {
                    int a = arr.get(j);
                    // A row with no arr gets a 0 for each selected column.
                    newData.add(oldData==null?0:oldData.get(a));
                }
                e.setDate(old.getDate());
                e.setArr(newData);
                newList.add(e);
            }
        }
        // Same placement as in onNewList: the heading goes first and the totals heading goes just
        // before the last row.
        newList.add(0,title);//日期标题
        newList.add(newList.size()-1,allDate);//统计标题
        if(getView()!=null)
            getView().fitterNumberPair(newList);
    }

    /**
     * 添加显示条目
     * @param type 0：日期 1:个数
     * @return 条目
     */
    private NumberPairEntity addTitle(int type){
        // Builds a heading row that lists every non-null heading in mTitles. It is labelled with
        // the time string for type 0 and the total string for any other type.
        NumberPairEntity e = new NumberPairEntity();
        e.setType(NumberPairAdapter.typeTitle);
        List<String> mTitleS = new ArrayList<>();
        List<SearchNumberContentEntity> mTitles = this.mTitles;
        int len = mTitles.size();
        for (int i = 0; i < len; i++) {
            SearchNumberContentEntity content = mTitles.get(i);
            if(content!=null)
                mTitleS.add(content.getNumber());
        }
        e.setTitle(mTitleS);
        e.setDate(ZUiUtils.getString(mContext,type==0?R.string.time:R.string.total));
        return e;
    }

    /**
     * Applies the constructor's dash rewrite in place so that externally held selections match
     * mMap keys. A second pass over the same entries would wrap the dashes again, so each list
     * should be passed through once.
     */
    public void transNumberPairList(List<SearchNumberContentEntity> list){
        for (int i = 0; i < list.size(); i++) {
            SearchNumberContentEntity content = list.get(i);
            if(content!=null){
                String title = content.getNumber();
                if(!ZDataTool.isNullString(title))
                    content.setNumber(title.replace("—","\n—\n"));
            }
        }
    }

}
