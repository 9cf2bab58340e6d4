/*
 * Binds Max4D analysis rows as a striped table. Each row shows a code and the first four counts of
 * its apparr array, and its background alternates by adapter position.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Max4dAnalysisEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class Max4dAnalysisAdapter extends BaseQuickAdapter<Max4dAnalysisEntity.LotteryInfoBean, BaseViewHolder> {

    public Max4dAnalysisAdapter(List<Max4dAnalysisEntity.LotteryInfoBean> data) {
        super(R.layout.adapter_max_4d_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Max4dAnalysisEntity.LotteryInfoBean item) {
        setBackground(helper);

        helper.setText(R.id.tv_number, ZDataTool.isNullString(item.getCode()) ? "" : item.getCode());
        // apparr is read at indices 0 to 3, so it must be non-null with at least four entries.
        int[] apparr = item.getApparr();
        helper.setText(R.id.tv_index1, String.valueOf(apparr[0]));
        helper.setText(R.id.tv_index2, String.valueOf(apparr[1]));
        helper.setText(R.id.tv_index3, String.valueOf(apparr[2]));
        helper.setText(R.id.tv_index4, String.valueOf(apparr[3]));
    }

    private void setBackground(BaseViewHolder helper) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        int position = helper.getAdapterPosition();
        // Even positions get color_f4f7fa and odd ones color_ffffff; position 0 is shaded, and
        // position 3 gives 3 % 2 = 1, so it is white.
        int i = position % 2;
        if (i != 0) {
            llItem.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
        } else {
            llItem.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_f4f7fa));
        }
    }
}
