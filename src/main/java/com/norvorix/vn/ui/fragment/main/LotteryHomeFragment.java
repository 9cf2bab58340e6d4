/*
 * Home screen that hosts one of seven lottery result pages in the fl_fragment container and lets
 * the user switch between them through a drop-down grid. On start it reads the "tag" and
 * "isLoadedOnce" arguments, builds the grid and shows the page picked by the tag. If storage
 * permission is granted and isLoadedOnce is false, it then asks UpdatePresenter for the latest
 * version. The pop-up ad is requested only from the update callbacks, and only when no update
 * dialog is shown. Each select method swaps the child page, records the grid position through
 * setTitle and points mBaseFragment at that page. A picked date returns through onTimeSelect,
 * which uses mSelectPosition to decide how to cast mBaseFragment.
 */
package com.norvorix.vn.ui.fragment.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.callback.IHomeDialogStatusCallback;
import com.norvorix.vn.callback.IMenuNavDissmissCallback;
import com.norvorix.vn.callback.ITimeSelectListener;
import com.norvorix.vn.entity.FocusPictureEntity;
import com.norvorix.vn.entity.UpdateEntity;
import com.norvorix.vn.mvp.contract.FocusPictureContract;
import com.norvorix.vn.mvp.contract.UpdateContract;
import com.norvorix.vn.mvp.model.FocusPictureModel;
import com.norvorix.vn.mvp.model.UpdateModel;
import com.norvorix.vn.mvp.presenter.FocusPicturePresenter;
import com.norvorix.vn.mvp.presenter.UpdatePresenter;
import com.norvorix.vn.ui.activity.WindowAdsActivity;
import com.norvorix.vn.ui.adapter.HomeLotterySelectAdapter;
import com.norvorix.vn.ui.dialog.AppUpdateDialog;
import com.norvorix.vn.ui.dialog.ImageAdDialog;
import com.norvorix.vn.ui.fragment.base.MBNTBaseFragment;
import com.norvorix.vn.ui.fragment.main.lotteryHome.MBFragment;
import com.norvorix.vn.ui.fragment.main.lotteryHome.MNFragment;
import com.norvorix.vn.ui.fragment.main.lotteryHome.Xsdt123Fragment;
import com.norvorix.vn.ui.fragment.main.lotteryHome.Xsdt6x36Fragment;
import com.norvorix.vn.ui.fragment.main.lotteryHome.Xsdtt4Fragment;
import com.norvorix.vn.ui.fragment.viet.VIETFragment;
import com.norvorix.vn.ui.widget.TriangleView;
import com.norvorix.vn.util.ZAnimationTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDateDialogTool;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZPermissionUtil;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 首页fragment
 */
public class LotteryHomeFragment extends BaseFragment implements ITimeSelectListener, IMenuNavDissmissCallback, UpdateContract.View, FocusPictureContract.View {

    /**
     * Optional listener told when the drop-down opens or closes; it is set through
     * addHomeDialogStatusCallback and may stay null.
     */
    public IHomeDialogStatusCallback mCallback;
    @BindView(R.id.tv_center_name)
    TextView tvCenterName;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;
    @BindView(R.id.triangle)
    TriangleView triangleView;
    @BindView(R.id.view_bottom)
    View viewBottom;
    ImageAdDialog imageAdDialog;
    private int mTag;
    /**
     * Page that receives picked dates. It is null until a page other than VIETFragment is shown,
     * since selectViet leaves it unchanged.
     */
    private MBNTBaseFragment mBaseFragment;
    private HomeLotterySelectAdapter mAdapter;
    /**
     * Grid position (0–6) of the current page, written by setTitle; it decides the picker style
     * and which cast onTimeSelect performs.
     */
    private int mSelectPosition;
    /**
     * Passed to the navigation animation; every assignment shown sets it to 0, as does the field
     * default.
     */
    private int mMenuPosition;
    private MNFragment mMNFragment;
    private UpdatePresenter mUpdatePresenter;
    /**
     * True when the argument said the data was already loaded once; it then suppresses the version
     * check.
     */
    private Boolean mLoadedOnce = false;
    private FocusPicturePresenter mFocusPicturePresenter;


    /**
     * isLoadedOnce is stored as the string "true" or "false"; passing null throws a
     * NullPointerException from toString.
     */
    public static LotteryHomeFragment newInstance(int tag, Boolean isLoadedOnce) {

        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putString("isLoadedOnce", isLoadedOnce.toString());
        LotteryHomeFragment fragment = new LotteryHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNavDismiss() {
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Both presenters are built here so that getPresenterArray can return them.
        mUpdatePresenter = new UpdatePresenter(new UpdateModel(), this);
        mFocusPicturePresenter = new FocusPicturePresenter(new FocusPictureModel(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_lottery;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mUpdatePresenter, mFocusPicturePresenter};
    }

    @Override
    protected void initView(View view) {
        // Order matters. getBundleData must fill mTag and mLoadedOnce before selectWho and
        // updateApp read them. initGrid must create mAdapter before selectWho reaches setTitle,
        // which calls mAdapter.getItem.
        getBundleData();
        initGrid();
        initListener();
        selectWho();
        updateApp();
    }

    private void showPopUpAds() {
        // Called only from updateVersion and noForceUpdate, so no ad is requested while an update
        // dialog is shown.
        mFocusPicturePresenter.findPicture();
    }

    private void updateApp() {
        // Without storage permission no version check is made, and because the ad request follows
        // the update result, no pop-up ad is shown either. The 800 ms delay is posted on
        // tvCenterName, and mLoadedOnce is read when the delay ends.
        if (ZPermissionUtil.getInstance().isPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            tvCenterName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mLoadedOnce)
                        mUpdatePresenter.updateVersion();
                }
            }, 800);
    }

    private void initListener() {
        rvGrid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setTitle also records the position, so a page chosen by mTag gets its own date
                // handler too.
                mSelectPosition = position;
                showFragment(position);
            }
        });
    }

    private void initGrid() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rvGrid.setLayoutManager(manager);

        // The adapter starts with whatever title text the layout shows now; setTitle later
        // replaces it through setSelectStr.
        mAdapter = new HomeLotterySelectAdapter(getList(), tvCenterName.getText().toString());
        rvGrid.setAdapter(mAdapter);
    }

    private List<String> getList() {
        List<String> list = new ArrayList<>();
        // The order of this array must match showFragment's mapping: 0 opens MB, 1 MN, 2 MT, 3
        // Viet, 4 the 123 page, 5 the 6x36 page and 6 Xsdtt4Fragment.
        String[] strings = ZUiUtils.getStringArray(mActivity, R.array.home_select_dialog_arr);
        for (String string : strings) {
            list.add(string);
        }
        return list;
    }

    /**
     * 选择
     */
    private void selectWho() {
        // Tag values number the pages differently from grid positions. For example, tag 3 calls
        // selectMN, which sets position 1, and tag 1 opens VIETFragment at position 3. A missing
        // tag reads as 0, so it falls back to MB like any other unknown value.
        switch (mTag) {
            case 1:
                selectViet();
                break;
            case 2:
                selectMB();
                break;
            case 3:
                selectMN();
                break;
            case 4:
                selectMT();
                break;
            case 5:
                selectTelecomColor123();
                break;
            case 6:
                selectTelecomColor6x36();
                break;
            case 7:
                selectGodOfWealth();
                break;
            default:
                selectMB();
                break;
        }
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        mTag = bundle.getInt("tag");
        // Anything but the exact string "true", including a missing key, leaves mLoadedOnce false.
        mLoadedOnce = bundle.getString("isLoadedOnce") != null && bundle.getString("isLoadedOnce").equals("true");
    }

    @OnClick({R.id.iv_date, R.id.ll_center_menu, R.id.view_bottom, R.id.tv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_date:
                // The picker opens on the current page's mTimeYMD, or on null when no dated page
                // has been shown; this fragment is passed as its ITimeSelectListener.
                if (isOnlyShowYM()) {
                    ZDateDialogTool.getInstance().showDateYM(mActivity, null, getTimeYMD(), this);
                } else {
                    ZDateDialogTool.getInstance().showDateYMH(mActivity, null, getTimeYMD(), this);
                }
                break;
            case R.id.ll_center_menu:
                // The triangle's visibility serves as the open/closed flag of the drop-down.
                if (triangleView.getVisibility() == View.VISIBLE) {
                    dialogGone();
                } else {
                    dialogVisible();
                }
                break;
            case R.id.view_bottom:
                // view_bottom is made visible by dialogVisible, so tapping it closes the
                // drop-down.
                dialogGone();
                break;
            case R.id.tv_menu:
                ZAnimationTool.navAnimationIn(mActivity, mMenuPosition, null, this);
                break;
        }
    }

    // the 6x36 page only picks year and month
    private boolean isOnlyShowYM() {
        return mSelectPosition == 5;
    }

    public void dialogGone() {
        // Hides the triangle, grid and view_bottom together so they stay in step with the
        // visibility check in onViewClicked.
        triangleView.setVisibility(View.GONE);
        rvGrid.setVisibility(View.GONE);
        viewBottom.setVisibility(View.GONE);
        if (mCallback != null) mCallback.hideDialog();
    }

    public void dialogVisible() {
        triangleView.setVisibility(View.VISIBLE);
        rvGrid.setVisibility(View.VISIBLE);
        viewBottom.setVisibility(View.VISIBLE);
        if (mCallback != null) mCallback.showDialog();
    }

    private String getTimeYMD() {
        // Returns null before any page with a date has been shown.
        return mBaseFragment == null ? null : mBaseFragment.mTimeYMD;
    }

    private void showFragment(int position) {
        // The drop-down is closed first, so a tap on a position without a case still closes it.
        dialogGone();
        switch (position) {
            case 0:
                selectMB();
                break;
            case 1:
                selectMN();
                break;
            case 2:
                selectMT();
                break;
            case 3:
                selectViet();
                break;
            case 4:
                selectTelecomColor123();
                break;
            case 5:
                selectTelecomColor6x36();
                break;
            case 6:
                selectGodOfWealth();
                break;
        }
    }

    private void setTitle(int position) {
        // mSelectPosition is set before the empty-string check, so it changes even when the title
        // does not.
        mSelectPosition = position;
        String selectStr = mAdapter.getItem(position);
        if (ZDataTool.isNullString(selectStr)) return;
        tvCenterName.setText(selectStr);
        mAdapter.setSelectStr(selectStr);
    }

    private void selectViet() {
        // VIETFragment has no date picker. The icon is hidden, mBaseFragment and mMenuPosition
        // keep their previous values, and onTimeSelect has no case for position 3.
        ivDate.setVisibility(View.GONE);
        VIETFragment vietFragment = VIETFragment.newInstance();
        ZFragmentTool.showChildFragment(this, vietFragment, R.id.fl_fragment);
        setTitle(3);
    }

    private void selectGodOfWealth() {
        mMenuPosition = 0;
        ivDate.setVisibility(View.VISIBLE);
        Xsdtt4Fragment god = Xsdtt4Fragment.newInstance();
        ZFragmentTool.showChildFragment(this, god, R.id.fl_fragment);
        setTitle(6);
        mBaseFragment = god;
    }

    private void selectTelecomColor123() {
        mMenuPosition = 0;
        ivDate.setVisibility(View.VISIBLE);
        Xsdt123Fragment telecom123 = Xsdt123Fragment.newInstance();
        ZFragmentTool.showChildFragment(this, telecom123, R.id.fl_fragment);
        setTitle(4);
        mBaseFragment = telecom123;

    }

    private void selectTelecomColor6x36() {
        mMenuPosition = 0;
        ivDate.setVisibility(View.VISIBLE);
        Xsdt6x36Fragment telecom123 = Xsdt6x36Fragment.newInstance();
        ZFragmentTool.showChildFragment(this, telecom123, R.id.fl_fragment);
        setTitle(5);
        mBaseFragment = telecom123;
    }

    private void selectMT() {
        mMenuPosition = 0;
        ivDate.setVisibility(View.VISIBLE);
        // MNFragment is reused for the MT page; the argument "3" here, against "2" in selectMN, is
        // what tells the two apart.
        MNFragment mt = MNFragment.newInstance("3");
        ZFragmentTool.showChildFragment(this, mt, R.id.fl_fragment);
        setTitle(2);
        mBaseFragment = mt;
    }

    private void selectMN() {
        mMenuPosition = 0;
        ivDate.setVisibility(View.VISIBLE);
        MNFragment mn = MNFragment.newInstance("2");
        ZFragmentTool.showChildFragment(this, mn, R.id.fl_fragment);
        setTitle(1);
        mBaseFragment = mn;
    }

    private void selectMB() {
        mMenuPosition = 0;
        ivDate.setVisibility(View.VISIBLE);
        MBFragment mb = MBFragment.newInstance(0, null, null, -1, "", null,0);
        ZFragmentTool.showChildFragment(this, mb, R.id.fl_fragment);
        setTitle(0);
        mBaseFragment = mb;
    }

    @Override
    public void onTimeSelect(String date) {
        // Nothing happens until a dated page has been shown.
        if (mBaseFragment == null) return;
        // The casts below rely on the select methods setting mSelectPosition and mBaseFragment
        // together; position 5 always holds an Xsdt6x36Fragment.
        if (isOnlyShowYM()) {
            setDate(date, (Xsdt6x36Fragment) mBaseFragment);
        } else {
            // The picker returns "yyyy-MM-dd HH:mm:ss". Each page gets both the full string and
            // the day-only form, and then its date listener runs. Position 3 has no case, so a
            // date picked there is ignored.
            String YMD = ZTimeTool.stringFormat(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            switch (mSelectPosition) {
                case 0:
                    MBFragment mb = (MBFragment) mBaseFragment;
                    mb.setWhoDates(date);
                    mb.setTimeYMD(YMD);
                    mb.onSelectDateListener(date);
                    break;
                case 1:
                case 2:
                    MNFragment mn = (MNFragment) mBaseFragment;
                    mn.setWhoDates(date);
                    mn.setTimeYMD(YMD);
                    mn.onSelectDateListener(date);
                    break;
                case 4:
                    Xsdt123Fragment telecom123 = (Xsdt123Fragment) mBaseFragment;
                    telecom123.setWhoDates(date);
                    telecom123.setTimeYMD(YMD);
                    telecom123.onSelectDateListener(date);
                    break;
                case 6:
                    Xsdtt4Fragment god = (Xsdtt4Fragment) mBaseFragment;
                    god.setWhoDates(date);
                    god.setTimeYMD(YMD);
                    god.onSelectDateListener(date);
            }
        }
    }

    private void setDate(String date, Xsdt6x36Fragment fragment) {
        if (fragment == null) return;
        // The 6x36 page works by month. The picked date is cut to yyyy-MM and "-01" is appended,
        // so any day of a month becomes that month's first day.
        fragment.initDates(ZTimeTool.stringFormat(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM") + "-01");
        // mTimeYMD is read back from the page after initDates, not taken from the picked date,
        // before the page reloads through onRightDateSelect.
        fragment.mTimeYMD = fragment.getFirstYMD();
        fragment.onRightDateSelect();
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    public void addHomeDialogStatusCallback(IHomeDialogStatusCallback callback) {
        mCallback = callback;
    }

    @Override
    public void updateVersion(UpdateEntity updateEntity) {
        String versionNumber = updateEntity.getVersionNumber();
        // Only a non-empty version greater than 1.0.9 shows the update dialog; any other answer
        // goes straight to the pop-up ad.
        if (!ZDataTool.isNullString(versionNumber) && compareVersion(versionNumber, "1.0.9") > 0) {
            AppUpdateDialog builder = new AppUpdateDialog(mActivity, updateEntity.getVersionNumber(),
                    updateEntity.getDescription(), updateEntity.getDownloadAddress(), updateEntity.getForcedUpdate() == 0);
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes the back key so the update dialog cannot be dismissed with it.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            builder.show();
        } else {
            showPopUpAds();
        }
    }

    @Override
    public void noForceUpdate() {
        showPopUpAds();
    }

    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                // A part that does not parse as a long falls back to lexicographic string
                // comparison; callers use only the sign of the result.
                c = Long.valueOf(sa).compareTo(Long.valueOf(sb));
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    @Override
    public void findPicture(FocusPictureEntity entity) {
        List<FocusPictureEntity.FindPictureEntity> findPictureEntityList = entity.getFindPictureEntity();
        // A null or empty list shows nothing; only the first entry's image and link are used.
        if (findPictureEntityList == null || findPictureEntityList.size() == 0) return;
//        图片地址
        String imageLink = findPictureEntityList.get(0).getImage();
//        链接地址
        String urlLink = findPictureEntityList.get(0).getLink();
        openFindPictureDialogActivity(imageLink, urlLink);
    }

    private void openFindPictureDialogActivity(String imageLink, String urlLink) {
        System.out.println("imageLink " + imageLink + " urlLink " + urlLink);
        // WindowAdsActivity receives the image and target link under the extras "imageLink" and
        // "urlLink".
        Intent intent = new Intent(mActivity, WindowAdsActivity.class);
        intent.putExtra("imageLink", imageLink);
        intent.putExtra("urlLink", urlLink);
        startActivity(intent);
    }
}
