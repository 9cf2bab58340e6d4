/*
 * Lists three languages as clickable rows, each with a check icon, and switches the app language
 * when a different row is tapped. initView marks the current language through showChecked. onClick
 * maps the row id to a LocalManageUtil code and hands it to selectLanguage. selectLanguage stores
 * the code and, only on a real change, applies it to the application context and restarts
 * MainActivity in a fresh task.
 */
package com.norvorix.vn.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.github.jokar.multilanguages.library.MultiLanguage;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.util.language.LocalManageUtil;
import com.zdw.common.root.IMvpPresenter;

/**
 * Language choice: Vietnamese (1), Chinese (2) or English (3). The language in use is checked. A
 * new choice is stored, applied to the application, and the app restarts at MainActivity so every
 * screen is built again in that language.
 */
public class LanguageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivVi;
    private ImageView ivCn;
    private ImageView ivEn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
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
        setUpTitle(getString(R.string.language_title));
        ivVi = findViewById(R.id.iv_language_vi);
        ivCn = findViewById(R.id.iv_language_cn);
        ivEn = findViewById(R.id.iv_language_en);
        findViewById(R.id.ll_language_vi).setOnClickListener(this);
        findViewById(R.id.ll_language_cn).setOnClickListener(this);
        findViewById(R.id.ll_language_en).setOnClickListener(this);
        showChecked(LocalManageUtil.getRealLanguageCode(this));
    }

    /**
     * Sets each icon to the checked or unchecked drawable by comparing its language with code;
     * exactly one row is checked when code is one of the three constants, and none otherwise.
     */
    private void showChecked(int code) {
        ivVi.setImageResource(code == LocalManageUtil.LANGUAGE_VI ? R.drawable.gouxuan_check : R.drawable.gouxuan_nom);
        ivCn.setImageResource(code == LocalManageUtil.LANGUAGE_ZH ? R.drawable.gouxuan_check : R.drawable.gouxuan_nom);
        ivEn.setImageResource(code == LocalManageUtil.LANGUAGE_EN ? R.drawable.gouxuan_check : R.drawable.gouxuan_nom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_language_vi:
                selectLanguage(LocalManageUtil.LANGUAGE_VI);
                break;
            case R.id.ll_language_cn:
                selectLanguage(LocalManageUtil.LANGUAGE_ZH);
                break;
            case R.id.ll_language_en:
                selectLanguage(LocalManageUtil.LANGUAGE_EN);
                break;
        }
    }

    /**
     * The pick is always stored; picking the language already in use then just closes the screen.
     */
    private void selectLanguage(int code) {
        // Compared before the save, so the result reflects the language in use before this tap.
        boolean changed = code != LocalManageUtil.getRealLanguageCode(this);
        LocalManageUtil.saveSelectLanguage(this, code);
        if (!changed) {
            finish();
            return;
        }
        // Moves the check mark to the new choice before the restart.
        showChecked(code);
        // Applies the stored language to the application context before MainActivity is started
        // again.
        MultiLanguage.setApplicationLanguage(getApplicationContext());
        // Clearing the task drops the screens still showing the old language.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
