/*
 * Lists draw entries by name and time. The time view is visible only when the adapter was built
 * with type 1, but its text is filled on every bind.
 */
package com.norvorix.vn.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.TodayDrawEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

public class TodayDrawAdapter extends BaseQuickAdapter<TodayDrawEntity, BaseViewHolder> {
    /**
     * This is fixed in the constructor, and any value other than 1 hides the time view.
     */
    private int mType = 0;

    public TodayDrawAdapter(List<TodayDrawEntity> list, int type) {
        super(R.layout.view_today_draw_item, list);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayDrawEntity item) {
        String name = item.getName();
        helper.setText(R.id.tv_name, ZDataTool.isNullString(name) ? "" : item.getName());
        TextView tvTime = helper.getView(R.id.tv_time);
        if (mType == 1) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        String time = item.getTime();
        // The time text is set even while the view is gone, so visibility depends only on mType.
        tvTime.setText(ZDataTool.isNullString(time) ? "" : item.getTime());
    }
}
