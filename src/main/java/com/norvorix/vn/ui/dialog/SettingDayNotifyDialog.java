/*
 * Shows a centred prompt that cannot be cancelled. Its only button closes it and calls
 * ZUiUtils.changeDayNightMode with false for the hosting activity. Every dismissal posts a
 * WindowActivityEvent on the default EventBus so subscribers learn the window has closed.
 */
package com.norvorix.vn.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseDialogFragment;
import com.norvorix.vn.event.WindowActivityEvent;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import org.greenrobot.eventbus.EventBus;

public class SettingDayNotifyDialog extends BaseDialogFragment {

    public static SettingDayNotifyDialog newInstance() {
        Bundle args = new Bundle();
        SettingDayNotifyDialog fragment = new SettingDayNotifyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Back presses and outside taps do not close it, so the confirm button is the only way
        // out.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_setting_day_notify;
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
        // 80% of the screen width; a 1080-pixel screen gives 864.
        return (int) (ZUiUtils.getScreenWidth() * 0.8);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted after super.onDismiss, on every way the dialog can close.
        EventBus.getDefault().post(new WindowActivityEvent());
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        dismiss();
        ZUiUtils.changeDayNightMode(getActivity(), false);
    }
}
