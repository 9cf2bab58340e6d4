/*
 * Shows selectable numbers in the same way as the first content adapter, with the selected flag
 * kept on each SearchNumberContentEntity and only read in convert. The constructor picks one of
 * two row layouts, and a selected number gets a red shape with white text instead of a red
 * outline. select and clear change one item and refresh its row; selectAll and clearAll change
 * every item and then refresh all rows. getSelect returns the marked items in list order.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchNumberContentV2Adapter extends BaseQuickAdapter<SearchNumberContentEntity, BaseViewHolder> {

    public SearchNumberContentV2Adapter(List<SearchNumberContentEntity> data, String singleSelection) {
        // Only the exact string "yes" picks the single-selection layout; null or any other value
        // picks the default v2 layout.
        super(!(singleSelection == null || !singleSelection.equals("yes")) ? R.layout.adapter_search_number_content_single_selection_v2 : R.layout.adapter_search_number_content_v2,
                data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchNumberContentEntity item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // Selected items get a red shape with white text, and unselected items get a white shape
        // with a grey outline and grey text.
        if (item.isSelect()) {
            tvContent.setBackgroundResource(R.drawable.shape_srkcc0000);
            tvContent.setTextColor(ZUiUtils.getColor(mContext, R.color.white));
        } else {
            tvContent.setBackgroundResource(R.drawable.shape_ffffff_srk666666);
            tvContent.setTextColor(ZUiUtils.getColor(mContext, R.color.color_666666));
        }
        tvContent.setText(ZDataTool.isNullString(item.getNumber()) ? "" : item.getNumber());
    }


    /**
     * A position with no item is ignored, and nothing is refreshed.
     */
    public void select(int position) {
        SearchNumberContentEntity item = getItem(position);
        if (item == null) return;
        item.setSelect(true);
        notifyItemChanged(position);
    }

    /**
     * Unmarks one item and redraws only its row.
     */
    public void clear(int position) {
        SearchNumberContentEntity item = getItem(position);
        if (item == null) return;
        item.setSelect(false);
        notifyItemChanged(position);
    }

    /**
     * Marks every item first, then refreshes all rows once.
     */
    public void selectAll() {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            SearchNumberContentEntity item = getItem(i);
            if (item == null) continue;
            item.setSelect(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Unmarks every item, then refreshes all rows once.
     */
    public void clearAll() {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            SearchNumberContentEntity item = getItem(i);
            if (item == null) continue;
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call and returns it empty when nothing is marked.
     */
    public List<SearchNumberContentEntity> getSelect() {
        List<SearchNumberContentEntity> result = new ArrayList<>();
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            SearchNumberContentEntity item = getItem(i);
            if (item == null) continue;
            if (item.isSelect()) {
                result.add(item);
            }
        }
        return result;
    }


}
