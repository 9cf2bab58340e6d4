/*
 * Menu list that sets each row's icon, text colour and background shape by whether its adapter
 * position equals selectPosition. setSelectPosition only stores the index, so the caller must
 * refresh the list itself. notifyPosition stores the index and rebinds only that row.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.MenuDialogEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

/**
 * 菜单adapter
 */
public class MenuDialogAdapter extends BaseQuickAdapter<MenuDialogEntity, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so every row starts in its unselected look.
     */
    private int selectPosition = -1;

    public MenuDialogAdapter(List<MenuDialogEntity> list) {
        super(R.layout.adapter_menu_dialog, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuDialogEntity item) {
        ImageView imgIcon = helper.getView(R.id.iv_img);
        TextView tvName = helper.getView(R.id.tv_name);
        LinearLayout llItem = helper.getView(R.id.ll_item);
        tvName.setText(ZDataTool.isNullString(item.getName()) ? "" : item.getName());
        if (selectPosition == helper.getAdapterPosition()) {
            // getDrawableSelect and getDrawableNom supply drawable resource ids for the selected
            // and unselected icons.
            imgIcon.setImageResource(item.getDrawableSelect());
            tvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_main));
            llItem.setBackgroundResource(R.drawable.shape_fae7e7_srkcc0000_r4);
        } else {
            imgIcon.setImageResource(item.getDrawableNom());
            tvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_019386));
            llItem.setBackgroundResource(R.drawable.shape_f4f7fa_srk019386_r4);
        }
    }

    public void setSelectPosition(int selectPosition) {
        // Triggers no refresh; rows change only when they are next bound.
        this.selectPosition = selectPosition;
    }

    public void notifyPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Only the row at the new position is rebound; a previously selected row keeps its
        // highlighted look until it is bound again.
        notifyItemChanged(selectPosition);
    }
}
