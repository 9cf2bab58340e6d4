/*
 * Lays out seven day labels across the screen with equal gaps. The label at mSelect gets the
 * oval_10a89a background and white text, and the others get no background and black text.
 * setSelect moves the highlight and rebinds every row.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.TodayDrawWeekEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class TodayDrawWeekAdapter extends BaseQuickAdapter<TodayDrawWeekEntity, BaseViewHolder> {
    /**
     * Seven labels of dp_34 leave room for eight gaps. Example: a 1080 px screen and 102 px labels
     * give (1080 - 714) / 8 = 45 px, used as each label's left margin.
     */
    private int mPadding = (ZUiUtils.getScreenWidth() - ZUiUtils.getDimens(R.dimen.dp_34) * 7) / 8;
    private int mSelect = 0;

    public TodayDrawWeekAdapter(List<TodayDrawWeekEntity> list) {
        super(R.layout.adapter_today_draw_week, list);
    }

    public void setSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayDrawWeekEntity item) {
        TextView mTvName = helper.getView(R.id.tv_name);
        // The cast requires tv_name to be the root view of the item layout.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mTvName.getLayoutParams();
        params.leftMargin = mPadding;
        int position = helper.getAdapterPosition();
        if (position == mSelect) {
            mTvName.setBackgroundResource(R.drawable.oval_10a89a_bg);
            mTvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_text_white));
        } else {
            // A background resource of 0 clears any highlight a recycled view still carries.
            mTvName.setBackgroundResource(0);
            mTvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_000000));
        }
        String name = item.getName();
        mTvName.setText(ZDataTool.isNullString(name) ? "" : name);
    }
}
