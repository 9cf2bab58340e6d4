/*
 * Shows a list of name strings as selectable chips, drawing the one equal to the current selection
 * string with the select shape and text color and all others with the normal style. Changing the
 * selection through setSelectStr stores the new string and rebinds every row.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class HomeLotterySelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int mSelect;
    /**
     * The currently selected name. It is compared against each item during convert.
     */
    private String mSelectStr;

    public HomeLotterySelectAdapter(List<String> list, String selectStr) {
        super(R.layout.adapter_home_lottery_select, list);
        this.mSelectStr = selectStr;
    }

    public void setSelectStr(String selectStr) {
        this.mSelectStr = selectStr;
        // Rebinding all rows repaints both the previously selected chip and the new one in one
        // pass.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(ZDataTool.isNullString(item)?"":item);
        // A row is selected only when both strings pass ZDataTool.isNullString and match exactly
        // with equals, which is case-sensitive. For example, "Mega" does not match "mega".
        if (ZDataTool.isNullString(item)|| ZDataTool.isNullString(mSelectStr) || !item.equals(mSelectStr)) {
            tv_name.setBackgroundResource(R.drawable.shape_main_popup_nom);
            tv_name.setTextColor(ZUiUtils.getColor(mContext,R.color.color_main_popup_text_nom));
        }else {
            tv_name.setBackgroundResource(R.drawable.shape_main_popup_select);
            tv_name.setTextColor(ZUiUtils.getColor(mContext,R.color.color_main_popup_text_select));
        }
    }

    public void setSelect(int select) {
        this.mSelect = select;
        notifyDataSetChanged();
    }
}
