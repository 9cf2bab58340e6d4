/*
 * Renders one row per list bean: a date, then a strip of tappable numbers built at bind time. Each
 * number is colored by its size and is a thirteenth of the screen wide. Rows alternate white and
 * gray backgrounds by adapter position. Each number's click opens the province draw screen with
 * the region, lot code, row date, the number's index and the type, so setRegionCode and setType
 * feed those taps.
 */
package com.norvorix.vn.ui.adapter;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.FullH3T3Entity;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

/**
 * <pre>
 *     desc   :必中特码-开奖结果-全奖项-头+尾出现次数 adapter
 * </pre>
 */
public class FullPrizeH3T3Adapter extends BaseQuickAdapter<FullH3T3Entity.ListBean, BaseViewHolder> {

    private final int mWidth;
    private final int mHeight;
    private int mRegionCode;
    private String mLotCode;
    private int mType;


    public FullPrizeH3T3Adapter(List<FullH3T3Entity.ListBean> datas) {
        super(R.layout.adapter_number_head_tail, datas);
        // Each cell is a thirteenth of the screen width; for example, a 1080 px screen gives 83 px
        // cells after integer division.
        mWidth = ZUiUtils.getScreenWidth() / 13;
        mHeight = ZUiUtils.getDimens(R.dimen.dp_40);
    }

    public void setRegionCode(int regionCode, String lotCode) {
        this.mRegionCode = regionCode;
        this.mLotCode = lotCode;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FullH3T3Entity.ListBean item) {
        int colorWhite = ZUiUtils.getColor(mContext, R.color.color_ffffff);
        int colorGray = ZUiUtils.getColor(mContext, R.color.color_s_item);
        TextView tvDate = helper.getView(R.id.tv_date);
        tvDate.setText(ZDataTool.isNullString(item.getDate()) ? "" : item.getDate());
        final LinearLayout llContainer = helper.getView(R.id.ll_container);
        // Odd positions get gray and even positions get white, which produces striped rows across
        // the date and the number strip.
        if (helper.getAdapterPosition() % 2 != 0) {
            tvDate.setBackgroundColor(colorGray);
            llContainer.setBackgroundColor(colorGray);
        } else {
            tvDate.setBackgroundColor(colorWhite);
            llContainer.setBackgroundColor(colorWhite);
        }

        //连码数字段
        int[] arr = item.getArr();

        // A recycled holder still holds the previous row's cells, so they are cleared before new
        // ones are added. Without this, cells would pile up on each bind.
        if (llContainer.getChildCount() > 0) {
            llContainer.removeAllViews();
        }
        if (arr != null) {
            int len = arr.length;
            for (int i = 0; i < len; i++) {
                int num = arr[i];

                // Each number becomes a new TextView with fixed pixel size, centered text, an
                // underline and anti-aliasing.
                TextView view = new TextView(llContainer.getContext());
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZUiUtils.getDimens(R.dimen.sp_15));
                view.setWidth(mWidth);
                view.setHeight(mHeight);
                view.setGravity(Gravity.CENTER);
                view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                view.getPaint().setAntiAlias(true); //抗锯齿

                //设置颜色
                if (num < 2) { //偏冷
                    view.setTextColor(ZUiUtils.getColor(mContext, R.color.color_666666));
                } else if (num <= 5) { //正常
                    view.setTextColor(ZUiUtils.getColor(mContext, R.color.color_4566a2));
                } else { //偏热
                    view.setTextColor(ZUiUtils.getColor(mContext, R.color.color_main));
                }

                view.setText(String.valueOf(num));

                // The loop index is copied into a final local for the listener. The index, not the
                // displayed value, is passed as the position string.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The region, lot code and type are read when the number is tapped, not
                        // when the row is bound, so later setter calls affect cells already on
                        // screen.
                        ZActivityTool.skipProvinceDrawActivity(llContainer.getContext(), mRegionCode, item.getDate(), String.valueOf(finalI), mType, mLotCode, 0);
                    }
                });

                llContainer.addView(view);
            }
        }

    }

}
