/*
 * Shows a list of strings in adapter_lottery_head_tail, each row labeled with its adapter position
 * and striped by that position. A row's text may carry one "|" marker, which is removed before
 * display while the characters beside it are drawn in color_main at 15sp. Text without a marker is
 * shown as is.
 */
package com.norvorix.vn.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class LotteryBaseChildAdapter extends  BaseQuickAdapter<String, BaseViewHolder> {

    public LotteryBaseChildAdapter(List<String> list) {
        super(R.layout.adapter_lottery_head_tail,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        initBg(helper);
        // The label is the adapter position itself, so the first row shows 0.
        helper.setText(R.id.tv_number,String.valueOf(helper.getAdapterPosition()));
        TextView tv_text = helper.getView(R.id.tv_text);
        if (ZDataTool.isNullString(item)) {
            tv_text.setText("");
        } else {
            String s = item.toString();
            // Only the first "|" sets the highlight position, but replace removes every "|" from
            // the shown text.
            int i = s.indexOf("|");
            if (i<0){
                tv_text.setText(s);
            }else {
                // highlight the two characters around the removed "|" marker
                SpannableString spannableString = new SpannableString(s.replace("|",""));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ZUiUtils.getColor(mContext, R.color.color_main));
                spannableString.setSpan(foregroundColorSpan, i - 1, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The size span covers the same two characters as the color span.
                spannableString.setSpan(new AbsoluteSizeSpan(ZUiUtils.getDimens(mContext,R.dimen.sp_15)), i - 1, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_text.setText(spannableString);
            }
        }
    }

    private void initBg(BaseViewHolder helper) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        int adapterPosition = helper.getAdapterPosition();
        // Even positions are white and odd ones color_f4f7fa, set on every bind so recycled rows
        // are restriped.
        if (adapterPosition%2 == 0){
            ll_item.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_ffffff));
        }else {
            ll_item.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_f4f7fa));
        }
    }


}
