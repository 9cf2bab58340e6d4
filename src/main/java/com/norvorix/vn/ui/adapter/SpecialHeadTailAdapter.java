/*
 * Lists head/tail-number statistics, one striped row per SpecialHeadTailEntity. Each row shows the
 * code, the latest drawn code, dates and two period counts. The period and date-range format
 * strings are read from resources once in the constructor and reused on every bind.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.SpecialHeadTailEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

/**
 * 首尾数模块
 */
public class SpecialHeadTailAdapter extends BaseQuickAdapter<SpecialHeadTailEntity, BaseViewHolder> {
    private String dateFormat;
    private String periodFormat;
    public SpecialHeadTailAdapter(Context context, List<com.norvorix.vn.entity.SpecialHeadTailEntity> data) {
        super(R.layout.adapter_special_number_not_appear, data);
        periodFormat =ZUiUtils.getString(context, R.string.x_period);
        dateFormat = ZUiUtils.getString(context, R.string.start_to_edn_date_format);
    }

    @Override
    protected void convert(BaseViewHolder helper, com.norvorix.vn.entity.SpecialHeadTailEntity item) {
        final int color1 = ZUiUtils.getColor(mContext, R.color.color_ffffff);
        final int color2 = ZUiUtils.getColor(mContext, R.color.color_s_item);

        LinearLayout item1 = helper.getView(R.id.ll_item);
        int adapterPosition = helper.getAdapterPosition();
        // Rows alternate by adapter position: positions 0, 2 and 4 are white, while 1, 3 and 5 use
        // color_s_item.
        if (adapterPosition % 2 == 0) {
            item1.setBackgroundColor(color1);
        } else {
            item1.setBackgroundColor(color2);
        }

        String code = item.getCode();
        String newCode = item.getNewCode();
        String newStartdate = item.getNewStartdate();
        String startDate=item.getNewStartdate();
        String newEnddate = item.getNewEnddate();
        int longCount = item.getLongCount();
        int newCount = item.getNewCount();
        // dateFormat receives the start date, then the end date, as its two arguments.
        String noAppearDate=String.format(dateFormat,startDate,newEnddate);//未出现日期

        helper.setText(R.id.tv_number, ZDataTool.isNullString(code) ? "" : code);
        helper.setText(R.id.tv_draw_code, ZDataTool.isNullString(newCode) ? "" : newCode);
        helper.setText(R.id.tv_appear_date, ZDataTool.isNullString(newStartdate) ? "" : newStartdate);
        helper.setText(R.id.tv_no_appear_date, ZDataTool.isNullString(noAppearDate) ? "" : noAppearDate);
        // periodFormat takes one int. The longest count and the latest count are each formatted
        // with it.
        helper.setText(R.id.tv_count, String.format(periodFormat,longCount));
        helper.setText(R.id.tv_no_appear_count, String.format(periodFormat,newCount));
    }
}
