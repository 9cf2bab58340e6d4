/*
 * Binds one past Max3D draw per row: the issue number with a leading #, and the draw date followed
 * by that date reformatted from the yyyy-MM-dd pattern to the EEEE pattern. Up to four prize codes
 * follow, each a comma-separated string shown with dashes, so "1,2,3" becomes "1-2-3".
 */
package com.norvorix.vn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Max3dAllPeriodsEntity;
import com.norvorix.vn.util.ZTimeTool;

import java.util.List;

public class Max3dAllPeriodsAdapter extends BaseQuickAdapter<Max3dAllPeriodsEntity.ListBean, BaseViewHolder> {

    public Max3dAllPeriodsAdapter(List<Max3dAllPeriodsEntity.ListBean> data) {
        super(R.layout.adapter_max3d_all_periods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Max3dAllPeriodsEntity.ListBean item) {
        helper.setText(R.id.tv_issue, String.format("#%s", item.getPreDrawIssue()));
        helper.setText(R.id.tv_date, String.format("%s(%s)", item.getPreDrawDate(),
                ZTimeTool.stringFormat(item.getPreDrawDate(), "yyyy-MM-dd", "EEEE")));

        List<String> preDrawCodeArr = item.getPreDrawCodeArr();
        // With no code list all four prize fields are blanked, so a recycled row keeps no earlier
        // codes.
        if (preDrawCodeArr == null) {
            helper.setText(R.id.tv_prize1, "");
            helper.setText(R.id.tv_prize2, "");
            helper.setText(R.id.tv_prize3, "");
            helper.setText(R.id.tv_prize4, "");
        } else {
            // Prize slot n shows entry n only when the list has more than n items; a list of two
            // fills prizes 1 and 2 and blanks 3 and 4.
            int size = preDrawCodeArr.size();
            helper.setText(R.id.tv_prize1, size <= 0 ? "" : preDrawCodeArr.get(0).replace(",", "-"));
            helper.setText(R.id.tv_prize2, size <= 1 ? "" : preDrawCodeArr.get(1).replace(",", "-"));
            helper.setText(R.id.tv_prize3, size <= 2 ? "" : preDrawCodeArr.get(2).replace(",", "-"));
            helper.setText(R.id.tv_prize4, size <= 3 ? "" : preDrawCodeArr.get(3).replace(",", "-"));
        }

    }
}
