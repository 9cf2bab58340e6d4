/*
 * Shows the dialog_tip layout, which the user can close with back or an outside tap; it has no
 * presenters and no bound views.
 */
package com.norvorix.vn.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseDialogFragment;
import com.zdw.common.root.IMvpPresenter;

public class TipDialog extends BaseDialogFragment {

    public static TipDialog newInstance() {
        Bundle args = new Bundle();
        TipDialog fragment = new TipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        setCancelable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected float initAlpha() {
        return 0;
    }
}
