/*
 * Drop-down list adapter that binds each entry's name into one TextView, showing an empty string
 * when ZDataTool.isNullString reports the name empty.
 */
package com.norvorix.vn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

/**
 * 下拉菜单adapter
 */
public class NomPopupAdapter extends BaseQuickAdapter<NomPopupEntity, BaseViewHolder> {

    public NomPopupAdapter(List<NomPopupEntity> list) {
        // Each row inflates R.layout.adapter_popu_nom_list, and the given list becomes the
        // adapter's data.
        super(R.layout.adapter_popu_nom_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NomPopupEntity item) {
        helper.setText(R.id.tv_content, ZDataTool.isNullString(item.getName()) ? "" : item.getName());
    }

}
