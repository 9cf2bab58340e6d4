/*
 * Shows a dialog that cannot be cancelled and fills 80% of the screen width. It has only two
 * actions: one closes it, the other closes it and then opens the app's system details page, found
 * by the app's package name. It takes no arguments and no presenters, so it holds no state beyond
 * its layout.
 */
package com.norvorix.vn.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseDialogFragment;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

/**
 * Shown when permissions were refused: the layout (dialog_permissions) explains why the app
 * needs them; tv_sure opens the app's system settings page, tv_cancel closes.
 */
public class PermissionsDialog extends BaseDialogFragment {

    public static PermissionsDialog newInstance() {
        PermissionsDialog fragment = new PermissionsDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permissions;
    }

    @Override
    protected void initView(View view) {
        // Back presses and taps outside do nothing, so the dialog only closes through one of its
        // two buttons.
        setCancelable(false);
    }

    @Override
    protected int initWidth() {
        return (int) (ZUiUtils.getScreenWidth() * 0.8);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                dismiss();
                // getActivity returns null once the fragment is detached, and then there is no
                // package name to build the settings Uri. In that case the dialog just closes.
                if (getActivity() != null) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivity(intent);
                }
                break;
        }
    }
}
