/*
 * Hosts an image ad dialog in its own activity and closes when told to over EventBus. onCreate
 * sets the layout, reads imageLink and urlLink from the launching intent and shows ImageAdDialog
 * with them, then registers for events. A WindowAdsActivityEvent posted afterwards finishes the
 * activity on the main thread, and onDestroy unregisters. The locale comes from MultiLanguage in
 * attachBaseContext, and the back key-up is consumed.
 */
package com.norvorix.vn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.norvorix.vn.R;
import com.norvorix.vn.event.WindowAdsActivityEvent;
import com.norvorix.vn.ui.dialog.ImageAdDialog;
import com.github.jokar.multilanguages.library.MultiLanguage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WindowAdsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_window);
        getIntentData();
        // The check keeps a second register call from reaching EventBus, which rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void showImageAdDialog(String imageLink, String urlLink) {
        ImageAdDialog.newInstance(imageLink, urlLink).show(this);
    }

    private void getIntentData() {
        Intent paramsIntent = getIntent();
        if (paramsIntent == null) {
            return;
        }
        // Missing extras come back as null and are passed on to the dialog unchanged.
        String imageLink = paramsIntent.getStringExtra("imageLink");
        String urlLink = paramsIntent.getStringExtra("urlLink");
        showImageAdDialog(imageLink, urlLink);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(WindowAdsActivityEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Overwrites the incoming values with the base context's configuration so that the locale
        // applied in attachBaseContext is kept.
        if (overrideConfiguration != null) {
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguage.setLocal(newBase));
    }

    /**
     * Returning true for back marks the key-up as handled without calling the superclass, where
     * Activity normally runs its back handling; any other key returns false.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 当点击回退时，按键值为4
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
