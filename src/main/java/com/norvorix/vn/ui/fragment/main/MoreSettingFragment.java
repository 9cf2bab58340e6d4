/*
 * Shows the more-settings layout fragment_main_more, with no view setup and no presenters.
 */
package com.norvorix.vn.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.zdw.common.root.IMvpPresenter;

/**
 * Description:更多设置
 */
public class MoreSettingFragment extends BaseFragment {

    /**
     * Creates the fragment with an empty argument Bundle, so nothing is passed in.
     */
    public static MoreSettingFragment newInstance() {
        Bundle args = new Bundle();
        MoreSettingFragment fragment = new MoreSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_more;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }
}
