/*
 * Binds a list of strings to rows of adapter_search_number_left. Each string is shown as the row
 * name, and a marker image is visible only on the selected row. setSelect moves the selection and
 * redraws every row.
 */
package com.norvorix.vn.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

/**
 * 交流-查询列表左边
 */
public class SearchNumberLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Adapter position of the selected row. It starts at 0, so the first row is marked before any
     * setSelect call.
     */
    private int mSelect = 0;

    public SearchNumberLeftAdapter(List<String> data) {
        super(R.layout.adapter_search_number_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.iv_img);
        int adapterPosition = helper.getAdapterPosition();
        if (mSelect == adapterPosition) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, ZDataTool.isNullString(item) ? "" : item);
    }

    /**
     * The whole list is redrawn, so the old row hides its marker and the new row shows one.
     */
    public void setSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }
}
