/*
 * Renders address entries as name chips and highlights the entry whose name equals a stored
 * selected name. The selected name lives in one field that both convert and getSelect read.
 * convert compares each row's name with it to choose the red or grey style, and getSelect scans
 * the same data for the matching index. setSelectedName only stores the value, so the list must be
 * rebound before the new highlight shows.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.AddressSelectedEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class AddressSelectedAdapter extends BaseQuickAdapter<AddressSelectedEntity, BaseViewHolder> {

    /**
     * Name each row is compared against; null or empty means no row is highlighted.
     */
    private String mSelectedName;

    public AddressSelectedAdapter(List<AddressSelectedEntity> data) {
        super(R.layout.adapter_address_selected, data);
    }

    public void setSelectedName(String name) {
        this.mSelectedName = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressSelectedEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        String name = item.getName();
        tv_name.setText(ZDataTool.isNullString(name) ? "" : name);
        // The check is an exact, case-sensitive equals; a row with a null name never matches
        // because mSelectedName is known to be non-empty here.
        if (!ZDataTool.isNullString(mSelectedName) && mSelectedName.equals(name)) {
            tv_name.setBackgroundResource(R.drawable.shape_cc0000_r4);
            tv_name.setTextColor(ZUiUtils.getColor(mContext, R.color.color_text_white));
        } else {
            tv_name.setBackgroundResource(R.drawable.shape_f2f4f9_r4);
            tv_name.setTextColor(ZUiUtils.getColor(mContext, R.color.color_333333));
        }
    }

    /**
     * Returns the first index whose name equals the selected name, skipping null items and empty
     * names. Example: names [A, B, C] with "B" selected gives 1. No selection and no match both
     * give 0, which looks the same as matching the first item.
     */
    public int getSelect() {
        if (ZDataTool.isNullString(mSelectedName)) {
            return 0;
        }
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            AddressSelectedEntity item = getItem(i);
            if (item == null) {
                continue;
            }
            String name = item.getName();
            if (ZDataTool.isNullString(name)) {
                continue;
            }
            if (mSelectedName.equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
