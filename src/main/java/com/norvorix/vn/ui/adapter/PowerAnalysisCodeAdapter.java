/*
 * Lists codes with their occurrence counts, one row per DataBean. Rows alternate white and light
 * backgrounds by adapter position, and the count goes into tv_count. The code string is cut into
 * two-character pieces, and each piece is shown in a fixed-size square cell inflated into ll_code.
 * The last cell is ringed and colored red or orange, depending on the mode stored by setType.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class PowerAnalysisCodeAdapter extends BaseQuickAdapter<PowerAnalysisCodeEntity.ContinuousCodeBean.DataBean, BaseViewHolder> {

    /**
     * Highlight mode for the last code cell: 0 uses a red ring and red text, and any other value
     * uses an orange ring and orange text.
     */
    private int mType;

    public PowerAnalysisCodeAdapter(List<PowerAnalysisCodeEntity.ContinuousCodeBean.DataBean> data) {
        super(R.layout.adapter_power_analysis_code, data);
        mType = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, PowerAnalysisCodeEntity.ContinuousCodeBean.DataBean item) {

        LinearLayout ll_container = helper.getView(R.id.ll_container);
        int position = helper.getAdapterPosition();
        // Odd positions get white and even positions get color_f4f7fa, which gives a striped list.
        if (position % 2 != 0) {
            ll_container.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
        } else {
            ll_container.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_f4f7fa));
        }

        helper.setText(R.id.tv_count, String.valueOf(item.getCount()));

        LinearLayout ll_code = helper.getView(R.id.ll_code);
        String code = item.getCode();
        addTextView(getCode(code), ll_code);
    }

    // splits the code into two-digit groups; longer codes keep the first two groups and the last one
    private String[] getCode(String code) {
        // A null or empty code returns null, and addTextView then empties the row so no pieces
        // from a recycled row remain.
        if (ZDataTool.isNullString(code)) return null;
        int im = code.length();
        // "1234" gives "12" and "34"; "123456" gives "12", "34" and "56", since the third piece is
        // always the last two characters.
        if (im == 4) {
            String[] item = new String[]{"", ""};
            item[0] = code.substring(0, 2);
            item[1] = code.substring(2, 4);
            return item;
        } else {
            String[] item = new String[]{"", "", ""};
            item[0] = code.substring(0, 2);
            item[1] = code.substring(2, 4);
            item[2] = code.substring(im - 2, im);
            return item;
        }
    }

    private void addTextView(String[] codeArr, LinearLayout llItem) {
        if (codeArr == null) {
            llItem.removeAllViews();
            return;
        }
        int length = codeArr.length;
        // Cells are square, dp_30 on each side, with a dp_5 gap after each one.
        int mWidth = ZUiUtils.getDimens(R.dimen.dp_30);
        int padding = ZUiUtils.getDimens(R.dimen.dp_5);
        TextView tv;
        if (llItem.getChildCount() > 0) {
            llItem.removeAllViews();
        }
        for (int i = 0; i < length; i++) {
            String code = codeArr[i];
            tv = (TextView) ZUiUtils.inflate(R.layout.view_item_viet_fragment);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(mWidth, mWidth);
            llp.rightMargin = padding;
            tv.setLayoutParams(llp);
            tv.setText(code);
            // Only the final piece is highlighted, and mType is read at bind time, so changing it
            // affects only rows bound afterwards.
            if (i == length - 1) {
                if (mType == 0) {
                    tv.setBackgroundResource(R.drawable.oval_ffffff_stke63939_bg);
                    tv.setTextColor(ZUiUtils.getColor(mContext, R.color.color_e63939));
                } else {
                    tv.setBackgroundResource(R.drawable.oval_ffffff_stkf0807a_bg);
                    tv.setTextColor(ZUiUtils.getColor(mContext, R.color.color_f0870a));
                }
                ZUiUtils.changeShapeColor(mContext, tv, R.color.color_ffffff);
            }
            llItem.addView(tv);
        }
    }

    /**
     * Stores the mode only; rows already on screen keep their old highlight until they are bound
     * again.
     */
    public void setType(int type) {
        mType = type;
    }


}
