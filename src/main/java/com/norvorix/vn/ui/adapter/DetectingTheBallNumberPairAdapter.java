/*
 * Binds each pair entity to one list row. The pair text goes into one view, and the count is shown
 * through a format string that is read once from resources when the adapter is built, so every row
 * reuses the same pattern.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.DetectingTheBallNumberPairEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

/**
 * <pre>
 *     desc   :检测球号-中奖出现次数Adapter
 * </pre>
 */
public class DetectingTheBallNumberPairAdapter extends BaseQuickAdapter<DetectingTheBallNumberPairEntity, BaseViewHolder> {
    private String xCountFormat;

    public DetectingTheBallNumberPairAdapter(Context context, List<DetectingTheBallNumberPairEntity> datas) {
        super(R.layout.adapter_detecting_the_ball_number_pair, datas);
        // This is resolved once here instead of on every bind. convert passes the item's count as
        // the only argument to this pattern.
        xCountFormat = ZUiUtils.getString(context, R.string.x_count1);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetectingTheBallNumberPairEntity item) {
        String number = item.getNumberPair();
        helper.setText(R.id.tv_number_pair, ZDataTool.isNullString(number) ? "" : number);
        helper.setText(R.id.tv_count, String.format(xCountFormat, item.getCount()));
    }
}
