/*
 * Lists draws compared by weekday, one striped row per SpecialCalendarEntity. Each row shows the
 * date, weekday name, full number, last-two special number, head, tail and plus-tail values. Any
 * text that ZDataTool.isNullString reports is replaced with an empty string, so a recycled row
 * never keeps an older draw's text.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.SpecialCalendarEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;

import java.util.List;

/**
 * 号码对比-按星期对比
 */
public class SpecialNumberByWeekAdapter extends BaseQuickAdapter<SpecialCalendarEntity, BaseViewHolder> {

    public SpecialNumberByWeekAdapter(List<SpecialCalendarEntity> data) {
        super(R.layout.adapter_special_number_by_week, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCalendarEntity item) {
        final int color1 = ZUiUtils.getColor(mContext, R.color.color_ffffff);
        final int color2 = ZUiUtils.getColor(mContext, R.color.color_s_item);

        LinearLayout item1 = helper.getView(R.id.ll_container);
        int adapterPosition = helper.getAdapterPosition();
        // Even adapter positions get white and odd ones get color_s_item, giving alternating
        // stripes.
        if (adapterPosition % 2 == 0) {
            item1.setBackgroundColor(color1);
        } else {
            item1.setBackgroundColor(color2);
        }

        String date = item.getDate();
        // VnHelp.getWeek turns the entity's week value into a label using this adapter's context.
        String week = VnHelp.getWeek(mContext, item.getWeek());
        String number = item.getCode();
        String specialNumber = item.getLasttwo();
        String headNumber = item.getHeadnum();
        String tailNumber = item.getTailnum();
        String andTailNumber = item.getPlustail();

        helper.setText(R.id.tv_date, ZDataTool.isNullString(date) ? "" : date);
        helper.setText(R.id.tv_week, ZDataTool.isNullString(week) ? "" : week);
        helper.setText(R.id.tv_full_number, ZDataTool.isNullString(number) ? "" : number);
        helper.setText(R.id.tv_special_number, ZDataTool.isNullString(specialNumber) ? "" : specialNumber);
        helper.setText(R.id.tv_head_number, ZDataTool.isNullString(headNumber) ? "" : headNumber);
        helper.setText(R.id.tv_tail_number, ZDataTool.isNullString(tailNumber) ? "" : tailNumber);
        helper.setText(R.id.tv_and_tail_number, ZDataTool.isNullString(andTailNumber) ? "" : andTailNumber);
    }
}
