/*
 * Binds one past Max4D draw per row: "#issue", the draw date, and five result codes read from
 * fixed indices 0 to 4 of preDrawCodeArr. Codes 2 and 3 are comma-separated lists joined with
 * dashes through formatData. Codes 1, 4 and 5 are shown as received. An empty code blanks its
 * field, so a recycled row keeps nothing from an earlier item.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Max4dAllPeriodsEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

public class Max4dAllPeriodsAdapter extends BaseQuickAdapter<Max4dAllPeriodsEntity.ListBean, BaseViewHolder> {
    public Max4dAllPeriodsAdapter(List<Max4dAllPeriodsEntity.ListBean> data) {
        super(R.layout.adapter_max_4d_all_periods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Max4dAllPeriodsEntity.ListBean item) {

        helper.setText(R.id.tv_issue, String.format("#%s", item.getPreDrawIssue()));
        helper.setText(R.id.tv_date, ZDataTool.isNullString(item.getPreDrawDate()) ? "" : item.getPreDrawDate());

        // The list is indexed directly up to index 4, so it must be non-null and hold at least
        // five entries.
        List<String> preDrawCodeArr = item.getPreDrawCodeArr();

        TextView tvCode1 = helper.getView(R.id.tv_code1);
        String s1 = preDrawCodeArr.get(0);
        if (ZDataTool.isNullString(s1)) {
            tvCode1.setText("");
        } else {
            tvCode1.setText(s1);
        }

        TextView tvCode2 = helper.getView(R.id.tv_code2);
        String s2 = preDrawCodeArr.get(1);
        if (ZDataTool.isNullString(s2)) {
            tvCode2.setText("");
        } else {
            // For example, "1234,5678" is shown as "1234-5678".
            tvCode2.setText(formatData(s2.split(",")));
        }

        TextView tvCode3 = helper.getView(R.id.tv_code3);
        String s3 = preDrawCodeArr.get(2);
        if (ZDataTool.isNullString(s3)) {
            tvCode3.setText("");
        } else {
            tvCode3.setText(formatData(s3.split(",")));
        }

        TextView tvCode4 = helper.getView(R.id.tv_code4);
        String s4 = preDrawCodeArr.get(3);
        if (ZDataTool.isNullString(s4)) {
            tvCode4.setText("");
        } else {
            tvCode4.setText(s4);
        }

        TextView tvCode5 = helper.getView(R.id.tv_code5);
        String s5 = preDrawCodeArr.get(4);
        if (ZDataTool.isNullString(s5)) {
            tvCode5.setText("");
        } else {
            tvCode5.setText(s5);
        }
    }

    /**
     * Joins the pieces with a dash between neighbours and none at the ends. {"12","34","56"} gives
     * "12-34-56", a single piece is returned unchanged, and an empty array gives "".
     */
    private String formatData(String[] split) {
        if (split == null) return "";
        int length = split.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(split[i]);
            if (i != length - 1) {
                sb.append("-");
            }
        }
        return sb.toString();
    }
}
