/*
 * Shows a row of week labels, each one eighth of the screen width left after a fixed inset. Labels
 * whose entity is not selectable are always drawn in light grey. Selectable labels are dark,
 * except the one at mSelect, which takes the main color. setSelect moves that marker and rebinds
 * every row.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.StatisticsWeekEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class StatisticsWeekAdapter extends BaseQuickAdapter<StatisticsWeekEntity, BaseViewHolder> {
    private int mSelect = 0;
    /**
     * Example: a 1080 px screen with a 120 px dp_40 gives (1080 - 120) / 8 = 120 px per cell, and
     * integer division drops any remainder.
     */
    private final int mWidth = (ZUiUtils.getScreenWidth() - ZUiUtils.getDimens(R.dimen.dp_40)) / 8;

    public StatisticsWeekAdapter(List<StatisticsWeekEntity> list) {
        super(R.layout.adapter_statistics_week, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsWeekEntity item) {
        TextView tvName = helper.getView(R.id.tv_week);
        LinearLayout llContainer = helper.getView(R.id.ll_container);
        // The cast requires ll_container to be the root view of the item layout.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llContainer.getLayoutParams();
        params.width = mWidth;
        boolean enableSelect = item.isEnableSelect();
        // The selectable check comes first, so selecting a non-selectable position leaves it grey.
        if (enableSelect) {
            int position = helper.getAdapterPosition();
            if (position != mSelect) {
                tvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_333333));
            } else {
                tvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_main));
            }
        } else {
            tvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_cccccc));
        }
        String name = item.getName();
        tvName.setText(ZDataTool.isNullString(name) ? "" : name);
    }

    public void setSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }
}
