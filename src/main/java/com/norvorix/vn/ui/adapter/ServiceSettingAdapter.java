/*
 * Lists service settings, one row per ServiceSettingEntity, showing its name and api text. Either
 * value is shown as an empty string when ZDataTool.isNullString reports it.
 */
package com.norvorix.vn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.ServiceSettingEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

/**
 * 首页设置界面列表
 */
public class ServiceSettingAdapter extends BaseQuickAdapter<ServiceSettingEntity, BaseViewHolder> {
    public ServiceSettingAdapter(List<ServiceSettingEntity> data) {
        super(R.layout.adapter_service_setting_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceSettingEntity item) {
        helper.setText(R.id.tv_name, ZDataTool.isNullString(item.getName()) ? "" : item.getName());
        helper.setText(R.id.tv_api, ZDataTool.isNullString(item.getApi()) ? "" : item.getApi());
    }
}
