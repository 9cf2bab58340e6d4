/*
 * Shows the detail of one Power draw: the header prize amounts, the drawn numbers, a prize
 * breakdown list and the draw date, one period per page. The fragment creates its presenter, sets
 * up the list, then requests the current page; the presenter answers through getPowerHistory,
 * which stores the page count and passes the first entry to setAllData. The previous and next
 * controls move the inherited mPageNum between 1 and the last known page count and request again.
 * The amounts, numbers and list are all derived from comma-separated strings in the draw entry.
 */
package com.norvorix.vn.ui.fragment.viet.power;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Mega645BottomEntity;
import com.norvorix.vn.entity.PowerAllPeriodsEntity;
import com.norvorix.vn.mvp.contract.Power655Contract;
import com.norvorix.vn.mvp.model.Power655Model;
import com.norvorix.vn.mvp.presenter.Power655Presenter;
import com.norvorix.vn.ui.adapter.Mega645BottomAdapter;
import com.norvorix.vn.ui.fragment.viet.base.BaseNewColorDetailTopFragment;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PowerDetailFragment extends BaseNewColorDetailTopFragment implements  Power655Contract.View {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_number_container)
    LinearLayout llNumberContainer;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_money_bottom)
    TextView tvMoney2;
    @BindView(R.id.tv_code_spec)
    TextView tvCodeSpec;

    private Power655Presenter mPresenter;
    private Mega645BottomAdapter mAdapter;
    /**
     * Total page count from the latest response; it is the upper bound for next-page switching and
     * stays 0 until the first response arrives.
     */
    private int mMaxPageNum;

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_power_detail;
    }

    public static PowerDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        PowerDetailFragment fragment = new PowerDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new Power655Presenter(new Power655Model(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initChildView(View view) {
        initList();
        // Runs after initList so that the adapter exists before any response can reach
        // setBottomData.
        requestData(false);
    }

    private void requestData(boolean isSwitchPage) {
        // The switch flag is passed through to the presenter; the page comes from the inherited
        // mPageNum, which setPageNum or the date switcher may have changed.
        mPresenter.getPowerHistory(isSwitchPage,mPageNum, 1, "");
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new Mega645BottomAdapter(null);
        rvList.setAdapter(mAdapter);
    }

    /**
     * The last element goes to tvCodeSpec and the rest become circles in the container; for
     * example, seven parts "1..7" show "7" on its own and "1" to "6" as circles.
     */
    private void addCode(String[] strings) {
        if (strings == null) return;

        tvCodeSpec.setText(strings[strings.length - 1]);

        // The array is copied into an ArrayList because the list returned by Arrays.asList cannot
        // remove elements.
        List<String> list = new ArrayList<>(Arrays.asList(strings));

        list.remove(list.size() - 1);

        addTextView(list, llNumberContainer);
    }

    /**
     * Set sum number
     */
    private void setTotalTxt(String net, TextView textView) {
        // The format appends "VN" and one escaped character, so the suffix is always three
        // characters; for net "1.000" the text is 8 characters long and the span covers indices 5
        // to 8.
        String fTotal = String.format("%sVN%s", net, "\u0110");
        int length = fTotal.length();
        SpannableString spannableString = new SpannableString(fTotal);
        /**
         * Set the size of the text behind the amount
         */
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), length-3, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    private void addTextView(List<String> codeList,LinearLayout llyContain) {
        int width = ZUiUtils.getDimens(R.dimen.dp_30);
        int mar = ZUiUtils.getDimens(R.dimen.dp_10);
        // Old circles are cleared so that switching pages replaces the numbers instead of adding
        // more.
        if (llyContain.getChildCount() > 0) {
            llyContain.removeAllViews();
        }

        int size = codeList.size();

        for (int i = 0; i < size; i++) {
            String s = codeList.get(i);
            TextView textView = (TextView) ZUiUtils.inflate(R.layout.view_item_viet_fragment);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);

            // Every circle except the last gets a right margin, so the row has no trailing gap.
            if (i != (size - 1)) {
                layoutParams.rightMargin = mar;
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(s);

            ZUiUtils.changeShapeColor(mActivity, textView, R.color.color_ffffff);
            llyContain.addView(textView);
        }
    }

    private void setBottomData(PowerAllPeriodsEntity.ListBean codeBean) {
        try {
            String[] res = ZUiUtils.getStringArray(mContext, R.array.power_detail_award_arr);
            // The prize string is indexed in step with the award resource array; the first two
            // parts are also the header amounts shown by setMoney.
            String[] result = codeBean.getPreDrawPrize().split(",");
            String[] award = codeBean.getPreDrawPrizeNum().split(",");
            List<Mega645BottomEntity> entityList = new ArrayList<>();
            for (int i = 0, size = res.length; i < size; i++) {
                Mega645BottomEntity entity = new Mega645BottomEntity();
                // Dots and commas are stripped before parsing, so "12.345.000" becomes 12345000
                // before it is formatted.
                entity.setMoney(ZDataTool.formatMoney(Long.valueOf(result[i].replace(",","").replace(".", ""))));


                entity.setName(res[i]);
                entity.setAwardCount(award[i]);
                // Only the first five rows get a match pattern; any later row keeps whatever
                // result the entity has by default.
                switch (i) {
                    case 0:
                        entity.setResult("OOOOOO");
                        break;

                    case 1:

                        SpannableString spannableString = new SpannableString("OOOOO|O");
                        // In "OOOOO|O" index 6 is the final "O", so only the character after the
                        // bar is colored.
                        spannableString.setSpan(new ForegroundColorSpan(ZUiUtils.getColor(mActivity, R.color.color_f0870a)),
                                6, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        entity.setResult(spannableString);
                        break;

                    case 2:
                        entity.setResult("OOOOO");
                        break;
                    case 3:
                        entity.setResult("OOOO");
                        break;
                    case 4:
                        entity.setResult("OOO");
                        break;
                }

                entityList.add(entity);
            }


            // Reached only if every row parsed, so any parse or index failure leaves the previous
            // list on screen.
            mAdapter.setNewData(entityList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDateSwitchListener(boolean isNext) {
        super.onDateSwitchListener(isNext);

        if (isNext) {
            // At the last page, or the first, a tip is shown and no request is sent.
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

        requestData(true);
    }


    private void setMoney(String num) {
        try {
            if (ZDataTool.isNullString(num)) return;
            String[] resArr = num.split(",");
            // Fewer than two parts leaves both amount views unchanged; otherwise the first part
            // goes to tvMoney and the second to tvMoney2.
            if (resArr.length < 2) return;
            num = resArr[0];
            String formatMoney = ZDataTool.formatMoney(Long.parseLong(num.replace(",", "").replace(".", "")));
            setTotalTxt(formatMoney, tvMoney);

            String money2 = ZDataTool.formatMoney(Long.parseLong(resArr[1].replace(",", "").replace(".", "")));
            setTotalTxt(money2,tvMoney2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getPowerHistory(PowerAllPeriodsEntity entity) {

        // The page count is stored before the empty check, so bounds still update when a page
        // holds no entries.
        mMaxPageNum = entity.getTotalPages();

        List<PowerAllPeriodsEntity.ListBean> list = entity.getList();

        if (list == null || list.size() == 0) {
            return;
        }

        PowerAllPeriodsEntity.ListBean codeBean = list.get(0);

        setAllData(codeBean);
    }

    /**
     * Public so that a caller can show an entry directly; a null entry leaves every view as it
     * was.
     */
    public void setAllData(PowerAllPeriodsEntity.ListBean codeBean) {
        if (codeBean == null) return;
        setMoney(codeBean.getPreDrawPrize());
        addCode(codeBean.getPreDrawCode().split(","));
        setBottomData(codeBean);
        setDate(codeBean.getPreDrawTime(), codeBean.getPreDrawIssue());
    }


    /**
     * Only sets the page and sends no request; the next requestData call uses it.
     */
    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }

}
