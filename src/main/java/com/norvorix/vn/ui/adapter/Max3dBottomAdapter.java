/*
 * Binds the rows of a Max3D prize table. The row title comes from a string array at the row's
 * adapter position. Two columns each show a prize value with its count in parentheses, so prize 10
 * and count 3 appear as "10(3)".
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Max3dBottomEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class Max3dBottomAdapter extends BaseQuickAdapter<Max3dBottomEntity, BaseViewHolder> {

    private String[] mTitles;

    public Max3dBottomAdapter(Context context, List<Max3dBottomEntity> data) {
        super(R.layout.adapter_max3d_bottom, data);
        // Loaded once here; row n always shows entry n, so the array needs an entry for every row.
        this.mTitles = ZUiUtils.getStringArray(context, R.array.max3d_detail_award_arr);
    }

    @Override
    protected void convert(BaseViewHolder helper, Max3dBottomEntity item) {

        helper.setText(R.id.tv_prize_name, mTitles[helper.getAdapterPosition()]);
        // A column is blank whenever its count is empty, even if a prize value is present.
        helper.setText(R.id.tv_3d, ZDataTool.isNullString(item.getCount1()) ? "" :
                String.format("%s(%s)", item.getPrize1(), item.getCount1()));
        helper.setText(R.id.tv_3d1, ZDataTool.isNullString(item.getCount2()) ? "" :
                String.format("%s(%s)", item.getPrize2(), item.getCount2()));
    }
}
