/*
 * Shows each entry's code and its count, formatted through the x_count string resource.
 */
package com.norvorix.vn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.ViewByDayDataEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class ViewByDayDataAdapter extends BaseQuickAdapter<ViewByDayDataEntity, BaseViewHolder> {

    public ViewByDayDataAdapter(List<ViewByDayDataEntity> list) {
        super(R.layout.adapter_view_by_day_data, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewByDayDataEntity item) {
        String code = item.getCode();
        helper.setText(R.id.tv_number, ZDataTool.isNullString(code) ? "" : code);
        // String.format fills the resource's placeholder with getCount(), so the placeholder must
        // accept that value's type or formatting throws.
        helper.setText(R.id.tv_count, String.format(ZUiUtils.getString(mContext, R.string.x_count), item.getCount()));
    }
}
