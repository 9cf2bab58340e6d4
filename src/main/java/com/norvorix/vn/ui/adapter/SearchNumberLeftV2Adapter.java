/*
 * Binds strings to rows of a left-hand list. The selected row gets the main colour with white
 * text, and all other rows are grey. The lottery code given at construction decides whether the
 * first three rows are greyed out and disabled; for every code except the two checked in
 * locksFirstRows, they are. setSelect changes the selection and rebinds every row, so both the old
 * and the new selection repaint.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

/**
 * 交流-查询列表左边
 */
public class SearchNumberLeftV2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int mSelect = 0;
    /**
     * Fixed for the adapter's life and read on each bind by locksFirstRows.
     */
    private int lotCode=0;
    public SearchNumberLeftV2Adapter(List<String> data,int lotCode) {
        super(R.layout.adapter_search_number_left_v2, data);
        this.lotCode=lotCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout ll_left_container = helper.getView(R.id.ll_left_container);
        TextView tv_name=helper.getView(R.id.tv_name);

        int adapterPosition = helper.getAdapterPosition();
        if (mSelect == adapterPosition) {
            ll_left_container.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_main));
            tv_name.setTextColor(ZUiUtils.getColor(mContext,R.color.white));
        } else {
            ll_left_container.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_f5f5f5));
            tv_name.setTextColor(ZUiUtils.getColor(mContext,R.color.color_666666));
        }
        helper.setText(R.id.tv_name, ZDataTool.isNullString(item) ? "" : item);

        //除了二合 三合忽略掉 不允许点击
        helper.itemView.setEnabled(true);
        // Runs after the selection colours are set, so a locked row at positions 0 to 2 stays grey
        // even when it is mSelect.
        if (locksFirstRows(lotCode) && helper.getAdapterPosition()<=2){
            // setEnabled(false) is reset to true on every rebind above, so a recycled holder that
            // later shows row 3 or beyond is enabled again.
            helper.itemView.setEnabled(false);
            ll_left_container.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_f5f5f5));
            tv_name.setTextColor(ZUiUtils.getColor(mContext,R.color.color_c4c4c4));
        }

    }

    public void setSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }

    /**
     * 判断lotCode是不是二合 三合，不是时返回true
     */
    private boolean locksFirstRows(int lotCode){
        // Passing FULLROWSTASTISTIC or MAXENTIREROWTASTISTIC gives false, so rows 0 to 2 stay
        // clickable. Any other value gives true.
        if (lotCode== ConstantConfig.FULLROWSTASTISTIC
            || lotCode== ConstantConfig.MAXENTIREROWTASTISTIC
        ){
            return false;
        }else {
            return true;
        }
    }
}
