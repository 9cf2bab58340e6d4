/*
 * Debug settings screen that shows the stored API base address, lets the user pick a preset
 * address from a list or type one, and saves the choice under the key "TEST_API_SERVER_URL" before
 * exiting the app. It also offers buttons to open the language screen, toggle day/night mode and
 * clear the stored night-mode prompt state. initView fills the labels, then builds the preset
 * list, then the adapter and the item-click listener. All clicks go through onViewClicked,
 * dispatched by view id.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.entity.ServiceSettingEntity;
import com.norvorix.vn.ui.adapter.ServiceSettingAdapter;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;

/**
 * 调试用设置页面
 */
public class DebugSettingActivity extends BaseActivity {

    /**
     * Views are filled in by the generated DebugSettingActivity_ViewBinding, so they are null
     * until binding has run.
     */
    @BindView(R.id.rv_api)
    RecyclerView rvApi;
    @BindView(R.id.et_api)
    EditText etApi;
    @BindView(R.id.tv_api_current)
    TextView tvApiCurrent;
    @BindView(R.id.tv_night_mode)
    TextView tvDayNightMode;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_locale)
    TextView tvLocale;


    private ServiceSettingAdapter mApiAdapter;
    /**
     * Preset addresses; built by initData and handed to the adapter, so it must exist before
     * initApiList runs.
     */
    private ArrayList<ServiceSettingEntity> mApiList;
    /**
     * Prefix stripped from the shown and typed address and added back to typed input that lacks a
     * scheme.
     */
    private String topStr = "https://";

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initView() {
        setUpTitle("Debug配置");

        showView();
        showCurrent();
        // initData must run before initApiList, otherwise the adapter would be built from a null
        // list.
        initData();
        initApiList();
        initListener();

    }

    private void showView() {
        tvLocale.setText("语言设置");
        // A stored value of 1, or no stored value, counts as day mode, so the label offers the
        // switch to night mode; any other value offers the switch back.
        if (ZSPTool.getInt("dayNightMode", 1) == 1) {
            tvDayNightMode.setText("切换夜间模式");
        } else {
            tvDayNightMode.setText("切换正常模式");
        }
        String versionName = "1.0.9";
        tvVersionName.setText(String.format("版本号:\tv%s", versionName));
    }

    private void showCurrent() {
        String baseApiUrl = ZSPTool.getBaseApiUrl();
        tvApiCurrent.setText(String.format("当前Api地址:%s", baseApiUrl));
        etApi.setText(baseApiUrl.replace(topStr, ""));
    }

    private void initListener() {
        rvApi.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceSettingEntity entity = mApiAdapter.getItem(position);
                // Guards against a click position with no matching item.
                if (entity == null) return;

                String url = entity.getApi();

                // Entries with an empty address are ignored rather than saved.
                if (ZDataTool.isNullString(url)) return;

                saveServiceApi(url);


            }
        });
    }

    private void saveServiceApi(String url) {
        // Stores the address, then exits the app through ZActivityTool.AppExit.
        ZSPTool.putString("TEST_API_SERVER_URL", url);
        restartApp();
    }

    private void restartApp() {
        ZActivityTool.AppExit(this);
    }

    private void initData() {
        mApiList = new ArrayList<>();
        //添加Api地址
        mApiList.add(new ServiceSettingEntity("129", "http://192.168.1.129:9090/"));
        mApiList.add(new ServiceSettingEntity("alice", "http://192.168.1.115:8088/"));
        mApiList.add(new ServiceSettingEntity("bob", "http://192.168.1.108:9090/"));

        mApiList.add(new ServiceSettingEntity("线上测试", "http://203.0.113.4/"));
        mApiList.add(new ServiceSettingEntity("线上", "https://api.service.example/"));
    }

    private void initApiList() {

        // Vertical list of the presets; a click on a row saves that row's address at once.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvApi.setLayoutManager(manager);
        mApiAdapter = new ServiceSettingAdapter(mApiList);
        rvApi.setAdapter(mApiAdapter);


    }

    /**
     * 重置自动切换模式状态
     */
    private void resetAutoDayNightDialogStatus() {
        // Clears the stored notify time and sets the companion flag to false.
        ZSPTool.putString("NightNotifyTime", "");
        ZSPTool.putBoolean("NightNotifyTime1", false);
    }

    /**
     * One handler serves four views; the binding class wires each of them to call it with the
     * clicked view.
     */
    @OnClick({R.id.tv_locale, R.id.tv_night_mode, R.id.tv_api_sure,R.id.tv_resetNightDialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_locale:
                ZActivityTool.skipActivity(this, LanguageActivity.class);
                break;
            case R.id.tv_night_mode:
                ZUiUtils.changeDayNightMode(this, false);
                break;
            case R.id.tv_resetNightDialog:
                resetAutoDayNightDialogStatus();
                showMessage("已重置弹窗状态和次数");
                break;
            case R.id.tv_api_sure:
                String input = etApi.getText().toString().replace(topStr, "").trim();
                if (ZDataTool.isNullString(input)) {
                    showMessage("请输入服务器API地址");
                    return;
                }
                // An address typed or shown with "http://" keeps it; any other gets "https://".
                String url = input.startsWith("http://") ? input : topStr + input;
                if (!url.endsWith("/")) {
                    url = url + "/";
                }
                saveServiceApi(url);
                break;

        }
    }
}
