/*
 * Renders a horizontal strip of date cells (day, month, weekday), each a fifth of the screen wide,
 * with one cell highlighted. The selected index lives in mPosition. convert compares it with each
 * row's adapter position to choose the highlight or the normal colours. select updates the index,
 * redraws every row and then scrolls the list toward it.
 */
package com.norvorix.vn.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.LotteryHomeDateEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class LotteryHomeDateAdapter extends BaseQuickAdapter<LotteryHomeDateEntity, BaseViewHolder> {

    private int mPosition;
    /**
     * An integer fifth of the screen width, computed once per adapter; for example 1080 px gives
     * 216 px per cell, so five cells span the screen.
     */
    private final int mWidth = ZUiUtils.getScreenWidth() / 5;

    public LotteryHomeDateAdapter(List<LotteryHomeDateEntity> data) {
        super(R.layout.adapter_lottery_home_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryHomeDateEntity item) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        View viewBottom = helper.getView(R.id.view_bottom);

        setItemWidth(helper, llItem);

        // mPosition starts at 0, so the first cell is highlighted until another position is set.
        if (mPosition == helper.getAdapterPosition()) {
            llItem.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_085850));
            viewBottom.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_main));
        } else {
            llItem.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_date_bg));
            viewBottom.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
        }

        helper.setText(R.id.tv_day, ZDataTool.isNullString(item.getDay()) ? "" : item.getDay());
        helper.setText(R.id.tv_month, ZDataTool.isNullString(item.getMonth()) ? "" : item.getMonth());
        helper.setText(R.id.tv_week, ZDataTool.isNullString(item.getWeek()) ? "" : item.getWeek());
    }

    private void setItemWidth(BaseViewHolder helper, LinearLayout llItem) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llItem.getLayoutParams();
        params.width = mWidth;
    }

    /**
     * Only stores the index; rows already drawn keep their colours until the adapter is refreshed.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void select(int position, final RecyclerView rv) {
        this.mPosition = position;
        notifyDataSetChanged();
        // A negative position still clears every highlight through the redraw above, but it skips
        // the scroll.
        if (position < 0) return;
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                rv.smoothScrollToPosition(position);
            }
        }, 300);
    }

    public int getSelectPosition() {
        return mPosition;
    }
}
