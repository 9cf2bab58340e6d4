/*
 * Builds a grid in which each row binds a list of entities. Each row gets a tag label from a
 * string array indexed by row position, followed by ten equal-width cells created fresh in a
 * LinearLayout. Tapping a cell that has a code reports the first nested entry's position and the
 * cell's code to the single registered listener. It then records that row and column as the one
 * selection and redraws every row, so only that cell shows the selected colors. clearSelect resets
 * the selection without redrawing.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.DetectingTheBallEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class DetectingTheBallAdapter extends BaseQuickAdapter<List<DetectingTheBallEntity>, BaseViewHolder> {

    private DetectingTheBallAdapter.OnItemClickListener mListener;
    private String[] arrTag;
    /**
     * Computed once per adapter; ten cells together take ten elevenths of the screen width.
     */
    private final int mWidth = ZUiUtils.getScreenWidth() / 11;
    /**
     * Row and column of the one selected cell, with -1 meaning no selection.
     */
    private int mSelecet = -1;
    private int mSelecetChild = -1;

    public interface OnItemClickListener {
        void onItemClick(String position, String code);
    }

    public DetectingTheBallAdapter(Context context, List<List<DetectingTheBallEntity>> data) {
        super(R.layout.adapter_detecting_the_ball_number, data);
        arrTag = ZUiUtils.getStringArray(context, R.array.detecting_the_ball_number_head_arr);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<DetectingTheBallEntity> item) {
        @ColorInt int color = ZUiUtils.getColor(mContext, R.color.color_e63939);
        @ColorInt int color1 = ZUiUtils.getColor(mContext, R.color.color_ffffff);
        @ColorInt int color2 = ZUiUtils.getColor(mContext, R.color.color_d_null_bg);
        @ColorInt int color3 = ZUiUtils.getColor(mContext, R.color.color_text_white);
        @ColorInt int color4 = ZUiUtils.getColor(mContext, R.color.color_25292d);
        // The row position indexes the tag array directly, so the array needs an entry for every
        // row.
        String s = arrTag[helper.getAdapterPosition()];
        helper.setText(R.id.tv_tag, ZDataTool.isNullString(s) ? "" : s);

        LinearLayout view = helper.getView(R.id.ll_content);
        // Row views are recycled, so cells from the previous binding are removed first.
        if (view.getChildCount() > 0) {
            view.removeAllViews();
        }
        // Exactly the first ten entities are drawn, so each row list must hold at least ten.
        for (int i = 0; i < 10; i++) {
            final DetectingTheBallEntity entity = item.get(i);
            TextView tv = new TextView(view.getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setGravity(Gravity.CENTER);
            final String content = entity.getCode();
            // The selected cell is red with white text. Other cells use dark text on white when
            // they have a code, and on the empty-cell color when they don't.
            if (mSelecet == helper.getAdapterPosition() && mSelecetChild == i) {
                tv.setBackgroundColor(color);
                tv.setTextColor(color3);
            } else {
                tv.setTextColor(color4);
                if (!ZDataTool.isNullString(content)) {
                    tv.setBackgroundColor(color1);
                } else {
                    tv.setBackgroundColor(color2);
                }
            }
            tv.setText(content);
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on empty cells, with no listener, or with an empty nested list are
                    // ignored and leave the selection unchanged.
                    if (ZDataTool.isNullString(content)) return;
                    if (mListener == null) return;
                    List<DetectingTheBallEntity.ListBean> list = entity.getList();
                    if (list == null || list.size() <= 0) return;
                    DetectingTheBallEntity.ListBean bean = list.get(0);
                    if (bean == null) return;
                    mListener.onItemClick(bean.getPosition(), entity.getCode());
                    // The selection is recorded after the listener runs. notifyDataSetChanged
                    // rebinds every row, so the previously selected cell returns to normal.
                    mSelecet = helper.getAdapterPosition();
                    mSelecetChild = finalI;
                    notifyDataSetChanged();
                }
            });
            view.addView(tv);
        }
    }

    /**
     * Does not notify, so the old highlight stays until the rows are rebound.
     */
    public void clearSelect() {
        mSelecetChild = -1;
        mSelecet = -1;
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void addOnItemClickListener(DetectingTheBallAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }
}
