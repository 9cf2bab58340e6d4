/*
 * Multi-type list adapter for a grid of number columns. A title row builds one header cell per
 * comma-separated entry of the entity's title. A data row shows a date plus one cell per value in
 * the entity's int array, with each cell's text colored by its value. The title and data cells
 * share one fixed width, so the columns line up. Because views are recycled, each bind clears the
 * row's container and inflates fresh cells.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.H3T3DistributedEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class H3T3DistributedAdapter extends BaseMultiItemQuickAdapter<H3T3DistributedEntity, BaseViewHolder> {

    /**
     * Each entity's getItemType must return typeData or typeTitle. Any other value falls to the
     * default branch and leaves the row unbound.
     */
    public static final int typeData = 0;
    public static final int typeTitle = 1;
    /**
     * Header cells are 55dp tall and data cells 40dp tall. Both use mWidth (30dp), so a header
     * cell sits directly above its data column.
     */
    private final int mTitleHeight = ZUiUtils.getDimens(R.dimen.dp_55);
    private final int mDataHeight = ZUiUtils.getDimens(R.dimen.dp_40);
    private final int mWidth = ZUiUtils.getDimens(R.dimen.dp_30);

    public H3T3DistributedAdapter(List<H3T3DistributedEntity> data) {
        super(data);
        // Registers the layout inflated for each item type. A type not registered here has no
        // layout to inflate.
        addItemType(typeTitle, R.layout.adapter_h3t3_distributed_date);
        addItemType(typeData, R.layout.adapter_h3t3_distributed_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, H3T3DistributedEntity item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case typeTitle:
                addTitle(helper, item);
                break;
            case typeData:
                String date = item.getDate();
                // Only data rows carry a date. A date that ZDataTool.isNullString flags is shown
                // blank.
                helper.setText(R.id.tv_date, ZDataTool.isNullString(date) ? "" : date);
                addData(helper, item);
                break;
            default:
                break;
        }
    }

    private void addData(BaseViewHolder helper, H3T3DistributedEntity item) {
        // The array must be non-null, and its length sets how many cells are built. An empty array
        // leaves the row with no cells.
        int[] arr = item.getArr();
        int len = arr.length;
        LinearLayout ll_data_container = helper.getView(R.id.ll_data_container);
        // A recycled holder still holds the previous row's cells. Without this removal, the new
        // cells would be appended after the old ones.
        if (ll_data_container.getChildCount() > 0) {
            ll_data_container.removeAllViews();
        }
        for (int i = 0; i < len; i++) {
            // A new cell is inflated for every value on every bind, with its size forced to mWidth
            // by mDataHeight.
            FrameLayout item_layout = (FrameLayout) ZUiUtils.inflate(R.layout.view_adapter_number_pair_data_item);
            item_layout.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mDataHeight));
            TextView tv_count = item_layout.findViewById(R.id.tv_count);
            int anInt = arr[i];
            // A value of 0 uses color_4566a2 and 1 uses color_main. Every other value, such as 2
            // or -1, uses gray color_666666.
            if (anInt == 0) {
                tv_count.setTextColor(ZUiUtils.getColor(mContext, R.color.color_4566a2));
            } else if (anInt == 1) {
                tv_count.setTextColor(ZUiUtils.getColor(mContext, R.color.color_main));
            } else {
                tv_count.setTextColor(ZUiUtils.getColor(mContext, R.color.color_666666));
            }
            tv_count.setText(String.valueOf(anInt));
            ll_data_container.addView(item_layout);
        }
    }

    private void addTitle(BaseViewHolder helper, H3T3DistributedEntity item) {
        String title = item.getTitle();
        // The title must be non-null. For example, "00,01,02" yields three header cells.
        // String.split drops trailing empty entries, so "00,01," yields two.
        String[] splits = title.split(",");
        int len = splits.length;
        LinearLayout ll_number_pair = helper.getView(R.id.ll_number_pair);
        // The old header cells are cleared so a recycled title row does not accumulate cells.
        if (ll_number_pair.getChildCount() > 0) {
            ll_number_pair.removeAllViews();
        }
        for (int i = 0; i < len; i++) {
            FrameLayout item_layout = (FrameLayout) ZUiUtils.inflate(R.layout.view_adapter_number_pair_title_item);
            item_layout.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mTitleHeight));
            TextView tv_name = item_layout.findViewById(R.id.tv_name);
            tv_name.setText(splits[i]);
            ll_number_pair.addView(item_layout);
        }
    }


}
