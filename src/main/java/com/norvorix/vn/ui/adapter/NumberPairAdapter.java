/*
 * Renders a table in a RecyclerView with one row per NumberPairEntity, and getItemType picks one
 * of three row kinds: a title row of header labels, a data row of numeric cells, or a total row.
 * On every bind, each row clears a LinearLayout container and inflates one fixed-size FrameLayout
 * cell per value, so the number of cells always matches the entity's list. Cell sizes are read
 * once in the constructor and shared by all rows. Title rows take the header strings from
 * getTitle; data and total rows take the integers from getArr.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.NumberPairEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class NumberPairAdapter extends BaseMultiItemQuickAdapter<NumberPairEntity, BaseViewHolder> {
    /**
     * Values the entities must return from getItemType. Each value is registered with a layout in
     * the constructor, and convert has a branch only for these three.
     */
    public static final int typeData = 0;
    public static final int typeTitle = 1;
    public static final int typeTotal = 2;
    /**
     * Pixel sizes read once from dimension resources. Title cells are mWidth by mTitleHeight; data
     * and total cells are mWidth by mDataHeight, so header cells are taller than value cells.
     */
    private final int mTitleHeight;
    private final int mDataHeight;
    private final int mWidth;

    public NumberPairAdapter(List<NumberPairEntity> data) {
        super(data);
        mTitleHeight = ZUiUtils.getDimens(R.dimen.dp_55);
        mDataHeight = ZUiUtils.getDimens(R.dimen.dp_40);
        mWidth = ZUiUtils.getDimens(R.dimen.dp_30);

        addItemType(typeTitle, R.layout.adapter_number_pair_date);
        // Data and total rows share one layout and differ only in how their cells are colored.
        addItemType(typeData, R.layout.adapter_number_pair);
        addItemType(typeTotal, R.layout.adapter_number_pair);
    }

    @Override
    protected void convert(BaseViewHolder holder, NumberPairEntity item) {
        int type = item.getItemType();
        switch (type) {
            case typeTitle:
                // Title and total rows show the date as given, or an empty string when it is null
                // or empty.
                holder.setText(R.id.tv_date, (!ZDataTool.isNullString(item.getDate()) ? item.getDate() : ""));
                addTitle(holder, item);
                break;
            case typeData:
                addData(holder, item);
                // Data rows convert a yyyy-MM-dd date to MM-dd through ZTimeTool, so the short
                // form keeps only the month and day.
                holder.setText(R.id.tv_date, ZTimeTool.stringFormat(item.getDate(), "yyyy-MM-dd", "MM-dd"));
                break;
            case typeTotal:
                holder.setText(R.id.tv_date, (!ZDataTool.isNullString(item.getDate()) ? item.getDate() : ""));
                addTotal(holder, item);
                break;
        }
    }


    private void addTotal(BaseViewHolder holder, NumberPairEntity item) {
        List<Integer> codeList = item.getArr();
        int size = codeList.size();
        LinearLayout rowContainer = holder.getView(R.id.ll_data_container);

        // A recycled holder still holds the previous row's cells, so they are removed first;
        // otherwise cells would pile up on each bind.
        if (rowContainer.getChildCount() > 0) {
            rowContainer.removeAllViews();
        }

        for (int i = 0; i < size; i++) {
            FrameLayout fl = (FrameLayout) ZUiUtils.inflate(R.layout.view_adapter_number_pair_data_item);
            LinearLayout.LayoutParams cv = new LinearLayout.LayoutParams(mWidth, mDataHeight);
            fl.setLayoutParams(cv);
            TextView tv_count = fl.findViewById(R.id.tv_count);
            // Every total cell gets the same table-title background and text color and shows the
            // absolute value, so the sign does not change how it looks.
            fl.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_table_title));
            int cod = codeList.get(i);
            tv_count.setTextColor(ZUiUtils.getColor(mContext, R.color.color_4566a2));
            tv_count.setText(String.valueOf(Math.abs(cod)));
            rowContainer.addView(fl);
        }


    }

    private void addData(BaseViewHolder holder, NumberPairEntity item) {
        List<Integer> codeList = item.getArr();
        int size = codeList.size();
        LinearLayout rowContainer = holder.getView(R.id.ll_data_container);

        if (rowContainer.getChildCount() > 0) {
            rowContainer.removeAllViews();
        }

        for (int i = 0; i < size; i++) {
            FrameLayout fl = (FrameLayout) ZUiUtils.inflate(R.layout.view_adapter_number_pair_data_item);
            LinearLayout.LayoutParams cv = new LinearLayout.LayoutParams(mWidth, mDataHeight);
            fl.setLayoutParams(cv);
            TextView tv_count = fl.findViewById(R.id.tv_count);
            int cod = codeList.get(i);
            // Zero means an empty cell with the table background and no text. A non-zero value
            // shows its absolute value on white, in color_main when negative and color_4566a2 when
            // positive; for example, -7 and 7 both read "7" but in different colors.
            if (cod == 0) {
                fl.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_table));
                tv_count.setText("");
            } else {
                fl.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
                tv_count.setTextColor(ZUiUtils.getColor(mContext, (cod < 0 ? R.color.color_main : R.color.color_4566a2)));
                tv_count.setText(String.valueOf(Math.abs(cod)));
            }
            rowContainer.addView(fl);
        }
    }


    private void addTitle(BaseViewHolder holder, NumberPairEntity item) {
        List<String> arr = item.getTitle();
        int size = arr.size();
        LinearLayout rowContainer = holder.getView(R.id.ll_number_pair);

        if (rowContainer.getChildCount() > 0) {
            rowContainer.removeAllViews();
        }

        for (int i = 0; i < size; i++) {
            FrameLayout fl = (FrameLayout) ZUiUtils.inflate(R.layout.view_adapter_number_pair_title_item);
            // Title cells use the taller mTitleHeight but the same width as value cells, so the
            // header columns line up with the data columns.
            LinearLayout.LayoutParams cv = new LinearLayout.LayoutParams(mWidth, mTitleHeight);
            fl.setLayoutParams(cv);
            TextView tv_count = fl.findViewById(R.id.tv_name);
            tv_count.setTextColor(ZUiUtils.getColor(mContext, R.color.color_table_text));
            tv_count.setText(arr.get(i));
            rowContainer.addView(fl);
        }
    }


}
