/*
 * Builds search-result rows on alternating backgrounds with a 1-based index, a weekday and
 * province name from VnHelp, and an underlined date. The date's clicks are registered with the
 * base adapter, so its child-click listener receives them. The data column joins each head value
 * with the shared tail as "head-tail " and colors the characters after every hyphen.
 */
package com.norvorix.vn.ui.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.TwoHeadTailSearchEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;

import java.util.List;

public class TwoHeadTailSearchAdapter extends BaseQuickAdapter<TwoHeadTailSearchEntity, BaseViewHolder> {

    public TwoHeadTailSearchAdapter(List<TwoHeadTailSearchEntity> list) {
        super(R.layout.adapter_two_head_tail_search, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoHeadTailSearchEntity item) {
        int w = ZUiUtils.getColor(mContext, R.color.color_ffffff);
        int l = ZUiUtils.getColor(mContext, R.color.color_s_item);
        LinearLayout llItem = helper.getView(R.id.ll_item);
        int position = helper.getAdapterPosition();
        // Odd positions are white, and even positions, including the first row at 0, use
        // color_s_item.
        if (position % 2 != 0) {
            llItem.setBackgroundColor(w);
        } else {
            llItem.setBackgroundColor(l);
        }
        String date = item.getDate();
        String week = item.getWeek();
        week = VnHelp.getWeek(mContext, week);
        String regionCode = VnHelp.getProvince(item.getRegionCode());
        TextView tvDate = helper.getView(R.id.tv_date);
        // Adding 1 to the adapter position gives a 1-based row number.
        helper.setText(R.id.tv_number, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_week, ZDataTool.isNullString(week) ? "" : week);
        helper.setText(R.id.tv_province, ZDataTool.isNullString(regionCode) ? "" : regionCode);
        tvDate.setText(ZDataTool.isNullString(date) ? "" : date);
        // setFlags overwrites every paint flag, so anti-aliasing has to be switched back on after
        // it.
        tvDate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvDate.getPaint().setAntiAlias(true);
        helper.addOnClickListener(R.id.tv_date);
        // An empty head list yields empty content, so no hyphen is found and no span is added.
        List<String> head = item.getHead2DA();
        int size = head.size();
        StringBuilder data = new StringBuilder();
        String tail = item.getTail2D();
        // Example: head ["12", "34"] with tail "56" builds "12-56 34-56 ".
        for (int i = 0; i < size; i++) {
            data.append(head.get(i));
            data.append("-");
            data.append(tail);
            data.append(" ");
        }
        String content = data.toString();
        // Color the two characters following each "-" separator
        int k = content.indexOf("-");
        SpannableString spanString = new SpannableString(content);
        if (k != -1) {
            // The span covers the two characters after the hyphen. Because a space follows each
            // tail, the end k + 3 stays inside the string whenever the tail has at least one
            // character. In "12-56 34-56 ", the hyphens at 2 and 8 color indices 3-4 and 9-10.
            spanString.setSpan(new ForegroundColorSpan(ZUiUtils.getColor(mContext, R.color.color_e63939)), k + 1, k + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (k != -1) {
            // Stepping past the current hyphen keeps indexOf from finding it again and looping
            // forever.
            k = k + 1;
            k = content.indexOf("-", k);
            if (k != -1) {
                spanString.setSpan(new ForegroundColorSpan(ZUiUtils.getColor(mContext, R.color.color_e63939)), k + 1, k + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        helper.setText(R.id.tv_data, spanString);
    }
}
