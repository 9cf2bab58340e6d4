/*
 * Shows one Max 4D draw at a time. Each request asks for a page of size 1, so mPageNum selects a
 * single draw. The response fills the date and issue, draws each prize tier's number as a row of
 * digit badges, and fills a bottom list of prize name, winner count and result. The date arrows
 * move mPageNum between 1 and the last total page count received, then request again. setPageNum
 * lets a host choose the draw before the first request, and setAllData can render a draw passed in
 * directly.
 */
package com.norvorix.vn.ui.fragment.viet.max4d;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Max4dAllPeriodsEntity;
import com.norvorix.vn.entity.Max4dBottomEntity;
import com.norvorix.vn.mvp.contract.Max4DContract;
import com.norvorix.vn.mvp.model.Max4DModel;
import com.norvorix.vn.mvp.presenter.Max4DPresenter;
import com.norvorix.vn.ui.adapter.Max4dBottomAdapter;
import com.norvorix.vn.ui.fragment.viet.base.BaseNewColorDetailTopFragment;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 每期详情页面
 */
public class Max4dDetailFragment extends BaseNewColorDetailTopFragment implements Max4DContract.View {

    @BindView(R.id.ll_max4d)
    LinearLayout llMax4d;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_4d_one_item)
    LinearLayout ll4dOneItem;
    @BindView(R.id.ll_4d_two_item1)
    LinearLayout ll4dTwoItem1;
    @BindView(R.id.ll_4d_two_item2)
    LinearLayout ll4dTwoItem2;
    @BindView(R.id.ll_4d_three_item1)
    LinearLayout ll4dThreeItem1;
    @BindView(R.id.ll_4d_three_item2)
    LinearLayout ll4dThreeItem2;
    @BindView(R.id.ll_4d_three_item3)
    LinearLayout ll4dThreeItem3;
    @BindView(R.id.ll_4d_four_item)
    LinearLayout ll4dFourItem;
    @BindView(R.id.ll_4d_five_item)
    LinearLayout ll4dFiveItem;

    private Max4DPresenter mPresenter;
    private Max4dBottomAdapter mAdapter;
    /**
     * Total pages from the most recent response; because each page holds one draw, this is also
     * the number of draws. It is 0 until the first response.
     */
    private int mMaxPageNum;

    public static Max4dDetailFragment newInstance() {
        Bundle args = new Bundle();
        Max4dDetailFragment fragment = new Max4dDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new Max4DPresenter(new Max4DModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_max_4d_detail;
    }

    @Override
    protected void initChildView(View view) {
        initList();
        requestData(false);
    }

    private void requestData(boolean isClear) {
        // A page size of 1 makes page N hold exactly the N-th draw in the server's order.
        mPresenter.getMax4DHistory(isClear, mPageNum, 1, "");
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(manager);
        mAdapter = new Max4dBottomAdapter(null);
        rvList.setAdapter(mAdapter);
    }

    /**
     * Clears the layout, then adds one 30 dp round badge per character with a 10 dp right margin.
     * For example, "1234" gives four badges "1", "2", "3" and "4". The clearing step stops an
     * earlier draw's digits from staying next to the new ones.
     */
    private void addTextView(char[] chars, LinearLayout layout) {
        int num = ZUiUtils.getDimens(R.dimen.dp_30);
        int rightMargin = ZUiUtils.getDimens(R.dimen.dp_10);

        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        for (char aChar : chars) {
            TextView textView = (TextView) ZUiUtils.inflate(R.layout.view_item_viet_fragment);
            textView.setBackgroundResource(R.drawable.oval_ffffff_stke63939_bg);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(num, num);
            params.rightMargin = rightMargin;
            textView.setLayoutParams(params);
            textView.setText(String.valueOf(aChar));
            ZUiUtils.changeShapeColor(mActivity, textView, R.color.color_ffffff);
            layout.addView(textView);
        }
    }

    /**
     * A null or empty value leaves the layout as it is.
     */
    private void setPrize(String str, LinearLayout layout) {
        if (!ZDataTool.isNullString(str)) {
            addTextView(str.toCharArray(), layout);
        }
    }

    /**
     * Builds one bottom row per comma-separated winner count: row i takes award name i, count i
     * and entry i of the draw codes. For example, "1,2,5" gives three rows. awardNameArr and
     * resultList need at least that many entries; otherwise an exception is thrown and caught in
     * setAllData.
     */
    private void setBottom(Max4dAllPeriodsEntity.ListBean data) {
        String peopleCount = data.getPreDrawPrizeNum();
        List<String> resultList = data.getPreDrawCodeArr();
        String[] peopleCountArr = peopleCount.split(",");
        List<Max4dBottomEntity> bottomList = new ArrayList<>();
        String[] awardNameArr = ZUiUtils.getStringArray(mContext, R.array.max4d_detail_award_arr);

        for (int i = 0; i < peopleCountArr.length; i++) {
            Max4dBottomEntity entity = new Max4dBottomEntity();
            entity.setAwardName(awardNameArr[i]);
            entity.setPeopleCount(peopleCountArr[i]);
            entity.setResult(resultList.get(i));
            bottomList.add(entity);
        }
        mAdapter.setNewData(bottomList);
    }

    @Override
    protected void onDateSwitchListener(boolean next) {
        super.onDateSwitchListener(next);
        if (next) {
            // For example, with mPageNum 3 and mMaxPageNum 3, pressing next only shows a tip and
            // sends no request. Before any response, mMaxPageNum is 0, so this check does not stop
            // the step.
            if (mPageNum == mMaxPageNum) {
                showMessage(getString(R.string.mega_new_issue_tip1));
                return;
            }
            mPageNum++;
        } else {
            if (mPageNum == 1) {
                showMessage(getString(R.string.mega_new_issue_tip));
                return;
            }
            mPageNum--;
        }

        // Passes isClear true for a switch, unlike the false used for the first load.
        requestData(true);
    }

    @Override
    public void getMax4DHistory(Max4dAllPeriodsEntity entity) {
        // Stored before the list is checked, so the bound updates even when no draw is returned.
        mMaxPageNum = entity.getTotalPages();

        List<Max4dAllPeriodsEntity.ListBean> list = entity.getList();
        if (list != null && list.size() != 0) {
            Max4dAllPeriodsEntity.ListBean data = list.get(0);
            // A null first entry is ignored, and the previous draw stays on screen.
            if (data == null) {
                return;
            }
            setAllData(data);
        }
    }

    public void setAllData(Max4dAllPeriodsEntity.ListBean data) {
        // Each step runs inside one try block: a failure in setBottom, such as a short array,
        // skips the prize rows that follow, and the exception is only printed.
        try {
            // 日期、期号
            setDate(data.getPreDrawTime(), data.getPreDrawIssue());
            // 底部信息
            setBottom(data);

            // 各奖项号码
            List<String> prizeList = data.getPreDrawCodeArr();
            // Tier layout by index: entries 0, 3 and 4 hold one number each, entry 1 holds two
            // comma-separated numbers and entry 2 holds three. For example, "1234,5678" at index 1
            // fills ll4dTwoItem1 with 1234 and ll4dTwoItem2 with 5678. Fewer parts cause an
            // exception that is caught below.
            setPrize(prizeList.get(0), ll4dOneItem);
            String peopleCount2[] = prizeList.get(1).split(",");
            setPrize(peopleCount2[0], ll4dTwoItem1);
            setPrize(peopleCount2[1], ll4dTwoItem2);
            String peopleCount3[] = prizeList.get(2).split(",");
            setPrize(peopleCount3[0], ll4dThreeItem1);
            setPrize(peopleCount3[1], ll4dThreeItem2);
            setPrize(peopleCount3[2], ll4dThreeItem3);
            setPrize(prizeList.get(3), ll4dFourItem);
            setPrize(prizeList.get(4), ll4dFiveItem);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sets the page and sends no request. Called before initChildView, it chooses which draw
     * the first request loads.
     */
    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }
}
