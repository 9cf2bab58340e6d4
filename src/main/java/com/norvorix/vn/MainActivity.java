/*
 * Runs a bottom-tab screen that swaps one of three fragments into fl_fragment and shows or hides a
 * "more" panel, and it listens to clock broadcasts so day/night changes open WindowActivity.
 * initView runs setup in a fixed order: base data, the night-dialog check, the time receiver,
 * hiding the debug button, choosing the page from the intent, and last the permission check. When
 * both storage and phone-state permissions are held, device identifiers go to DeviceInfoPresenter;
 * a stored "commitDevice" flag, written only on success, stops later sends. onNewIntent chooses
 * the page again, so relaunching this activity with "main_tag"/"tag" extras switches tabs.
 */
package com.norvorix.vn;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.base.BaseConsumer;
import com.norvorix.vn.callback.IHomeDialogStatusCallback;
import com.norvorix.vn.callback.IOnDayNightChangeListener;
import com.norvorix.vn.callback.IPermissionsListener;
import com.norvorix.vn.mvp.contract.DeviceInfoContract;
import com.norvorix.vn.mvp.model.DeviceInfoModel;
import com.norvorix.vn.mvp.presenter.DeviceInfoPresenter;
import com.norvorix.vn.receiver.TimeChangeReceiver;
import com.norvorix.vn.ui.activity.DreamlandActivity;
import com.norvorix.vn.ui.activity.PlayNewActivity;
import com.norvorix.vn.ui.activity.WindowActivity;
import com.norvorix.vn.ui.dialog.PermissionsDialog;
import com.norvorix.vn.ui.fragment.main.DetectingTheBallFragment;
import com.norvorix.vn.ui.fragment.main.LotteryHomeFragment;
import com.norvorix.vn.ui.fragment.main.StatisticsFragment;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDeviceTool;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZPermissionUtil;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.helper.VnHelp;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements four callbacks: presenter results, permission results, the home fragment's dialog
 * status, and day/night changes from the time receiver.
 */
public class MainActivity extends BaseActivity implements DeviceInfoContract.View, IPermissionsListener, IHomeDialogStatusCallback, IOnDayNightChangeListener {

    /**
     * These view fields are filled and later cleared by MainActivity_ViewBinding, so they are null
     * before binding and after unbind.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll_main1)
    LinearLayout llMain1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll_main2)
    LinearLayout llMain2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll_main3)
    LinearLayout llMain3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.ll_main4)
    LinearLayout llMain4;
    @BindView(R.id.ll_more_container)
    LinearLayout llMoreContainer;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.radio_container)
    RadioGroup radioContainer;
    @BindView(R.id.btn_debug)
    FloatingActionButton btnDegug;


    /**
     * Created in initPresenter and reports back through commitDeviceSuccess, because this activity
     * is passed as its view.
     */
    private DeviceInfoPresenter mDeviceInfoPresenter;
    /**
     * The value is read by select1() when the home fragment is built. It is set from the "tag"
     * extra of the starting intent and of onNewIntent, and reset to 0 only when tab 1 is tapped.
     */
    private int mTag; //0:开奖 1:vietlot
    /**
     * Stays null until the home tab is first shown, and each select1 call replaces it with a new
     * instance; onBottomClick uses the current one to close its dialog.
     */
    private LotteryHomeFragment mHomeFragment;
    private TimeChangeReceiver timeChangeReceiver;
    /**
     * Passed to each new LotteryHomeFragment, so only the first home fragment gets false and every
     * later one gets true.
     */
    private Boolean isHomeTabLoadedOnce=false;


    @Override
    protected void initPresenter() {
        // The presenter holds this activity as its view, so its results arrive in
        // commitDeviceSuccess.
        mDeviceInfoPresenter = new DeviceInfoPresenter(new DeviceInfoModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Reads the field that initPresenter assigns, so if it is called before initPresenter the
        // array holds null.
        return new IMvpPresenter[]{mDeviceInfoPresenter};
    }

    @Override
    protected void initView() {
        VnHelp.initBaseData(this);
        // Runs before the page is chosen, so a launch with showNightDialog true starts
        // WindowActivity (type 1) during setup.
        getIntentData();
        registerTimeReceiver();
        /**
         * 获取dpi测试
         */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The density is only written to the log; nothing else reads it.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        ZLog.e("zdw", "dpi=" + density);

        initListener();
        showView();
        // The starting intent picks the page as onNewIntent does; with no extras it is home.
        resetPage(getIntent());
        // Runs last, so any permission prompt and the device commit come after the first page is
        // shown.
        requestPre();

    }

    /**
     * Reads only "showNightDialog"; a missing extra counts as false and changes nothing.
     */
    private void getIntentData(){
        Intent intent = getIntent();
        if (intent==null){
            return;
        }
        boolean showDialog = intent.getBooleanExtra("showNightDialog", false);
        if (showDialog){
            switchNightMode();
        }
    }

    /**
     * Registers for minute ticks and time or time-zone changes; the receiver reaches
     * switchDayMode/switchNightMode through the listener set to this activity, and onDestroy
     * unregisters it.
     */
    private void registerTimeReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeChangeReceiver = new TimeChangeReceiver();
        timeChangeReceiver.setIOnDayNightChangeListener(this);
        registerReceiver(timeChangeReceiver, intentFilter);
    }

    private void initListener() {

    }

    private void showView() {
        //隐藏debug按钮
        btnDegug.hide();
    }

    /**
     * Checks both permissions; if either is missing, both are requested and the result arrives in
     * onPermissionsSuccess or onPermissionsFail, otherwise the device info is sent at once.
     */
    private void requestPre() {
        boolean isStorageGran = ZPermissionUtil.getInstance().isPermissions(MainActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean isPhoneGran = ZPermissionUtil.getInstance().isPermissions(MainActivity.this,
                Manifest.permission.READ_PHONE_STATE);
        if (!(isStorageGran && isPhoneGran)) {
            ZPermissionUtil.getInstance().requestPermissions(this, this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ,Manifest.permission.READ_PHONE_STATE);
        } else {
            commitDeviceInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * An intent delivered to this running instance, such as the one built for the vietlott entry,
     * picks the page again; setIntent is not called, so getIntent() still returns the starting
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        resetPage(intent);
    }

    /**
     * "main_tag" picks the tab: 0 or missing gives home, 1 gives statistics, any other value
     * (including negatives) gives ball detection. "tag" is stored before select1 reads it, so
     * main_tag 0 with tag 1 builds the home fragment with mTag 1.
     */
    private void resetPage(Intent intent) {
        int tag = intent.getIntExtra("main_tag", 0);
        mTag = intent.getIntExtra("tag", 0);
        if (tag == 0) {
            select1();
        } else if (tag == 1) {
            select2();
        } else {
            select3();
        }
    }

    /**
     * Returns at once once the flag is stored; otherwise each call tries again until a success
     * stores it.
     */
    private void commitDeviceInfo() {
        boolean isSubmit = ZSPTool.getBoolean("commitDevice");
        if (isSubmit) {
            return;
        }
        // Only the constant 1 is emitted on the io scheduler; observeOn moves delivery to the main
        // thread, so the IMEI reads and the presenter call in onNext run on the main thread.
        Flowable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        String imei1 = ZDeviceTool.getIMEI(MainActivity.this,0);
                        String imei2 = ZDeviceTool.getIMEI(MainActivity.this,1);
                        String deviceModel = Build.MODEL;
                        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
                        String deviceToken = ZSPTool.getString("deviceToken");
                        // Without a stored device token nothing is sent and the flag stays false,
                        // so the next launch or permission success retries.
                        if (ZDataTool.isNullString(deviceToken)) {
                            return;
                        }
                        // The two IMEI values are joined with a comma into one string, e.g. "A,B".
                        mDeviceInfoPresenter.commitDevice(deviceToken, String.format("%s,%s", imei1,imei2), deviceModel, osVersion, "1.0.9");
                    }
                });
    }

    @Override
    public void commitDeviceSuccess() {
        ZLog.e("zdw", "提交设备信息成功");
        // Written only after the presenter reports success, so a failed send leaves
        // commitDeviceInfo free to try again.
        ZSPTool.putBoolean("commitDevice", true);
    }

    /**
     * Tabs 1–3 replace the fragment and mark one tab selected; tab 4 only shows or hides the more
     * panel and leaves the selection as it is.
     */
    @OnClick({R.id.ll_main1, R.id.ll_main2, R.id.ll_main3, R.id.ll_main4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main1:
                // Reset so a manual tap on tab 1 builds home with the default 0, not with a "tag"
                // left by an earlier intent.
                mTag = 0;
                select1();
                break;
            case R.id.ll_main2:
                select2();
                break;
            case R.id.ll_main3:
                select3();
                break;
            case R.id.ll_main4:
                select4();
                break;
        }
    }


    /**
     * The panel is hidden after any of the three entries; vietlott does not switch fragments
     * directly but relaunches this activity so resetPage does it.
     */
    @OnClick({R.id.ll_dream, R.id.ll_play, R.id.ll_vietlott})
    public void onMoreClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dream:
                ZActivityTool.skipActivity(MainActivity.this, DreamlandActivity.class);
                break;
            case R.id.ll_play:
                ZActivityTool.skipActivity(MainActivity.this, PlayNewActivity.class);
                break;
            case R.id.ll_vietlott:
                // Carries main_tag 0 and tag 1, so resetPage shows the home tab with mTag 1.
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                //0切到开奖主页  1切到vietlot选单主页
                intent.putExtra("main_tag", 0);
                intent.putExtra("tag", 1);
                startActivity(intent);
                // Zero animations make the relaunch look like an in-place switch.
                overridePendingTransition(0, 0);
                break;
        }
        llMoreContainer.setVisibility(View.GONE);
    }

    /**
     * view_bottom is visible only between showDialog and hideDialog; tapping it restores the
     * divider and asks the current home fragment to close its dialog.
     */
    @OnClick(R.id.view_bottom)
    public void onBottomClick() {
        hideDialog();
        if(null!=mHomeFragment){
            mHomeFragment.dialogGone();
        }
    }

    /**
     * Both permissions granted after the request, so the device info can be sent.
     */
    @Override
    public void onPermissionsSuccess() {
        commitDeviceInfo();
    }

    /**
     * Any refusal shows PermissionsDialog, and the device info is not sent in that run.
     */
    @Override
    public void onPermissionsFail() {
        PermissionsDialog.newInstance().show(this);
    }

    /**
     * Each tab method sets the inherited mSelectPos and marks exactly one of the four tab layouts
     * selected.
     */
    private void select1() {
        mSelectPos = 0;
        llMain1.setSelected(true);
        llMain2.setSelected(false);
        llMain3.setSelected(false);
        llMain4.setSelected(false);
        if (mHomeFragment == null) {
            mHomeFragment = null;
        }
        // A new fragment is built on every call rather than reusing mHomeFragment, with the
        // current mTag and whether home was shown before; registering this activity routes its
        // dialog state to showDialog/hideDialog.
        mHomeFragment = LotteryHomeFragment.newInstance(mTag, isHomeTabLoadedOnce);
        mHomeFragment.addHomeDialogStatusCallback(this);
        ZFragmentTool.showFragment(MainActivity.this, mHomeFragment, R.id.fl_fragment);

        // Set only after the first build, so that first fragment alone received false.
        if(!isHomeTabLoadedOnce){
            isHomeTabLoadedOnce = true;
        }
    }

    /**
     * Builds a new StatisticsFragment on every call.
     */
    private void select2() {
        mSelectPos = 3;
        llMain1.setSelected(false);
        llMain2.setSelected(true);
        llMain3.setSelected(false);
        llMain4.setSelected(false);

        ZFragmentTool.showFragment(MainActivity.this, StatisticsFragment.newInstance(), R.id.fl_fragment);
    }

    /**
     * Builds a new DetectingTheBallFragment on every call.
     */
    private void select3() {
        mSelectPos = 1;
        llMain1.setSelected(false);
        llMain2.setSelected(false);
        llMain3.setSelected(true);
        llMain4.setSelected(false);
        ZFragmentTool.showFragment(MainActivity.this, DetectingTheBallFragment.newInstance(), R.id.fl_fragment);
    }

    /**
     * Only VISIBLE counts as shown; GONE or INVISIBLE both turn into VISIBLE.
     */
    private void select4() {
        if (llMoreContainer.getVisibility() == View.VISIBLE) {
            llMoreContainer.setVisibility(View.GONE);
        } else {
            llMoreContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called through the callback registered in select1; hides the divider and shows the tappable
     * overlay, and hideDialog reverses both.
     */
    @Override
    public void showDialog() {
        viewLine.setVisibility(View.GONE);
        viewBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDialog() {
        viewLine.setVisibility(View.VISIBLE);
        viewBottom.setVisibility(View.GONE);
    }

    /**
     * Both modes open WindowActivity and differ only in the "type" extra: 0 here, 1 for night.
     */
    @Override
    public void switchDayMode() {
        Intent intent = new Intent(this, WindowActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    public void switchNightMode() {
        Intent intent = new Intent(this, WindowActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Non-null whenever initView ran, since it always registers the receiver.
        if (timeChangeReceiver!=null){
            unregisterReceiver(timeChangeReceiver);
        }

    }
}
