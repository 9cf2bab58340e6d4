/*
 * Lists province names as chips and highlights the chip whose name equals mSelectedName with a
 * red-filled shape and white text; all other chips get a light shape and dark text. Selection is
 * tracked by name only, and getSelect turns it into a list position.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.AddressSelectedEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

public class ProvinceSelectedAdapter extends BaseQuickAdapter<AddressSelectedEntity, BaseViewHolder> {
    private String mSelectedName;
    private int color333;
    private int colorfff;

    public ProvinceSelectedAdapter(List<AddressSelectedEntity> data) {
        super(R.layout.adapter_province_selected, data);
    }

    /**
     * Stores the name only; the caller must refresh the adapter for rows already shown to change
     * their style.
     */
    public void setSelectedName(String name) {
        mSelectedName = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressSelectedEntity item) {
        // Both colors are read from resources on every bind rather than once.
        colorfff = mContext.getResources().getColor(R.color.color_text_white);
        color333 = mContext.getResources().getColor(R.color.color_333333);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(ZDataTool.isNullString(item.getName()) ? "" : item.getName());
        // A null or empty selected name matches no row, so every chip is drawn unselected.
        if (!ZDataTool.isNullString(mSelectedName) && mSelectedName.equals(item.getName())) {
            tvName.setBackgroundResource(R.drawable.shape_cc0000_r2);
            tvName.setTextColor(colorfff);
        } else {
            tvName.setBackgroundResource(R.drawable.shape_f2f4f9_r2);
            tvName.setTextColor(color333);
        }
    }

    /**
     * Returns the first position whose name matches; both no selected name and no match fall back
     * to 0, the same value as a match in the first row.
     */
    public int getSelect() {
        if (ZDataTool.isNullString(mSelectedName)) {
            return 0;
        }
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            AddressSelectedEntity asEntity = getItem(i);
            if (asEntity != null) {
                String name = asEntity.getName();
                if (!ZDataTool.isNullString(name) && mSelectedName.equals(name)) {
                    return i;
                }
            }
        }
        return 0;
    }


}
