/*
 * Binds each FullPrizeNotAppearingEntity to one row of adapter_full_prize_not_appearing, showing
 * its code, a start-to-end date range and its new count. Rows alternate between two background
 * colors by adapter position. The date template is read once in the constructor and reused for
 * every row that is bound.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.FullPrizeNotAppearingEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class FullPrizeNotAppearingAdapter extends BaseQuickAdapter<FullPrizeNotAppearingEntity, BaseViewHolder> {

    public static final int left = 1;
    public static final int right = 2;
    /**
     * Template with two placeholders, filled with the entity's new start date and then its new end
     * date.
     */
    private final String dateFormat;

    public FullPrizeNotAppearingAdapter(Context mContext, List<FullPrizeNotAppearingEntity> datas) {
        super(R.layout.adapter_full_prize_not_appearing, datas);
        dateFormat = ZUiUtils.getString(mContext,R.string.start_to_edn_date_format);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullPrizeNotAppearingEntity item) {
        LinearLayout ll_container = helper.getView(R.id.ll_container);
        int adapterPosition = helper.getAdapterPosition();
        // Even positions (0, 2, 4, ...) get white and odd ones color_s_item, which gives a striped
        // list. Both branches set a color, so a recycled row never keeps the color of the row it
        // showed before.
        if (adapterPosition % 2 == 0){
            ll_container.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_ffffff));
        }else {
            ll_container.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_s_item));
        }
        String code = item.getCode();
        String newStartdate = item.getNewStartdate();
        String newEnddate = item.getNewEnddate();
        // A code that ZDataTool.isNullString flags is shown as an empty string instead of the raw
        // value.
        helper.setText(R.id.tv_number, ZDataTool.isNullString(code) ? "" : code);
        // The dates are not checked first, and String.format writes a null argument as the text
        // "null".
        helper.setText(R.id.tv_date,String.format(dateFormat,newStartdate,newEnddate));
        helper.setText(R.id.tv_count,String.valueOf(item.getNewCount()));
    }

}
