/*
 * Shows one draw result laid out as 18 number slots, tvG0 through tvG8, taken from a parcelled
 * QueryResultEntity. newInstance stores the entity, query input and date as arguments.
 * initChildView reads them in getBundle, which also flattens the entity's code list and picks a
 * heading string from the region code, then fills the slots, the inherited head/tail adapter and
 * the title. The sum of the values returned by the QTextView.setText calls goes to the host
 * through OnMNTLoadFinishListener, obtained in onAttach. requestData is empty, so nothing is
 * loaded beyond the arguments.
 */
package com.norvorix.vn.ui.fragment.queryResult;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.QueryResultEntity;
import com.norvorix.vn.ui.fragment.base.MBNTBaseFragment;
import com.norvorix.vn.ui.widget.QTextView;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * Describe: 中部或南部开奖结果展示Fragment
 */

public class QMNTFragment extends MBNTBaseFragment {

    private String mDate;

    private QueryResultEntity mEntity;

    private String mInput;

    /**
     * Heading string chosen in getBundle; it stays null when there is no entity, and setTitle
     * returns early in that case.
     */
    private String mProvinceName;


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_g0)
    QTextView tvG0;
    @BindView(R.id.tv_g1)
    QTextView tvG1;
    @BindView(R.id.tv_g2)
    QTextView tvG2;
    @BindView(R.id.tv_g31)
    QTextView tvG31;
    @BindView(R.id.tv_g32)
    QTextView tvG32;
    @BindView(R.id.tv_g41)
    QTextView tvG41;
    @BindView(R.id.tv_g42)
    QTextView tvG42;
    @BindView(R.id.tv_g43)
    QTextView tvG43;
    @BindView(R.id.tv_g44)
    QTextView tvG44;
    @BindView(R.id.tv_g45)
    QTextView tvG45;
    @BindView(R.id.tv_g46)
    QTextView tvG46;
    @BindView(R.id.tv_g47)
    QTextView tvG47;
    @BindView(R.id.tv_g5)
    QTextView tvG5;
    @BindView(R.id.tv_g61)
    QTextView tvG61;
    @BindView(R.id.tv_g62)
    QTextView tvG62;
    @BindView(R.id.tv_g63)
    QTextView tvG63;
    @BindView(R.id.tv_g7)
    QTextView tvG7;
    @BindView(R.id.tv_g8)
    QTextView tvG8;


    /**
     * Flattened codes from formatMNTData, kept in source order; setViewData maps them to the slots
     * in reverse group order.
     */
    private String[] mArr;

    public static QMNTFragment newInstance(QueryResultEntity entity, String inputStr, String date) {
        Bundle args = new Bundle();
        args.putParcelable("entity", entity);
        args.putString("inputStr", inputStr);
        args.putString("date", date);
        QMNTFragment fragment = new QMNTFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnMNTLoadFinishListener {
        void onMNTLoadFinish(int totalCount);
    }

    public OnMNTLoadFinishListener mListener;

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mInput = bundle.getString("inputStr");
        mDate = bundle.getString("date");
        mEntity = bundle.getParcelable("entity");
        if (mEntity != null) {
            mArr = formatMNTData(mEntity.getPreDrawCodeArr());
            // Picks the heading by the first character of the region code's string form. Code 21
            // gives '21', which starts with '2', so R.string.xsmn is used; code 31 gives
            // R.string.xsmt.
            mProvinceName = String.valueOf(mEntity.getRegionCode()).startsWith("2") ? ZUiUtils.getString(mContext, R.string.xsmn) : ZUiUtils.getString(mContext, R.string.xsmt);
        }
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_query_result_mnt;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initChildView(View rootView) {
        // getBundle must run first, because the next three calls all read fields it sets.
        getBundle();
        setViewData(mArr, mInput);
        onBottomSwitch(showHead);
        setTitle();
    }

    private void setTitle() {
        if (mEntity == null) {
            return;
        }
        String date = ZTimeTool.stringFormat(mDate, "yyyy-MM-dd", "dd/MM/yyyy");
        String region = VnHelp.getProvince(mEntity.getRegionCode());
        String title = String.format("%s\t\t%s\t%s\t%s", mProvinceName, ZDataTool.isNullString(region) ? "" : region
                , date, ZTimeTool.getWeek(mActivity, mDate));
        tvDate.setText(title);
    }

    /**
     * The source array runs from the last group to the first: arr[0] goes to tvG8, arr[1] to tvG7,
     * arr[2..4] to tvG61..tvG63, arr[5] to tvG5, arr[6..12] to tvG41..tvG47, and arr[13..14] to
     * tvG31..tvG32. Then arr[15], arr[16] and arr[17] go to tvG2, tvG1 and tvG0. Inside a group
     * the order is kept, not reversed.
     */
    private void setViewData(String[] arr, String str) {
        if (arr == null) {
            return;
        }
        int totalKillCount = 0;
        totalKillCount += tvG0.setText(arr[17], str) +
                tvG1.setText(arr[16], str) +
                tvG2.setText(arr[15], str) +
                tvG31.setText(arr[13], str) +
                tvG32.setText(arr[14], str) +
                tvG41.setText(arr[6], str) +
                tvG42.setText(arr[7], str) +
                tvG43.setText(arr[8], str) +
                tvG44.setText(arr[9], str) +
                tvG45.setText(arr[10], str) +
                tvG46.setText(arr[11], str) +
                tvG47.setText(arr[12], str) +
                tvG5.setText(arr[5], str) +
                tvG61.setText(arr[2], str) +
                tvG62.setText(arr[3], str) +
                tvG63.setText(arr[4], str) +
                tvG7.setText(arr[1], str) +
                tvG8.setText(arr[0], str);

        // Reached only when arr is non-null; the total is reported even if it is zero.
        if (mListener != null) {
            mListener.onMNTLoadFinish(totalKillCount);
        }
    }


    @Override
    protected void requestData(boolean refresh) {

    }

    @Override
    protected void onBottomSwitch(boolean head) {
        if (mEntity == null) {
            return;
        }
        // head true feeds formatHead the entity's tail values; false feeds formatTail its head
        // values.
        if (head) {
            mHeadTailAdapter.setNewData(formatHead(mEntity.getTail()));
        } else {
            mHeadTailAdapter.setNewData(formatTail(mEntity.getHead()));
        }
    }

    /**
     * Only a null list returns null; an empty list yields an array whose slots are all null.
     * Values fill slots from index 0 in list order, and a comma-joined item takes one slot per
     * piece, so at most 18 values fit. No prefill happens here, so any slot not reached stays null
     * and is still passed to setText.
     */
    private String[] formatMNTData(List<String> data) {
        if (data == null) {
            return null;
        }
        String[] arr = new String[18];
        //拆分以逗号分隔的号码
        int len = data.size();
        int seat = 0;
        for (int i = 0; i < len; i++) {
            String item = data.get(i);
            if (item.contains(",")) {
                String[] split = item.split(",");
                for (String value : split) {
                    arr[seat] = value;
                    seat++;
                }
            } else {
                arr[seat] = item;
                seat++;
            }
        }
        return arr;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnMNTLoadFinishListener, or this cast throws
        // ClassCastException.
        mListener = (OnMNTLoadFinishListener) context;
    }
}
