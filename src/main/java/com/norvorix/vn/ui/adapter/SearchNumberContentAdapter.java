/*
 * Shows numbers that the user can mark. The selected flag lives on each SearchNumberContentEntity,
 * and convert only reads it to pick a red-outlined or grey-outlined style. select and clear change
 * one item and refresh just that row; selectAll and clearAll change every item and then refresh
 * the whole list. getSelect collects the marked items in list order.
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

public class SearchNumberContentAdapter extends BaseQuickAdapter<SearchNumberContentEntity, BaseViewHolder> {
    public SearchNumberContentAdapter(List<SearchNumberContentEntity> data) {
        super(R.layout.adapter_search_number_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchNumberContentEntity item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        if (item.isSelect()) {
            tvContent.setBackgroundResource(R.drawable.shape_ffffff_srkcc0000);
            tvContent.setTextColor(ZUiUtils.getColor(mContext, R.color.color_main));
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
     * Same as select but unmarks the item; unmarking an item that is already unmarked still
     * triggers a redraw of its row.
     */
    public void clear(int position) {
        SearchNumberContentEntity item = getItem(position);
        if (item == null) return;
        item.setSelect(false);
        notifyItemChanged(position);
    }

    /**
     * Marks every item first and then refreshes once, rather than once per row.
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
     * Builds a new list on each call, in adapter order, and returns it empty when nothing is
     * marked.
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
