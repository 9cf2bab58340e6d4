/*
 * Acts as a launch screen with no layout of its own. It first decides whether a night-mode prompt
 * is due, then waits AppConfig.ENTERAPPINTERVAL seconds on a background timer and moves on through
 * the main thread. A first launch goes to the guide page; later launches open MainActivity, adding
 * the showNightDialog extra when the check asked for it. The check must finish before the timer
 * fires, because skipActivity reads the flag it sets.
 */
package com.norvorix.vn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.config.AppConfig;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 闪屏页
 *
 */

public class SplashActivity extends BaseActivity {

    /**
     * Set only by checkDayNightMode and read in skipActivity; it stays false unless the evening
     * check asks for a prompt.
     */
    private boolean showNightDialog;

    private Disposable splashDisposable;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        checkDayNightMode();
        jumpSubAppHome();
    }

    @Override
    protected boolean isNeedContentView() {
        return false;
    }

    @Override
    protected int getStatusBarResource() {
        return R.color.color_f4f7fa;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * 白天黑夜模式检测
     */
    private void checkDayNightMode() {
        // Mode 1 is assumed when nothing is stored.
        int dayNightMode = ZSPTool.getInt("dayNightMode", 1);

        // 判断是否提醒过夜间模式
        int settingNightNotify = ZSPTool.getInt("settingNightNotify", 0);
        // Once settingNightNotify is 1, nothing is checked or reset and showNightDialog stays
        // false.
        if (settingNightNotify == 1) {
            return;
        }

        String curTimeString = ZTimeTool.getCurTimeString("yyyy-MM-dd");
        String nightStartTime = String.format("%s %s", curTimeString, "18:00:00");
        String dayStartTime = String.format("%s %s", curTimeString, "07:00:00");
        long nightStartTimeMills = ZTimeTool.string2Milliseconds(nightStartTime);
        long dayStartTimeMills = ZTimeTool.string2Milliseconds(dayStartTime);
        long currentTimeMills = ZTimeTool.getCurTimeMills();

        // 18点之后设置一次夜间模式
        boolean nightNotifyTime1 = ZSPTool.getBoolean("NightNotifyTime1", false);
        // Daytime is the half-open range from 07:00:00 to 18:00:00 today, so 06:30 and exactly
        // 18:00 both take the else branch. During the day NightNotifyTime1 is cleared so a later
        // evening check can fire again, and mode 2 is reset to 1.
        if (currentTimeMills >= dayStartTimeMills && currentTimeMills < nightStartTimeMills) {
            if (nightNotifyTime1) {
                ZSPTool.putBoolean("NightNotifyTime1", false);
            }
            if (dayNightMode == 2) {
                ZSPTool.putInt("dayNightMode", 1);
            }
        } else {
            if (dayNightMode == 1) {
                // Only mode 1 outside daytime asks VnHelp.blShowDialog, passing today's date and
                // the stored flag.
                showNightDialog = VnHelp.blShowDialog(curTimeString, nightNotifyTime1);
            }
        }
    }

    /**
     * 跳转至主页
     */
    private void jumpSubAppHome() {
        // Waits three seconds before leaving the splash screen; the subscription is kept and
        // disposed when the activity is destroyed.
        splashDisposable = Flowable.timer(AppConfig.ENTERAPPINTERVAL, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        skipActivity();
                    }
                });
    }

    /**
     * 跳转 Activity
     */
    private void skipActivity() {
        // Defaults to true, so a fresh install takes the guide branch. The flag is cleared before
        // navigating so the next launch opens MainActivity, and no night prompt is passed on that
        // first run.
        boolean isFirstInstall = ZSPTool.getBoolean("isFirstInstall", true);
        if (isFirstInstall) {
            ZSPTool.putBoolean("isFirstInstall", false);
            ZActivityTool.skipActivity(this, MainGuidePageActivity.class);
            finish();
        } else {

            if (showNightDialog) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showNightDialog", true);
                startActivity(intent);
            } else {
                ZActivityTool.skipActivity(this, MainActivity.class);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the pending timer from calling skipActivity after the activity is
        // destroyed.
        if (splashDisposable != null && !splashDisposable.isDisposed()) {
            splashDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initPresenter() {

    }


}
