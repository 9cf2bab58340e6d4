/*
 * Builds a ViewPager of full-screen images from GUIDE_IMAGES and reveals a start button once the
 * user reaches the last page; tapping it replaces this screen with MainActivity. initView finds
 * the views, initPages builds and wires the pages, and openMain makes the switch.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.ui.adapter.MainGuidePageAdapter;
import com.norvorix.vn.util.ZActivityTool;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide, opened by SplashActivity on the first launch: a few full-screen pages, and a
 * start button on the last page that opens MainActivity.
 */
public class MainGuidePageActivity extends BaseActivity {

    /**
     * Drawable ids in page order. Adding or removing an entry changes the page count, and the
     * start button follows the new last index without other changes.
     */
    private static final int[] GUIDE_IMAGES = {
            R.drawable.guide_page_1,
            R.drawable.guide_page_2,
            R.drawable.guide_page_3
    };

    private ViewPager vpGuide;
    private TextView tvStart;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_guide_page;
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
        vpGuide = findViewById(R.id.vp_guide);
        tvStart = findViewById(R.id.tv_start);
        initPages();
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain();
            }
        });
    }

    /**
     * One ImageView per guide image; the start button shows only on the last page.
     */
    private void initPages() {
        List<View> views = new ArrayList<>();
        for (int res : GUIDE_IMAGES) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(res);
            views.add(imageView);
        }
        vpGuide.setAdapter(new MainGuidePageAdapter(views));
        // Index of the last page, which is 2 with three images; the listener below captures it.
        final int last = views.size() - 1;
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvStart.setVisibility(position == last ? View.VISIBLE : View.GONE);
            }
        });
        // The listener is added after the adapter and only reacts to later page changes, so the
        // starting state is set here: the button is visible at once only when there is a single
        // page (last is 0).
        tvStart.setVisibility(last == 0 ? View.VISIBLE : View.GONE);
    }

    private void openMain() {
        ZActivityTool.skipActivity(this, MainActivity.class);
        // Finishing removes the guide from the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }
}
