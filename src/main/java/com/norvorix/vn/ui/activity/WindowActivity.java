/*
 * Shows the day or night notification-setting dialog inside its own activity, chosen by the "type"
 * extra: 0 or absent gives the day dialog, and any other value gives the night one. The activity
 * registers with EventBus and closes itself on a WindowActivityEvent. It applies MultiLanguage's
 * locale to its base context and consumes the back key on release.
 */
package com.norvorix.vn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.norvorix.vn.R;
import com.norvorix.vn.event.WindowActivityEvent;
import com.norvorix.vn.ui.dialog.SettingDayNotifyDialog;
import com.norvorix.vn.ui.dialog.SettingNightNotifyDialog;
import com.github.jokar.multilanguages.library.MultiLanguage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WindowActivity extends AppCompatActivity {
    private int mType;
    private final int mTypeDay = 0;
    private final int mTypeNight = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_window);
        getIntentData();
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        shoWhichDialog();
    }

    private void shoWhichDialog() {
        // Only mTypeDay selects the day dialog; every other value falls through to the night
        // dialog.
        if (mType == mTypeDay) {
            showDayDialog();
        } else {
            showNightDialog();
        }
    }

    private void showDayDialog() {
        SettingDayNotifyDialog dialog = SettingDayNotifyDialog.newInstance();
        if (dialog != null) {
            if (dialog.isVisible()) {
                dialog.dismiss();
            }
            dialog.show(this);
        }
    }

    private void showNightDialog() {
        SettingNightNotifyDialog dialog = SettingNightNotifyDialog.newInstance();
        if (dialog != null) {
            if (dialog.isVisible()) {
                dialog.dismiss();
            }
            dialog.show(this);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) return;
        // A missing extra defaults to 0, which selects the day dialog.
        mType = intent.getIntExtra("type", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(WindowActivityEvent event) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding and notifying the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Copies the base context's configuration into the override before it is applied.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguage.setLocal(newBase));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns true for BACK without calling super, so that key-up is consumed and the default
        // back handling does not run; other keys return false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
