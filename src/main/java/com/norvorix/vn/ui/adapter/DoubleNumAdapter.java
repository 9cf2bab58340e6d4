/*
 * Drives a two-level expandable list. Top rows show a code, a count and an arrow that reflects
 * expansion. Tapping a top row expands or collapses its child rows through the base multi-item
 * adapter, then reports the same position to an optional expansion callback. Child rows show a
 * region name, a weekday, an underlined date and a formatted appearance count, and they register
 * the date view for the adapter's child-click listener. convert picks the branch by item type and
 * casts the item to that type's entity, so each entity's type must match its class.
 */
package com.norvorix.vn.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.R;
import com.norvorix.vn.callback.IItemExpandedCallback;
import com.norvorix.vn.entity.DoubleNumDetailEntity;
import com.norvorix.vn.entity.DoubleNumEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;

import java.util.List;

/**
 * <pre>
 *     desc   :二区统计-二区统计，按日查，下层，adapter
 * </pre>
 */
public class DoubleNumAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 一级列表(二区统计主体)
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * 二级列表(展开的二区统计-服务器数据)
     */
    public static final int TYPE_LEVEL_1 = 1;

    private LinearLayoutManager layoutManager;

    public DoubleNumAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item type maps to its own layout, and convert binds nothing for a type other than
        // these two.
        addItemType(TYPE_LEVEL_0, R.layout.adapter_double_num);
        addItemType(TYPE_LEVEL_1, R.layout.adapter_double_num_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0: //二区统计
                final DoubleNumEntity level0 = (DoubleNumEntity) item;

                String code = level0.getCode();
                helper.setText(R.id.tv_number, ZDataTool.isNullString(code) ? "" : level0.getCode());
                helper.setText(R.id.tv_count, String.valueOf(level0.getCount()));
                // The arrow points up when the row is expanded and down when it is collapsed.
                helper.setImageResource(R.id.iv_arrow, level0.isExpanded() ? R.drawable.icon_tableup : R.drawable.icon_tabledown);

                // The child list is captured at bind time for the click handler. A row whose child
                // list is null or empty ignores taps, so it can never be expanded from here.
                final List childNode = level0.getData();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (childNode == null || childNode.size() == 0) {
                            return;
                        }
                        // The position is read at click time, not bind time, because rows shift as
                        // groups above this one expand or collapse.
                        int pos = helper.getAdapterPosition();
                        if (level0.isExpanded()) {
                            // The adapter's state changes first and only then is the listener told
                            // the same position, so the callback sees the list already collapsed
                            // or expanded.
                            collapse(pos);
                            if (mListener != null) {
                                mListener.collapse(pos);
                            }

                        } else {
                            expand(pos);
                            if (mListener != null) {
                                mListener.expand(pos);
                            }
                        }

                    }
                });

                break;

            case TYPE_LEVEL_1: //展开的
                final DoubleNumDetailEntity level1 = (DoubleNumDetailEntity) item;
                String province = VnHelp.getProvince(level1.getRegionCode());
                String date = level1.getDate();
                String week = VnHelp.getWeek(mContext, level1.getWeek());
                helper.setText(R.id.tv_name, ZDataTool.isNullString(province) ? "" : province);
                helper.setText(R.id.tv_week, ZDataTool.isNullString(week) ? "" : week);
                // The date is underlined by wrapping it in u tags and rendering the result as
                // HTML, which marks it as the tappable part of the row.
                helper.setText(R.id.tv_date, Html.fromHtml("<u>" + date + "</u>"));
                helper.setText(R.id.tv_appear_count, String.format(ZUiUtils.getString(mContext, R.string.x_count1), level1.getCount()));

                // Taps on the date go to the child-click listener set by the caller, not to the
                // expand handler on the whole row.
                helper.addOnClickListener(R.id.tv_date);
                break;
        }
    }

    /**
     * 设置item背景
     */
    private void setBackground(BaseViewHolder helper, final DoubleNumEntity level0) {
        if (level0 == null) {
            return;
        }
        LinearLayout llItem = helper.getView(R.id.ll_item);
        // Background type 0 always uses the body color. Other types use a bottom-line drawable
        // when expanded and a flat expand color when collapsed.
        if (level0.getBgType() == 0) {
            llItem.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_body));
        } else {
            ZLog.e("zdw", "是否能展开" + level0.isExpanded());
            if (level0.isExpanded()) {
                llItem.setBackgroundResource(R.drawable.line_bottom_statics);
            } else {
                llItem.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_expand_double));
            }
        }
    }

    private IItemExpandedCallback mListener;

    /**
     * A new callback replaces any earlier one. Passing null stops notifications, since both click
     * paths check for null first.
     */
    public void addIItemExpandedCallback(IItemExpandedCallback callback) {
        this.mListener = callback;
    }

}
