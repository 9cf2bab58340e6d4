/*
 * Reads the game tag and the Keno draw number from the intent, titles the toolbar with the game's
 * name, and places the matching container fragment into fl_fragment. getLotId and
 * getContainerFragment both switch on the same mTag, so a new game needs a case with the same
 * number in both.
 */
package com.norvorix.vn.ui.activity;

import android.os.Bundle;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.ui.fragment.viet.KENOContainerFragment;
import com.norvorix.vn.ui.fragment.viet.Max3dContainerFragment;
import com.norvorix.vn.ui.fragment.viet.Max4dContainerFragment;
import com.norvorix.vn.ui.fragment.viet.Mega645ContainerFragment;
import com.norvorix.vn.ui.fragment.viet.Power655ContainerFragment;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

/**
 * One Vietlott game: its container fragment (details, all draws and analysis tabs) under a toolbar
 * named after the game. Extra "tag": 0 Mega 6/45, 1 Max 4D, 2 Power 6/55, 3 Keno, 4 Max 3D;
 * "preDrawIssue" is the Keno draw to open (-1 for the latest).
 * <p>
 * The container fragments hold the tab strip and pager themselves (ids magic_indicator and
 * base_view_pager), so this page is a plain BaseActivity: a second pager with the same id around
 * them, as NewColorBaseActivity would add, would catch their pages.
 */
public class NewColorDetailActivity extends BaseActivity {

    /**
     * Defaults to 0, so a missing bundle opens Mega 6/45.
     */
    private int mTag;
    /**
     * Only KENOContainerFragment receives this value; it stays -1 when the bundle or the key is
     * missing.
     */
    private long mPreDrawIssue = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_color_detail;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initView() {
        // Must run before the title and the fragment are chosen, since both read mTag.
        getBundle();
        // VnHelp.getNewLotName turns the lottery id from getLotId into the toolbar title; for tag
        // 3 it gets ConstantConfig.KENOCODE.
        setUpTitle(VnHelp.getNewLotName(mContext, getLotId()));
        ZFragmentTool.showFragment(this, getContainerFragment(), R.id.fl_fragment);
    }

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        // getInt without a default returns 0 when "tag" is absent.
        mTag = bundle.getInt("tag");
        mPreDrawIssue = bundle.getLong("preDrawIssue", -1);
    }

    /**
     * The game's lottery id; an unknown tag falls back to Mega 6/45 like the fragment choice.
     */
    private int getLotId() {
        switch (mTag) {
            case 1:
                return ConstantConfig.MAX4DCODE;
            case 2:
                return ConstantConfig.POWERCODE;
            case 3:
                return ConstantConfig.KENOCODE;
            case 4:
                return ConstantConfig.MAX3DCODE;
            default:
                return ConstantConfig.MEGA645CODE;
        }
    }

    private BaseFragment getContainerFragment() {
        switch (mTag) {
            case 1:
                return Max4dContainerFragment.newInstance();
            case 2:
                return Power655ContainerFragment.newInstance();
            case 3:
                // Tag 3 is the only case that forwards mPreDrawIssue. For example, 12345 opens
                // that draw, while -1 opens the latest.
                return KENOContainerFragment.newInstance(mPreDrawIssue);
            case 4:
                return Max3dContainerFragment.newInstance();
            default:
                return Mega645ContainerFragment.newInstance();
        }
    }
}
