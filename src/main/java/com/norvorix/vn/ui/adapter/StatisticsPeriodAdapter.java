/*
 * Draws period chips as squares sized so that six fit across the screen after a fixed inset. The
 * chip at position mSelect is highlighted with a filled oval and white text. setSelect moves the
 * highlight and rebinds every row, and getSelect returns the entity at that position.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.StatisticsPeriodEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class StatisticsPeriodAdapter extends BaseQuickAdapter<StatisticsPeriodEntity, BaseViewHolder> {

    /**
     * Starts at 1, so the second entry is highlighted and returned by getSelect until setSelect is
     * called.
     */
    private int mSelect = 1;
    private final int mPadding = ZUiUtils.getDimens(R.dimen.dp_10);
    /**
     * Example: a 1080 px screen, a 336 px dp_112 and a 30 px padding give (1080 - 336 - 180) / 6 =
     * 94 px per chip.
     */
    private final int mWidth = (ZUiUtils.getScreenWidth() - ZUiUtils.getDimens(R.dimen.dp_112) - mPadding * 6) / 6;

    public StatisticsPeriodAdapter(List<StatisticsPeriodEntity> list) {
        super(R.layout.adapter_statistics_period, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsPeriodEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        String name = item.getName();
        // The cast to RecyclerView.LayoutParams requires tv_name to be the root view of the item
        // layout.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) tvName.getLayoutParams();
        params.width = mWidth;
        // Setting the height to the width makes each chip square.
        params.height = mWidth;
        params.rightMargin = mPadding;
        tvName.setText(ZDataTool.isNullString(name) ? "" : name);

        int position = helper.getAdapterPosition();
        // Selection is matched by adapter position, not by entity, so inserting or removing items
        // shifts which entry is highlighted.
        if (position == mSelect) {
            tvName.setBackgroundResource(R.drawable.oval_e63939_bg);
            tvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_text_white));
        } else {
            tvName.setBackgroundResource(R.drawable.oval_period_stke63939_bg);
            tvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_main));
        }
    }

    public void setSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }

    public StatisticsPeriodEntity getSelect() {
        return getItem(mSelect);
    }
}
