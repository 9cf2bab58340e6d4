/*
 * Binds a sectioned list to two layouts. Header entries show their header text, and ordinary
 * entries show the name of their wrapped object with the image hidden. Strings that
 * ZDataTool.isNullString flags are shown as empty text.
 */
package com.norvorix.vn.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.StatisticsMainSectionEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

public class StatisticsMainV2Adapter extends BaseSectionQuickAdapter<StatisticsMainSectionEntity, BaseViewHolder> {

    public StatisticsMainV2Adapter(List<StatisticsMainSectionEntity> list) {
        // The item layout is passed first and the header layout second, and the base section
        // adapter picks one of them for each entry.
        super(R.layout.adapter_statisticcs_main_item_v2, R.layout.adapter_statisticcs_main_head_v2, list);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, StatisticsMainSectionEntity item) {
        String header = item.header;
        helper.setText(R.id.tv_head, ZDataTool.isNullString(header) ? "" : header);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsMainSectionEntity item) {
        // item.t is the wrapped object of a non-header entry, so this method is only reached for
        // entries that carry one.
        String name = item.t.getName();
        helper.setText(R.id.tv_name, ZDataTool.isNullString(name) ? "" : name);
        ImageView iv = helper.getView(R.id.iv_img);
        // The image view is hidden on every bind, so a row never shows an image.
        iv.setVisibility(View.GONE);
    }
}
