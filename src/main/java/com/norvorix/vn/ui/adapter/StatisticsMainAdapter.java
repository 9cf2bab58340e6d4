/*
 * Shows the home list of lottery categories in sections. Header entries get their header text in
 * tv_head through convertHead. All other entries show the name and icon from their
 * StatisticsMainDataEntity.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.StatisticsMainDataEntity;
import com.norvorix.vn.entity.StatisticsMainSectionEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

/**
 * 首页中彩票种类adapter
 */
public class StatisticsMainAdapter extends BaseSectionQuickAdapter<StatisticsMainSectionEntity, BaseViewHolder> {
    public StatisticsMainAdapter(List<StatisticsMainSectionEntity> data) {
        super(R.layout.adapter_statisticcs_main_item, R.layout.adapter_statisticcs_main_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, StatisticsMainSectionEntity item) {
        String tittle = item.header;
        helper.setText(R.id.tv_head, ZDataTool.isNullString(tittle) ? "" : tittle);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsMainSectionEntity item) {
        // The section adapter sends header entries to convertHead, so t is read here only for
        // content entries.
        StatisticsMainDataEntity data = item.t;
        String name = data.getName();
        helper.setText(R.id.tv_name, ZDataTool.isNullString(name) ? "" : name);
        ImageView icon = helper.getView(R.id.iv_img);
        // getDrawable supplies an int that is passed straight to setImageResource as the drawable
        // resource id.
        icon.setImageResource(data.getDrawable());
    }
}
