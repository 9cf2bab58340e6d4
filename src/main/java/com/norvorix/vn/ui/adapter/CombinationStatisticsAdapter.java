/*
 * Binds a sectioned statistics list in which header rows and item rows use separate layouts.
 * Header styling depends on the row's adapter position: position 1 gets a white background and
 * HTML-rendered text, and positions 0 and 2 show a divider and plain text. Headers at any other
 * position get no styling here. Item rows show the entity's name and always hide the image view.
 */
package com.norvorix.vn.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.StatisticsMainSectionEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class CombinationStatisticsAdapter extends BaseSectionQuickAdapter<StatisticsMainSectionEntity, BaseViewHolder> {

    public CombinationStatisticsAdapter(List<StatisticsMainSectionEntity> data) {
        super(R.layout.adapter_twoheadtailddist_main_item_v2, R.layout.adapter_twoheadtaildist_main_head_v2, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, StatisticsMainSectionEntity item) {
        String header = item.header;
        if (helper.getAdapterPosition() == 1) {
            // Markup in this header is parsed by Html.fromHtml, so tags in the header string
            // appear as styled text rather than as literal characters.
            helper.itemView.setBackgroundColor(ZUiUtils.getColor(ZUiUtils.getApplicationContext(), R.color.white));
            ((TextView) helper.getView(R.id.tv_head)).setText(Html.fromHtml(header), TextView.BufferType.SPANNABLE);
        } else if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 2) {
            // Null or empty header text becomes "". Recycled header views at other positions keep
            // whatever divider and text they were last given.
            helper.getView(R.id.vw_divider_line).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_head, ZDataTool.isNullString(header) ? "" : header);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsMainSectionEntity item) {
        // item.t is the entity wrapped by a non-header row; its name fills the label.
        String str = item.t.getName();
        helper.setText(R.id.tv_name, ZDataTool.isNullString(str) ? "" : str);
        ImageView iv_img = helper.getView(R.id.iv_img);
        iv_img.setVisibility(View.GONE);
    }
}
