/*
 * Settings screen that loads stored preferences into seven switches and three labels, then writes
 * each switch change back under the same keys. initView attaches the change listener before
 * loading stored values. The flags isSetOver and enableChangeNight therefore hold back side
 * effects until the related switches are set. The region is chosen in SettingAddressActivity and
 * comes back as an AddressSelectedEvent on the main thread, which updates the label and the stored
 * regionCode. The screen registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.norvorix.vn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.event.AddressSelectedEvent;
import com.norvorix.vn.event.ShockBellEvent;
import com.norvorix.vn.ui.widget.SwitchButton;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZAppTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
import com.norvorix.vn.util.language.LocalManageUtil;
import com.zdw.common.root.IMvpPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 *     设置
 * </p>
 */
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_north)
    SwitchButton switchNorth;
    @BindView(R.id.switch_central)
    SwitchButton switchCentral;
    @BindView(R.id.switch_southern)
    SwitchButton switchSouthern;
    @BindView(R.id.switch_shock)
    SwitchButton switchShock;
    @BindView(R.id.switch_bell)
    SwitchButton switchBell;
    @BindView(R.id.switch_night)
    SwitchButton switchNight;
    @BindView(R.id.switch_night_notify)
    SwitchButton switchNightNotify;
    @BindView(R.id.tv_province_southern)
    TextView tvProvinceSouthern;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Becomes true at the end of initBellAndShock. Until then, shock and bell changes are stored,
     * but no ShockBellEvent is posted.
     */
    private boolean isSetOver;
    /**
     * Becomes true only after the night switch has been set from storage, so setting it there
     * cannot change the day/night mode.
     */
    private boolean enableChangeNight;
    /**
     * Current region code, taken from storage, replaced by getAddress, and passed to the address
     * screen.
     */
    private int mRegionCode;
    private int mTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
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
        mSelectPos = 7;
        String title = getString(R.string.setting_title);
        setUpTitle(title);
        initVersion();
        // The listener is attached before the switches are loaded, so loading them may reach
        // onCheckedChanged; the two flags limit what that can trigger.
        initListener();
        initProvince();
        initBellAndShock();
        initNotifyStatus();
        initNightStatus();
        showLanguage();
    }

    /**
     * 设置版本号
     * */
    private void initVersion() {
        String versionName = ZAppTool.getAppVersionName(this);
        tvVersion.setText(versionName);
    }

    /**
     * 显示语言
     * */
    private void showLanguage() {
        // Code 2 shows the Chinese label, 3 the English one; every other code the Vietnamese one.
        int language = LocalManageUtil.getRealLanguageCode(this);
        if (language == 2) {
            String cn = ZUiUtils.getString(mContext, R.string.language_cn);
            tvLanguage.setText(cn);
        } else if (language == 3) {
            String en = ZUiUtils.getString(mContext, R.string.language_name_en);
            tvLanguage.setText(en);
        } else {
            String vn = ZUiUtils.getString(mContext, R.string.language_vn);
            tvLanguage.setText(vn);
        }
    }

    /**
     * 设置黑夜和白天
     * */
    private void initNightStatus() {
        // A stored mode of 2 turns the switch on; the default 1 or any other value leaves it off.
        int mode = ZSPTool.getInt("dayNightMode", 1);
        switchNight.setChecked(mode == 2);
        int notifyStatus = ZSPTool.getInt("settingNightNotify", 0);
        // The stored value is inverted: 0, the default, means night notifications stay on, so the
        // switch is checked, and 1 unchecks it.
        switchNightNotify.setChecked(notifyStatus == 0);
        enableChangeNight = true;
    }

    /**
     * 设置是否显示
     * */
    private void initNotifyStatus() {
        // Each region switch defaults to on when nothing is stored.
        boolean status = ZSPTool.getBoolean("notify_xsmb", true);
        switchNorth.setChecked(status);
        status = ZSPTool.getBoolean("notify_xsmn", true);
        switchSouthern.setChecked(status);
        status = ZSPTool.getBoolean("notify_xsmt", true);
        switchCentral.setChecked(status);
    }

    /**
     * 设置铃响和震动
     * */
    private void initBellAndShock() {
        boolean status = ZSPTool.getBoolean("voice", true);
        switchBell.setChecked(status);
        status = ZSPTool.getBoolean("shock", true);
        switchShock.setChecked(status);
        isSetOver = true;
    }

    /**
     * 初始化省份
     * */
    private void initProvince() {
        // Uses a fixed default code when none is stored. If the helper gives no name for the code,
        // the north label is shown instead.
        mRegionCode = ZSPTool.getInt("regionCode", 200003);
        String province = VnHelp.getProvince(mRegionCode);
        if (!ZDataTool.isNullString(province)) {
            tvProvinceSouthern.setText(province);
        } else {
            String defaultVal = ZUiUtils.getString(mContext, R.string.north);
            tvProvinceSouthern.setText(defaultVal);
        }
    }

    private void initListener() {
        switchNorth.setOnCheckedChangeListener(this);
        switchCentral.setOnCheckedChangeListener(this);
        switchSouthern.setOnCheckedChangeListener(this);
        switchShock.setOnCheckedChangeListener(this);
        switchBell.setOnCheckedChangeListener(this);
        switchNight.setOnCheckedChangeListener(this);
        switchNightNotify.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.ll_address_southern, R.id.ll_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address_southern:
                //选择地址
                mTag = 1;
                Intent intent = new Intent(this, SettingAddressActivity.class);
                // The current code goes along as the "regionCode" extra. The user's choice comes
                // back through getAddress, not as an activity result.
                intent.putExtra("regionCode", mRegionCode);
                startActivity(intent);
                break;
            case R.id.ll_language:
                ZActivityTool.skipActivity(this, LanguageActivity.class);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_north:
                ZSPTool.putBoolean("notify_xsmb", isChecked);
                break;
            case R.id.switch_central:
                ZSPTool.putBoolean("notify_xsmt", isChecked);
                break;
            case R.id.switch_southern:
                ZSPTool.putBoolean("notify_xsmn", isChecked);
                break;
            case R.id.switch_shock:
                ZSPTool.putBoolean("shock", isChecked);
                // Reads the stored bell value so the event carries both settings. For example,
                // turning shock off while bell is on posts (false, true).
                if (isSetOver) {
                    boolean bell = ZSPTool.getBoolean("voice");
                    EventBus.getDefault().post(new ShockBellEvent(isChecked, bell));
                }
                break;
            case R.id.switch_bell:
                ZSPTool.putBoolean("voice", isChecked);
                // Same pattern as shock, with the stored shock value first and the new bell value
                // second.
                if (isSetOver) {
                    boolean shock = ZSPTool.getBoolean("shock");
                    EventBus.getDefault().post(new ShockBellEvent(shock, isChecked));
                }
                break;
            case R.id.switch_night:
                // Skipped while initNightStatus is still setting the switch from storage.
                if (enableChangeNight) {
                    ZUiUtils.changeDayNightMode(this, true);
                }
                break;
            case R.id.switch_night_notify:
                if (!isChecked) {
                    //夜间关闭通知
                    ZSPTool.putInt("settingNightNotify", 1);
                } else {
                    //夜间开启通知
                    ZSPTool.putInt("settingNightNotify", 0);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddress(AddressSelectedEvent event) {
        String name = event.name;
        if (ZDataTool.isNullString(name)) {
            return;
        }
        tvProvinceSouthern.setText(name);
        mRegionCode = event.id;
        ZSPTool.putInt("regionCode", event.id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so address events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
