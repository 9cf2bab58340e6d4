/*
 * Shows one draw result laid out as 27 number slots, taken from a parcelled QueryResultEntity,
 * along with a title line and the inherited head/tail adapter. A caller creates the fragment with
 * newInstance, which packs the entity, the query input and a date into the arguments.
 * initChildView then reads them back, splits the entity's code list into a flat array, and hands
 * each slot plus the input to its QTextView. The int values returned by those setText calls are
 * summed and reported to the host through OnMBLoadFinishListener, which onAttach takes from the
 * context. requestData is empty, so all content comes from the arguments.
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
 * Describe: 北部开奖结果展示
 */

public class QMBFragment extends MBNTBaseFragment {

    /**
     * Query input from the arguments, passed as the second argument to every QTextView.setText
     * call.
     */
    private String mInput;

    /**
     * Date in yyyy-MM-dd form; setTitle reformats it and also passes it to ZTimeTool.getWeek.
     */
    private String mDate;

    private QueryResultEntity mEntity;

    /**
     * Flattened code slots built by formatMBData; stays null when the entity is missing or has no
     * codes, which makes setViewData return at once.
     */
    private String[] mArr;

    /**
     * The keys 'entity', 'inputStr' and 'date' must match the ones read back in getBundleData.
     */
    public static QMBFragment newInstance(QueryResultEntity entity, String inputStr, String date) {
        Bundle args = new Bundle();
        args.putParcelable("entity", entity);
        args.putString("inputStr", inputStr);
        args.putString("date", date);
        QMBFragment fragment = new QMBFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_zero)
    QTextView tvZero;
    @BindView(R.id.tv_one)
    QTextView tvOne;
    @BindView(R.id.tv_two1)
    QTextView tvTwo1;
    @BindView(R.id.tv_two2)
    QTextView tvTwo2;
    @BindView(R.id.tv_three1)
    QTextView tvThree1;
    @BindView(R.id.tv_three2)
    QTextView tvThree2;
    @BindView(R.id.tv_three3)
    QTextView tvThree3;
    @BindView(R.id.tv_three4)
    QTextView tvThree4;
    @BindView(R.id.tv_three5)
    QTextView tvThree5;
    @BindView(R.id.tv_three6)
    QTextView tvThree6;
    @BindView(R.id.tv_four1)
    QTextView tvFour1;
    @BindView(R.id.tv_four2)
    QTextView tvFour2;
    @BindView(R.id.tv_four3)
    QTextView tvFour3;
    @BindView(R.id.tv_four4)
    QTextView tvFour4;
    @BindView(R.id.tv_five1)
    QTextView tvFive1;
    @BindView(R.id.tv_five2)
    QTextView tvFive2;
    @BindView(R.id.tv_five3)
    QTextView tvFive3;
    @BindView(R.id.tv_five4)
    QTextView tvFive4;
    @BindView(R.id.tv_five5)
    QTextView tvFive5;
    @BindView(R.id.tv_five6)
    QTextView tvFive6;
    @BindView(R.id.tv_six1)
    QTextView tvSix1;
    @BindView(R.id.tv_six2)
    QTextView tvSix2;
    @BindView(R.id.tv_six3)
    QTextView tvSix3;
    @BindView(R.id.tv_seven1)
    QTextView tvSeven1;
    @BindView(R.id.tv_seven2)
    QTextView tvSeven2;
    @BindView(R.id.tv_seven3)
    QTextView tvSeven3;
    @BindView(R.id.tv_seven4)
    QTextView tvSeven4;

    /**
     * Implemented by the host context; receives the sum computed in setViewData.
     */
    public interface OnMBLoadFinishListener {
        void onMBLoadFinish(int totalCount);
    }

    public OnMBLoadFinishListener mListener;


    /**
     * Without arguments every field stays null, so each later step in initChildView returns early.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mInput = bundle.getString("inputStr");
        mDate = bundle.getString("date");
        mEntity = bundle.getParcelable("entity");
        if (mEntity != null) {
            mArr = formatMBData(mEntity.getPreDrawCodeArr());
        }
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_query_result_mb;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initChildView(View rootView) {
        // Order matters: getBundleData fills the fields that the three following calls read.
        getBundleData();
        setViewData(mArr, mInput);
        // showHead is inherited, so the head/tail list starts in whatever mode the base fragment
        // holds.
        onBottomSwitch(showHead);
        setTitle();
    }

    private void setTitle() {
        if (mEntity == null) {
            return;
        }
        // Converts the date pattern from yyyy-MM-dd to dd/MM/yyyy. The region falls back to an
        // empty string when ZDataTool treats it as null, so the tab-separated title always keeps
        // four fields.
        String date = ZTimeTool.stringFormat(mDate, "yyyy-MM-dd", "dd/MM/yyyy");
        String region = VnHelp.getProvince(mEntity.getRegionCode());
        String title = String.format("%s\t\t%s\t%s\t%s", ZUiUtils.getString(mContext, R.string.xsmb), ZDataTool
                .isNullString(region) ? "" : region, date, ZTimeTool.getWeek(mActivity, mDate));
        tvDate.setText(title);
    }

    @Override
    protected void requestData(boolean refresh) {

    }

    /**
     * Slots 0 to 26 go in order to tvZero, tvOne, the two tvTwo views, then the Three, Four, Five,
     * Six and Seven groups. Every setText return value is added, and the listener gets the total
     * even when it is zero.
     */
    private void setViewData(String[] arr, String str) {
        if (arr == null) {
            return;
        }
        int totalKillCount = 0;
        totalKillCount += tvZero.setText(arr[0], str) + tvOne.setText(arr[1], str) + tvTwo1.setText(arr[2], str) +
                tvTwo2.setText(arr[3], str) + tvThree1.setText(arr[4], str) + tvThree2.setText(arr[5], str) +
                tvThree3.setText(arr[6], str) + tvThree4.setText(arr[7], str) + tvThree5.setText(arr[8], str) +
                tvThree6.setText(arr[9], str) + tvFour1.setText(arr[10], str) + tvFour2.setText(arr[11], str) +
                tvFour3.setText(arr[12], str) + tvFour4.setText(arr[13], str) + tvFive1.setText(arr[14], str) +
                tvFive2.setText(arr[15], str) + tvFive3.setText(arr[16], str) + tvFive4.setText(arr[17], str) +
                tvFive5.setText(arr[18], str) + tvFive6.setText(arr[19], str) + tvSix1.setText(arr[20], str) +
                tvSix2.setText(arr[21], str) + tvSix3.setText(arr[22], str) + tvSeven1.setText(arr[23], str) +
                tvSeven2.setText(arr[24], str) + tvSeven3.setText(arr[25], str) + tvSeven4.setText(arr[26], str);
        if (mListener != null) {
            mListener.onMBLoadFinish(totalKillCount);
        }
    }

    @Override
    protected void onBottomSwitch(boolean head) {
        if (mEntity == null) {
            return;
        }
        // With head true the adapter gets formatHead applied to the entity's tail values;
        // otherwise it gets formatTail applied to its head values.
        if (head) {
            mHeadTailAdapter.setNewData(formatHead(mEntity.getTail()));
        } else {
            mHeadTailAdapter.setNewData(formatTail(mEntity.getHead()));
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it fills a 28-slot array, prefilled with
     * empty strings, in list order and splits comma-joined items. For example, ['12345',
     * '111,222'] gives '12345', '111', '222', and the remaining slots stay empty. The list must
     * supply at most 28 values in total.
     */
    private String[] formatMBData(List<String> data) {
        if (data == null || data.size() == 0) {
            return null;
        }
        String[] arr = new String[28];
        for (int i = 0; i < 28; i++) {
            arr[i] = "";
        }
        //拆分以逗号分隔的号码
        int len = data.size();
        int seat = 0;
        for (int i = 0; i < len; i++) {
            String item = data.get(i);
            if (item.contains(",")) {
                // String.split drops trailing empty pieces, so '1,2,' yields two values, while an
                // empty piece in the middle still takes a slot.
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
        // The host context must implement OnMBLoadFinishListener, or this cast throws
        // ClassCastException during attach.
        mListener = (OnMBLoadFinishListener) context;
    }
}
