/*
 * Shows one history detail list. skipActivity packs a region code, type, position range, start and
 * end dates and a count into an Intent, and initView reads them back. initView then builds the
 * RecyclerView and its adapter, adds a header line and asks the presenter for data. The presenter
 * answers through getDetailData, which hands the entries to the adapter. The steps in initView
 * must run in their current order: initList parses mPosition and creates mAdapter, and addTopView
 * needs both the adapter and the intent fields.
 */
package com.norvorix.vn.ui.activity.detectingTheBall;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.entity.DDetailEntity;
import com.norvorix.vn.mvp.contract.DetectingTheBallContract;
import com.norvorix.vn.mvp.model.DetectingTheBallModel;
import com.norvorix.vn.mvp.presenter.DetectingTheBallPresenter;
import com.norvorix.vn.ui.adapter.DDetailAdapter;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

public class DHistoryDetailActivity extends BaseActivity implements DetectingTheBallContract.DetailView{

    /**
     * Created in initPresenter and returned from getPresenterArray. requestDetail calls it
     * directly, and it reports back through getDetailData.
     */
    private DetectingTheBallPresenter mPresenter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * These three are set from the launching Intent by getIntentData and stay null when the Intent
     * or the key is missing.
     */
    private String mRegionCode;
    private String mType;
    private String mPosition;

    private DDetailAdapter mAdapter;
    private String endTimeYMD;
    private int mCount;
    private String startTime;

    /**
     * Each key written here has to match the one read in getIntentData. The end date travels under
     * the key "endTime", not "endTimeYMD".
     */
    public static void skipActivity(Context context, String regionCode, String type,
        String position, String startTime, String endTimeYMD, int selectCount) {
        Intent intent = new Intent(context, DHistoryDetailActivity.class);
        intent.putExtra("regionCode", regionCode);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTimeYMD);
        intent.putExtra("count", selectCount);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_d_history_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DetectingTheBallPresenter(new DetectingTheBallModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initView() {
        mSelectPos = 1;
        setUpTitle(R.string.d_detail_title);
        getIntentData();
        initList();
        addTopView();
        requestDetail();
    }

    private void addTopView() {
        // The cast works only if the root view of view_top_d_history_detail is a TextView.
        TextView textView = (TextView) ZUiUtils.inflate(R.layout.view_top_d_history_detail);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Ten-dp margins above and below separate the header from the first entry.
        layoutParams.topMargin = ZUiUtils.getDimens(this,R.dimen.dp_10);
        layoutParams.bottomMargin = ZUiUtils.getDimens(this,R.dimen.dp_10);
        textView.setLayoutParams(layoutParams);
        // The view is set as the adapter's header, so it scrolls with the list above the entries.
        mAdapter.setHeaderView(textView);
        setTopTitle(textView);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mRegionCode = intent.getStringExtra("regionCode");
        mType = intent.getStringExtra("type");
        mPosition = intent.getStringExtra("position");
        endTimeYMD = intent.getStringExtra("endTime");
        startTime = intent.getStringExtra("startTime");
        // Falls back to 0 when the extra is missing.
        mCount = intent.getIntExtra("count",0);
    }

    protected void requestDetail(){
        // Only the end date and the count bound the request; startTime is used only in the header
        // text.
        mPresenter.getDetailByDate(mRegionCode,mType,mPosition,endTimeYMD,mCount);
    }

    private void setTopTitle(TextView textView) {
        // With no type, the header keeps whatever text its layout gives it.
        if(ZDataTool.isNullString(mType)){
            return;
        }
        String type ;
        String format ;
        // Only the exact string "change" picks the transposition format, and every other type uses
        // the other format. Either format receives the start date, end date and position, in that
        // order.
        boolean isChange = mType.equals("change");
        if(isChange){
            type = ZUiUtils.getString(mContext,R.string.d_detail_top_title_transposition_format);
        }else {
            type = ZUiUtils.getString(mContext,R.string.d_detail_top_title_no_transposition_format);
        }
        format = String.format(type, startTime,endTimeYMD,mPosition);
        textView.setText(format);
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The adapter starts with no data; getDetailData fills it once the presenter replies.
        mAdapter = new DDetailAdapter(this, null);
        rvList.setAdapter(mAdapter);

        // position is given as "start-end"
        String[] strings = this.mPosition.split("-");
        // A position such as "3-7" becomes {3, 7}, and any parts after the second are ignored. A
        // value without a dash, or with non-numeric parts, throws here.
        int[] posArr = {Integer.parseInt(strings[0]), Integer.parseInt(strings[1])};
        mAdapter.setPosArr(posArr);
    }


    @Override
    public void getDetailData(List<DDetailEntity.LotteryInfoBean> beanList) {
        // Replaces the whole list rather than appending to it.
        mAdapter.setNewData(beanList);
    }
}
