/*
 * Shows one Mega 6/45 draw at a time: the winning numbers as a row of small text views, a prize
 * table in a RecyclerView, and the total prize money. A page number inherited from the base class
 * picks the draw. initChildView loads that page. onDateSwitchListener moves the page within
 * 1..mMaxPageNum and loads again. getMegaHistory receives the presenter's result, records the page
 * count and passes the first entry to setAllData. setAllData then fills the numbers, the prize
 * rows and the date, in that order.
 */
package com.norvorix.vn.ui.fragment.viet.mega645;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Mega645AllPeriodsEntity;
import com.norvorix.vn.entity.Mega645BottomEntity;
import com.norvorix.vn.mvp.contract.Mega645Contract;
import com.norvorix.vn.mvp.model.Mega645Model;
import com.norvorix.vn.mvp.presenter.Mega645Presenter;
import com.norvorix.vn.ui.adapter.Mega645BottomAdapter;
import com.norvorix.vn.ui.fragment.viet.base.BaseNewColorDetailTopFragment;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class Mega645DetailFragment extends BaseNewColorDetailTopFragment implements Mega645Contract.View {
    private Mega645BottomAdapter mAdapter;
    @BindView(R.id.ll_number_container)
    LinearLayout llNumberContainer;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private Mega645Presenter mPresenter;
    /**
     * Total number of pages from the last response. It is 0 until the first response arrives, so
     * the upper-bound check in onDateSwitchListener cannot match before then.
     */
    private int mMaxPageNum;

    public static Mega645DetailFragment newInstance() {
        Bundle args = new Bundle();
        Mega645DetailFragment fragment = new Mega645DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onDateSwitchListener(boolean isNext) {
        super.onDateSwitchListener(isNext);
        if (!isNext) {
            if (this.mPageNum == 1) {
                showMessage(getString(R.string.mega_new_issue_tip));
                return;
            } else {
                this.mPageNum--;
            }
        } else if (this.mPageNum == this.mMaxPageNum) {
            showMessage(getString(R.string.mega_new_issue_tip1));
            return;
        } else {
            this.mPageNum++;
        }
        requestData(true);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        this.mPresenter = new Mega645Presenter(new Mega645Model(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{this.mPresenter};
    }

    @Override
    protected void initChildView(View view) {
        initList();
        // The first load passes false, so no loading dialog is shown. Requests triggered by the
        // user pass true.
        requestData(false);
    }

    private void requestData(boolean isShowDialog) {
        this.mPresenter.getMegaHistory(isShowDialog, this.mPageNum, 1, "");
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mActivity);
        this.rvList.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; setBottomData replaces its list through setNewData.
        this.mAdapter = new Mega645BottomAdapter(null);
        this.rvList.setAdapter(this.mAdapter);
    }

    private void addCode(String[] numberArr) {
        if (numberArr == null) {
            return;
        }
        addTextView(numberArr, this.llNumberContainer);
    }

    private void setTotalTxt(String str) {
        // The amount gets the suffix "VNĐ". The span covers the last three characters, which are
        // exactly that suffix, and sets them to 15 dip; the true flag means dip units. For
        // example, "1.000" becomes "1.000VNĐ" with "VNĐ" smaller.
        String moneyTxt = String.format("%sVN", str) + "Đ";
        int len = moneyTxt.length();
        SpannableString spannableString = new SpannableString(moneyTxt);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), len - 3, len, 33);
        this.tvMoney.setText(spannableString);
    }

    /**
     * Clears any previous draw's numbers, then adds one 30dp-square white-shaped text view per
     * string, each with a 10dp right margin. An empty array leaves the container empty.
     */
    private void addTextView(String[] numberArr, LinearLayout layout) {
        int size = ZUiUtils.getDimens(R.dimen.dp_30);
        int marginSize = ZUiUtils.getDimens(R.dimen.dp_10);
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        for (String s : numberArr) {
            TextView textView = (TextView) ZUiUtils.inflate(R.layout.view_item_viet_fragment);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.rightMargin = marginSize;
            textView.setLayoutParams(layoutParams);
            textView.setText(s);
            ZUiUtils.changeShapeColor(this.mActivity, textView, R.color.color_ffffff);
            layout.addView(textView);
        }
    }

    /**
     * Builds one row per label in the mega_detail_award_arr resource. Row i takes awardArr[i] and
     * awardCountArr[i], so both split arrays must be at least as long as the label array. The dots
     * are stripped before parsing; for example, "30.000.000" becomes 30000000. The total is the
     * sum of all parsed amounts. Any exception, such as a short array or a non-numeric amount, is
     * caught before the total or the adapter is updated. In that case the previous display stays.
     */
    private void setBottomData(Mega645AllPeriodsEntity.ListBean arr) {
        try {
            String[] bottomTextArr = ZUiUtils.getStringArray(this.mContext, R.array.mega_detail_award_arr);
            String[] awardArr = arr.getPreDrawPrize().split(",");
            String[] awardCountArr = arr.getPreDrawPrizeNum().split(",");
            long totalMoney = 0;
            List<Mega645BottomEntity> entityList = new ArrayList<>();
            int length = bottomTextArr.length;
            for (int i = 0; i < length; i++) {
                Mega645BottomEntity entity = new Mega645BottomEntity();
                long money = Long.valueOf(awardArr[i].replace(",", "").replace(".", "")).longValue();
                totalMoney += money;
                entity.setMoney(ZDataTool.formatMoney(money));
                entity.setName(bottomTextArr[i]);
                entity.setAwardCount(awardCountArr[i]);
                // The first row gets the longest marker and each later row one "O" fewer. With 4
                // labels, row 0 gets 3 extra letters ("OOOOOO") and row 3 gets "OOO".
                entity.setResult(getZero(length - 1 - i));
                entityList.add(entity);
            }
            String totalMoney2 = ZDataTool.formatMoney(totalMoney);
            setTotalTxt(totalMoney2);
            this.mAdapter.setNewData(entityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "OOO" followed by number more "O"s. A value of 0 or less gives just "OOO".
     */
    private String getZero(int number) {
        StringBuilder stringBuilder = new StringBuilder("OOO");
        for (int i = 0; i < number; i++) {
            stringBuilder.append("O");
        }
        return stringBuilder.toString();
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_mega_645_detail;
    }

    @Override
    public void getMegaHistory(Mega645AllPeriodsEntity entity) {
        // The page count is stored before the empty check, so the paging bounds update even when
        // the page has no entries. Only the first entry of the list is displayed.
        this.mMaxPageNum = entity.getTotalPages();
        if (entity.getList() == null || entity.getList().size() == 0) {
            return;
        }
        setAllData(entity.getList().get(0));
    }

    public void setAllData(Mega645AllPeriodsEntity.ListBean entity) {
        if (entity == null) {
            return;
        }
        String[] numberArr = entity.getPreDrawCode().split(",");
        addCode(numberArr);
        setBottomData(entity);
        setDate(entity.getPreDrawTime(), entity.getPreDrawIssue());
    }

    /**
     * Only stores the page. No request is made here; the next load uses it.
     */
    public void setPageNum(int pageNum) {
        this.mPageNum = pageNum;
    }
}
