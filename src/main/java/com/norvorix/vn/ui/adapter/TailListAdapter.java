/*
 * Renders each string as a circled number, and a hyphen in the string picks between two outlined
 * styles.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class TailListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TailListAdapter(List<String> list) {
        super(R.layout.adapter_tail_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvNumber = helper.getView(R.id.tv_number);
        // An empty string only clears the text, so a recycled view keeps the background and color
        // from its previous bind.
        if (ZDataTool.isNullString(item)) {
            tvNumber.setText("");
        } else if (item.contains("-")) {
            tvNumber.setBackgroundResource(R.drawable.oval_ffffff_stkcc0000_bg);
            tvNumber.setTextColor(ZUiUtils.getColor(mContext, R.color.color_main));
            String s = item.replace("-", "");
            tvNumber.setText(s);
        } else {
            tvNumber.setBackgroundResource(R.drawable.oval_ffffff_stk10a89a_bg);
            tvNumber.setTextColor(ZUiUtils.getColor(mContext, R.color.color_10a89a));
            tvNumber.setText(item);
        }
    }
}
