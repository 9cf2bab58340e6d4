/*
 * Shows one of three local HTML pages in a NoScrollWebView, choosing both the page and the toolbar
 * title from one integer extra read in initView. The screen has no presenter, so getPresenterArray
 * returns an empty array.
 */
package com.norvorix.vn.ui.activity;

import android.os.Bundle;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.ui.widget.NoScrollWebView;
import com.zdw.common.root.IMvpPresenter;

/**
 * About, privacy policy and rules-and-terms pages, opened from the MenuDialog footer with the
 * extra "type" (0 about, 1 privacy, 2 rules). The pages are local HTML files in the assets.
 */
public class HtmlAPPInfoActivity extends BaseActivity {

    private static final String ASSET_ROOT = "file:///android_asset/";

    private NoScrollWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html_app_info;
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
        webView = findViewById(R.id.web_view);
        // Without extras (or with an unknown type) the about page is shown.
        int type = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt falls back to 0 when the key is missing, so a bundle without "type" also
            // shows the about page.
            type = bundle.getInt("type", 0);
        }
        switch (type) {
            case 1:
                setUpTitle(getString(R.string.app_info_privacy_title));
                webView.loadUrl(ASSET_ROOT + "privacy.html");
                break;
            case 2:
                setUpTitle(getString(R.string.app_info_rules_title));
                webView.loadUrl(ASSET_ROOT + "rules.html");
                break;
            default:
                setUpTitle(getString(R.string.app_info_about_title));
                webView.loadUrl(ASSET_ROOT + "about.html");
                break;
        }
    }

}
