/*
 * Asks whether to turn on automatic night mode. Each time the view is set up it records the show
 * time and a shown flag in ZSPTool. A tap on the checkbox row toggles checkStatus and stores it
 * under "settingNightNotify" as 0 or 1. Cancel only closes the dialog; confirm closes it and calls
 * ZUiUtils.changeDayNightMode with false. Back presses and outside taps cannot close it, and it
 * posts a WindowActivityEvent on every dismissal.
 */
package com.norvorix.vn.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseDialogFragment;
import com.norvorix.vn.event.WindowActivityEvent;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 是否开启自动夜间模式
 */
public class SettingNightNotifyDialog extends BaseDialogFragment {

    public static SettingNightNotifyDialog newInstance() {
        Bundle args = new Bundle();
        SettingNightNotifyDialog fragment = new SettingNightNotifyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        setCancelable(false);

        //记录本次弹出时间
        ZSPTool.putString("NightNotifyTime", ZTimeTool.getCurrentDateTime("yyyy-MM-dd=HH:mm:ss"));
        ZSPTool.putBoolean("NightNotifyTime1", true);

        initListener();
    }

    private void initListener() {
        ll_checkbox.setOnClickListener(view -> {
            // Each tap flips between 0 and 1, swaps the icon and writes the new value at once, so
            // the stored setting has already changed if the user then taps cancel.
            if (checkStatus == 0) {
                checkStatus = 1;
                iv_checkbox.setImageResource(R.drawable.gouxuan_check);
                //开启自动夜间模式
                ZSPTool.putInt("settingNightNotify", 1);
            } else {
                checkStatus = 0;
                iv_checkbox.setImageResource(R.drawable.gouxuan_nom);
                //不开启自动夜间模式
                ZSPTool.putInt("settingNightNotify", 0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_settin_night_notify;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initWidth() {
        return (int) (ZUiUtils.getScreenWidth() * 0.8);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new WindowActivityEvent());
    }

    /**
     * Starts at 0 for every new instance and is not read back from "settingNightNotify", so the
     * box always opens unchecked.
     */
    private int checkStatus = 0; //0-不选中 1-选中
    @BindView(R.id.ll_checkbox)
    LinearLayout ll_checkbox;
    @BindView(R.id.iv_checkbox)
    ImageView iv_checkbox;

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_sure:
                //确定
                dismiss();
                ZUiUtils.changeDayNightMode(getActivity(), false);
                break;

        }
    }

}
