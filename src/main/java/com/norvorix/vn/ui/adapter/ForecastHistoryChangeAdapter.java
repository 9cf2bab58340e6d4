/*
 * Builds an expandable history list of header rows and detail rows. A header row shows a day count
 * through a format string, a total count and an arrow, and tapping it toggles its children through
 * the base adapter's expand and collapse. A detail row shows a number and a start-to-end date
 * range formatted from a second resource string, and it exposes a detail view to the adapter's
 * child-click listener. Both format strings are loaded once in the constructor and reused for
 * every bind.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.ForecastHistoryLevel0;
import com.norvorix.vn.entity.ForecastHistoryLevel1;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

/**
 * <pre>
 *     desc   :预测记录-试用功能，预测记录-一月内更换次数 adapter
 * </pre>
 */
public class ForecastHistoryChangeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 一级列表(主体)
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * 二级列表 (展开后的子级item)
     */
    public static final int TYPE_LEVEL_1 = 1;

    private String formatDay;
    private String formatDate;

    public ForecastHistoryChangeAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.adapter_forecast_history_title);
        addItemType(TYPE_LEVEL_1, R.layout.adapter_forecast_history_detail);
        // Both patterns are read once here. convert formats the header's day with the first
        // pattern and fills the second with the start date, then the end date.
        formatDay = ZUiUtils.getString(context, R.string.forecast_day_format);
        formatDate = ZUiUtils.getString(context, R.string.start_to_edn_date_format);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0: //主体title
                final ForecastHistoryLevel0 entity = (ForecastHistoryLevel0) item;
                helper.setText(R.id.tv_day, String.format(formatDay, entity.getDay()));
                helper.setText(R.id.tv_count, String.valueOf(entity.getCount()));
                // The arrow points up while the header is expanded and down while it is collapsed.
                helper.setImageResource(R.id.iv_arrow, entity.isExpanded() ? R.drawable.icon_tableup : R.drawable.icon_tabledown);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at click time so that it matches the row's current
                        // place after other headers expand or collapse. Headers are toggled even
                        // when they have no children.
                        int pos = helper.getAdapterPosition();
                        if (entity.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1: //展开的
                ForecastHistoryLevel1 itemEntity = (ForecastHistoryLevel1) item;
                helper.setText(R.id.tv_number, String.valueOf(itemEntity.getNumber())); //更换的新数
                helper.setText(R.id.tv_date, String.format(formatDate, itemEntity.getStartdate(), itemEntity.getEnddate()));
                // Only the detail view is registered, so the detail row itself has no click action
                // of its own.
                helper.addOnClickListener(R.id.tv_detail);
                break;
        }
    }

}
