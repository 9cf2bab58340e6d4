/*
 * Binds each FullMissContainerEntity.LotteryInfoBean to a row of the shared
 * adapter_full_prize_not_appearing layout, showing its code, its long start-to-end date range and
 * its long count. Rows are striped white on even adapter positions and color_f4f7fa on odd ones.
 * The date template is loaded once in the constructor and reused on each bind.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.FullMissContainerEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class FullPrizeNotAppearingAdapter1 extends BaseQuickAdapter<FullMissContainerEntity.LotteryInfoBean, BaseViewHolder> {

    /**
     * Two-placeholder template, filled with getLongStartdate and then getLongEnddate.
     */
    private final String dateFormat;

    public FullPrizeNotAppearingAdapter1(Context mContext, List<FullMissContainerEntity.LotteryInfoBean> datas) {
        super(R.layout.adapter_full_prize_not_appearing, datas);
        dateFormat = ZUiUtils.getString(mContext,R.string.start_to_edn_date_format);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullMissContainerEntity.LotteryInfoBean item) {
        LinearLayout ll_container = helper.getView(R.id.ll_container);
        int adapterPosition = helper.getAdapterPosition();
        // Both branches assign a color, so recycled rows are always repainted for their current
        // position.
        if (adapterPosition % 2 == 0){
            ll_container.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_ffffff));
        }else {
            ll_container.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_f4f7fa));
        }
        String code = item.getCode();
        String longStartdate = item.getLongStartdate();
        String longEnddate = item.getLongEnddate();
        // A code that ZDataTool.isNullString flags is replaced by an empty string.
        helper.setText(R.id.tv_number, ZDataTool.isNullString(code) ? "" : code);
        helper.setText(R.id.tv_date,String.format(dateFormat,longStartdate,longEnddate));
        // The count is turned into a String so the text overload of setText is used, and the
        // number itself is shown instead of being read as a resource id.
        helper.setText(R.id.tv_count,String.valueOf(item.getLongCount()));
    }
}
