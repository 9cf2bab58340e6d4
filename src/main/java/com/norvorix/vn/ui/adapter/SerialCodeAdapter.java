/*
 * Shows an expandable two-level list. Each level-0 SerialCodeEntity row shows its code split into
 * comma-separated pairs, its count and an arrow. Expanding a level-0 row reveals level-1
 * SerialCodeDetailEntity rows with region, weekday, underlined date and appearance count. Tapping
 * a level-0 row expands or collapses it through the base adapter, then reports the same position
 * to the optional IItemExpandedCallback.
 */
package com.norvorix.vn.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.R;
import com.norvorix.vn.callback.IItemExpandedCallback;
import com.norvorix.vn.entity.SerialCodeDetailEntity;
import com.norvorix.vn.entity.SerialCodeEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;

import java.util.List;

/**
 * 交流-统计-连码查询
 */
public class SerialCodeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Optional: set through addIItemExpandedCallback and checked for null before each use, so
     * expanding works without it.
     */
    private IItemExpandedCallback mListener;

    public SerialCodeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.adapter_serialcode);
        addItemType(TYPE_LEVEL_1, R.layout.adapter_serialcode_detail);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                final SerialCodeEntity entityLv0 = (SerialCodeEntity) item;
                String code = formatCode(entityLv0);
                int count = entityLv0.getCount();
                helper.setText(R.id.tv_number, code);
                helper.setText(R.id.tv_count, String.valueOf(count));
                // The arrow points down while the row is collapsed and up while it is expanded.
                helper.setImageResource(R.id.iv_arrow, !entityLv0.isExpanded() ? R.drawable.icon_tabledown : R.drawable.icon_tableup);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time,
                        // because expanding or collapsing rows inserts or removes children and
                        // shifts later positions.
                        int adapterPosition = helper.getAdapterPosition();
                        if (entityLv0.isExpanded()) {
                            // The adapter updates its rows before the callback runs, and the
                            // callback gets the same parent position.
                            collapse(adapterPosition);
                            if (mListener != null)
                                mListener.collapse(adapterPosition);
                        } else {
                            expand(adapterPosition);
                            if (mListener != null)
                                mListener.expand(adapterPosition);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                SerialCodeDetailEntity entityLv1 = (SerialCodeDetailEntity) item;
                // VnHelp turns the region code into a province name and the week value into a
                // label. An empty result is shown as an empty string.
                String period = VnHelp.getProvince(entityLv1.getRegionCode());
                String date = entityLv1.getDate();
                String week = VnHelp.getWeek(mContext, entityLv1.getWeek());
                helper.setText(R.id.tv_name, ZDataTool.isNullString(period) ? "" : period);
                helper.setText(R.id.tv_week, ZDataTool.isNullString(week) ? "" : week);
                // The date is wrapped in <u> and rendered with Html.fromHtml, so it appears
                // underlined.
                helper.setText(R.id.tv_date, Html.fromHtml("<u>" + date + "</u>"));
                // The x_count1 format string receives the detail's count as its one argument.
                helper.setText(R.id.tv_appear_count, String.format(ZUiUtils.getString(mContext, R.string.x_count1), entityLv1.getCount()));
                // Registers tv_date with the base adapter, so a tap on the date goes to the
                // item-child click listener instead of the row.
                helper.addOnClickListener(R.id.tv_date);
                break;
            default:
        }
    }

    private void setBackground(BaseViewHolder helper, SerialCodeEntity item) {
        if (item == null)
            return;
        LinearLayout ll = helper.getView(R.id.ll_item);
        int bgType = item.getBgType();
        if (bgType == 0) {
            ll.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_body));
        } else {
            if (item.isExpanded()) {
                //背景为渐变色
                ll.setBackgroundResource(R.drawable.line_bottom_statics);
            } else {
                //item分割线背景色
                ll.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_expand_double));
            }
        }
    }

    /**
     * 格式化号码字符串
     */
    private String formatCode(SerialCodeEntity ent) {
        String code = ent.getCode();
        char[] chars = code.toCharArray();
        int length = chars.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars[i]);
            // A comma is inserted after every second character except the last one. For example,
            // 123456 becomes 12,34,56, and 12345 becomes 12,34,5.
            if (i != length - 1 && i % 2 == 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Replaces any earlier listener; only one callback is held at a time.
     */
    public void addIItemExpandedCallback(IItemExpandedCallback listener) {
        mListener = listener;
    }
}
