/*
 * Shows special-number not-appearing statistics, one row per SpecialNotAppearingEntity. Four
 * format strings are loaded once in the constructor. Each bind fills them with the entity's code,
 * its longest gap with that gap's start and end, and its latest gap. Three of the results are
 * rendered as HTML, so markup in the resources takes effect.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.SpecialNotAppearingEntity;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

/**
 * 特别号码未出现统计
 */
public class SpecialNotAppearingAdapter extends BaseQuickAdapter<SpecialNotAppearingEntity, BaseViewHolder> {

    private final String longestPeriodFormat;
    private String lastPeriodFormat;
    private final String longestDateFormat;
    private final String numberFormat;

    public SpecialNotAppearingAdapter(Context context, List<SpecialNotAppearingEntity> data) {
        super(R.layout.adapter_specital_not_appearing, data);
        numberFormat = ZUiUtils.getString(context, R.string.number);
        longestPeriodFormat = ZUiUtils.getString(context, R.string.special_not_appearing_longest_period);
        lastPeriodFormat = ZUiUtils.getString(context, R.string.special_not_appearing_tip);
        longestDateFormat=ZUiUtils.getString(context,R.string.special_not_appearing_longest_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialNotAppearingEntity item) {
        String number = String.format(numberFormat, item.getCode());
        String longestPeriod = String.format(longestPeriodFormat, item.getLongCount());
        // The longest-gap text takes start date, start code, end date and end code in that order.
        // The latest-gap text below takes new start date, new code, new end date and new count.
        String longestDate=String.format(longestDateFormat,item.getLongStartdate(),item.getLongStartCode(),item.getLongEnddate(),item.getLongEndCode());
        // 换行符替换为<br>以便按HTML显示
        String lastNotAppear=String.format(lastPeriodFormat.replace("\n","<br>"),item.getNewStartdate(),item.getNewCode(),item.getNewEnddate(),item.getNewCount());
        helper.setText(R.id.tv_number, number);
        // Html.fromHtml turns the markup in the formatted strings into styled text for the
        // TextViews.
        helper.setText(R.id.tv_longest_period, Html.fromHtml(longestPeriod));
        helper.setText(R.id.tv_longest_date, Html.fromHtml(longestDate));
        helper.setText(R.id.tv_last_not_appear, Html.fromHtml(lastNotAppear));
    }
}
