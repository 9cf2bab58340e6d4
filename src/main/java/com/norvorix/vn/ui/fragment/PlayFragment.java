/*
 * Shows a play screen for one province and chooses its child fragment from the province id, with
 * one button that starts and stops the child's animation. initChildView reads the saved region,
 * labels it, and attaches MBL6R6ChildFragment for ids starting with "1" or MNTSingleChildFragment
 * otherwise. onRetryRequest switches the province from new params, resets the button and asks the
 * new child for random text. isStop is true while the animation has been started.
 */
package com.norvorix.vn.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.ui.fragment.main.lotteryHome.MBL6R6ChildFragment;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

public class PlayFragment extends BaseStatisticsTopFragment {

    @BindView(R.id.tv_play)
    TextView tvPlay;

    /**
     * Province id that picks the child; the initial value is replaced in init before any use.
     */
    private String mProvinceId = "200003";
    private MNTSingleChildFragment mMNFragment;
    private MBL6R6ChildFragment mMBFragment;



    /**
     * True after start was pressed, when the button reads stop; the next press calls stopPlayAnim.
     */
    private boolean isStop = false;

    public static PlayFragment newInstance() {
        Bundle args = new Bundle();
        PlayFragment fragment = new PlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_play;
    }

    @Override
    protected void initChildView(View view) {
        init();

        showFragment();
    }

    /**
     * A region with no province name falls back to the north label and id "1-101", which selects
     * the MBL6R6 child.
     */
    private void init() {
        int region = ZSPTool.getInt("regionCode");
        mProvinceId = String.valueOf(region);
        String province = VnHelp.getProvince(region);
        if (!ZDataTool.isNullString(province)) {
            tvProvince.setText(province);
        } else {
            tvProvince.setText(ZUiUtils.getString(mContext, R.string.north));
            mProvinceId = "1-101";
        }
    }

    /**
     * Creates a new child on each call, so a retry replaces the shown fragment; the field for the
     * other kind keeps any earlier instance.
     */
    private void showFragment() {
        if (mProvinceId.startsWith("1")) {
            mMBFragment = MBL6R6ChildFragment.newInstance(MBL6R6ChildFragment.PLAYFRAGMENT, null,null, -1,0);
            ZFragmentTool.showChildFragment(this, mMBFragment, R.id.fl_fragment);
        } else {
            mMNFragment = MNTSingleChildFragment.newInstance(MNTSingleChildFragment.PLAYFRAGMENT, null, null,null, -1,0);
            ZFragmentTool.showChildFragment(this, mMNFragment, R.id.fl_fragment);
        }
    }

    /**
     * The lot code takes precedence over the region code when present. isStop and the button label
     * return to the start state before the new child is shown.
     */
    @Override
    protected void onRetryRequest(Params params) {
        if (ZDataTool.isNullString(params.lotCode)) {
            mProvinceId = params.regionCode;
        } else {
            mProvinceId = params.lotCode;
        }
        isStop = false;
        tvPlay.setText(getString(R.string.start));
        showFragment();
        if (mProvinceId.startsWith("1")) {
            if (mMBFragment != null)
                mMBFragment.setRandomText();
        } else {
            if (mMNFragment != null)
                mMNFragment.setRandomText();
        }


    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }


    /**
     * Toggles isStop and the label, then starts or stops the animation on the child that matches
     * the current id.
     */
    @OnClick(R.id.tv_play)
    public void onViewClicked() {
        if (isStop) {
            isStop = false;
            tvPlay.setText(getString(R.string.start));
            if (mProvinceId.startsWith("1")) {
                if (mMBFragment != null)
                    mMBFragment.stopPlayAnim();
            } else {
                if (mMNFragment != null)
                    mMNFragment.stopPlayAnim();
            }
        } else {
            isStop = true;
            tvPlay.setText(getString(R.string.stop));
            if (mProvinceId.startsWith("1")) {
                if (mMBFragment != null)
                    mMBFragment.startPlayAnim();
            } else {
                if (mMNFragment != null)
                    mMNFragment.startPlayAnim();
            }
        }
    }
}
