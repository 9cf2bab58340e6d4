/*
 * Binds each KENOBottomEntity to adapter_keno_bottom by showing its result, count and prize text,
 * replacing any value that ZDataTool.isNullString flags with an empty string.
 */
package com.norvorix.vn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.KENOBottomEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

public class KENOBottomAdapter extends BaseQuickAdapter<KENOBottomEntity, BaseViewHolder> {
    public KENOBottomAdapter(List<KENOBottomEntity> list) {
        super(R.layout.adapter_keno_bottom, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, KENOBottomEntity item) {
        // Each getter is called twice, once for the check and once for the text shown.
        helper.setText(R.id.tv_result, ZDataTool.isNullString(item.getResult()) ? "" : item.getResult());
        helper.setText(R.id.tv_count, ZDataTool.isNullString(item.getCount()) ? "" : item.getCount());
        helper.setText(R.id.tv_money, ZDataTool.isNullString(item.getPrize()) ? "" : item.getPrize());
    }
}
