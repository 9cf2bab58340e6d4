/*
 * Hosts a PlayFragment in the fl_fragment container under the play title.
 */
package com.norvorix.vn.ui.activity;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.ui.fragment.PlayFragment;
import com.norvorix.vn.util.ZFragmentTool;
import com.zdw.common.root.IMvpPresenter;

public class PlayActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // mSelectPos is not declared here; it comes from BaseActivity and is set to 5 before the
        // title is set up.
        mSelectPos = 5;
        setUpTitle(getString(R.string.play_title));
        showFragment();
    }

    private void showFragment() {
        ZFragmentTool.showFragment(this, PlayFragment.newInstance(), R.id.fl_fragment);
    }
}
