/*
 * Shows a two-type list. A header row switches between a title bar and a no-data panel depending
 * on its count. Content rows show the region, weekday, date, a newline-joined list of position
 * names and a minimum count. Content rows register their date container for the adapter's
 * child-click listener. The constructor ties each type to its layout, and convert branches on item
 * type and casts to the matching entity.
 */
package com.norvorix.vn.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.FullPrizeAccurateLevel0;
import com.norvorix.vn.entity.FullPrizeAccurateLevel1;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.helper.VnHelp;

import java.util.List;

/**
 * <pre>
 *     desc   :必中特码 - 全奖项 - 本月开奖多
 * </pre>
 */
public class FullPrizeAccurateAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 必中尾数-全奖项-主体
     */
    public static final int TYPE_LEVEL_0 = 0;

    /**
     * 必中尾数-全奖项-内容
     */
    public static final int TYPE_LEVEL_1 = 1;

    public FullPrizeAccurateAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.adapter_full_prize_accurate);
        addItemType(TYPE_LEVEL_1, R.layout.adapter_full_prize_accurate_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_1: //内容
                FullPrizeAccurateLevel1 level1 = (FullPrizeAccurateLevel1) item;

                String province = VnHelp.getProvince(level1.getRegionCode());
                String date = level1.getDate();
                String week = VnHelp.getWeek(mContext, level1.getWeek());
                // The position list must be non-null. An empty list gives an empty string, which
                // the award view then shows as blank.
                String award = getAwardName(level1.getPositionNamelist());

                helper.setText(R.id.tv_province, ZDataTool.isNullString(province) ? "" : province);
                helper.setText(R.id.tv_week, ZDataTool.isNullString(week) ? "" : week);
                helper.setText(R.id.tv_award, ZDataTool.isNullString(award) ? "" : award);
                TextView tvDate = helper.getView(R.id.tv_date);
                tvDate.setText(ZDataTool.isNullString(date) ? "" : date);
                helper.setText(R.id.tv_appear_count, String.valueOf(level1.getMincount()));

                // The whole date container is registered, not only the text view inside it, so a
                // tap anywhere in it reaches the child-click listener.
                helper.addOnClickListener(R.id.ll_date);

                break;
            case TYPE_LEVEL_0: //主体
                FullPrizeAccurateLevel0 level0 = (FullPrizeAccurateLevel0) item;
                LinearLayout llTitle = helper.getView(R.id.ll_title);
                LinearLayout llNoData = helper.getView(R.id.ll_no_data);
                // Any count above zero shows the title. A count of zero or less shows the no-data
                // panel instead, so an empty result still renders a header row.
                if (level0.getCount() > 0) {
                    llTitle.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    llTitle.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //拼接位置名称
    private String getAwardName(List<FullPrizeAccurateLevel1.PositionNamelistBean> positionNamelist){
        // Joins the position names one per line; for example, the names A, B and C become A, a
        // newline, B, a newline, then C. Null entries are skipped.
        int size = positionNamelist.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            FullPrizeAccurateLevel1.PositionNamelistBean bean = positionNamelist.get(i);
            if (bean != null){
                builder.append(bean.getPositionName());
                // The separator is decided by index, so no newline follows the entry at the last
                // index.
                if (i != size - 1){
                    builder.append("\n");
                }
            }
        }

        return builder.toString();
    }

}
