/*
 * Serves two result screens through one presenter whose view is typed only as IMvpView. Each
 * handler casts getView() to the interface it needs: ProvinceView for the province list and
 * ResultView for draw results. The view passed in must implement the interface of whichever method
 * is called, or the cast throws ClassCastException. queryResultData reports queryResultNull for a
 * null result, for responses routed to onOther, and for errors.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.ProvinceEntity;
import com.norvorix.vn.entity.QueryResultEntity;
import com.norvorix.vn.mvp.contract.QueryResultContract;
import com.zdw.common.root.IMvpView;

import java.util.List;

/**
 * 开奖结果
 */
public class QueryResultPresenter extends QueryResultContract.Presenter{

    public QueryResultPresenter(QueryResultContract.Model mModel, IMvpView mView) {
        super(mModel, mView);
    }

    @Override
    public void getTraditionList(String date, String regionGroupCode) {
        QueryResultContract.Model model = (QueryResultContract.Model) getModel();
        if(model==null)
            return;
        model.getTraditionList(date,regionGroupCode).compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<List<ProvinceEntity>>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<List<ProvinceEntity>> baseEntity) {
                        // The cast runs before the null check. A null view casts without error and
                        // is then skipped.
                        QueryResultContract.ProvinceView view = (QueryResultContract.ProvinceView) getView();
                        if(baseEntity.getResult()==null || view==null)
                            return;
                        view.getTraditionList(baseEntity.getResult());
                    }
                });
    }

    @Override
    public void queryResultData(String regionCode, String date) {
        QueryResultContract.Model model = (QueryResultContract.Model) getModel();
        if(model==null)
            return;
        model.queryResultData(regionCode,date)
                .compose(bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<QueryResultEntity>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<QueryResultEntity> baseEntity) {
                        QueryResultContract.ResultView view = (QueryResultContract.ResultView) getView();
                        // A non-null result goes to queryResultData. A null result is reported to
                        // the view as no data.
                        if(baseEntity.getResult()!=null){
                            if(view!=null)
                                view.queryResultData(baseEntity.getResult());
                        }else{
                            if(view!=null)
                                view.queryResultNull();
                        }
                    }

                    @Override
                    protected void onOther(BaseEntity<QueryResultEntity> baseEntity) {
                        QueryResultContract.ResultView view = (QueryResultContract.ResultView) getView();
                        if(view!=null)
                            view.queryResultNull();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the view is told there is no
                        // data.
                        super.onError(e);
                        QueryResultContract.ResultView view = (QueryResultContract.ResultView) getView();
                        if(view!=null)
                            view.queryResultNull();
                    }
                });
    }
}
