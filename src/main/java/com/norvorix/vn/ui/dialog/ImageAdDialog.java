/*
 * Shows an advert image in a 300 by 450 dp dialog fragment. The image URL is the stored base URL
 * plus the "imageLink" argument; tapping the image opens the "urlLink" argument through a view
 * intent, and the close icon dismisses the dialog. Create it through newInstance, because
 * loadImage and the click handler read those arguments. Every dismissal posts a
 * WindowAdsActivityEvent to the default EventBus.
 */
package com.norvorix.vn.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseDialogFragment;
import com.norvorix.vn.event.WindowAdsActivityEvent;
import com.norvorix.vn.libs.form.utils.DensityUtils;
import com.norvorix.vn.util.ZImageTool;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.glide.GlideApp;
import com.zdw.common.root.IMvpPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片弹窗
 */
public class ImageAdDialog extends BaseDialogFragment {

    @BindView(R.id.iv_full_ad)
    ImageView mImageView;

    /**
     * The arguments Bundle carries both links, so it must be set before the fragment's views are
     * created.
     */
    public static ImageAdDialog newInstance(String imageLink, String urlLink) {
        Bundle bundle = new Bundle();
        bundle.putString("imageLink", imageLink);
        bundle.putString("urlLink", urlLink);
        ImageAdDialog imageAdDialog = new ImageAdDialog();
        imageAdDialog.setArguments(bundle);
        return imageAdDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image_ad;
    }

    @Override
    protected void initView(View mFragmentView) {
        loadImage();
    }


    @Override
    protected int initWidth() {
        // Converts dp to pixels for the device; for example, at density 3.0, 300 dp is 900 px.
        return DensityUtils.dp2px(getContext(), 300);
    }

    @Override
    protected int initHeight() {
        return DensityUtils.dp2px(getContext(), 450);
    }

    @OnClick({R.id.iv_full_ad, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_full_ad:
                // Opens the ad's target link in whatever activity handles ACTION_VIEW, without
                // dismissing the dialog.
                Uri uri = Uri.parse(getArguments().getString("urlLink"));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }

    private void loadImage() {
        // The image link is appended to the base image URL as plain text.
        String mImageUrl = ZSPTool.getBaseImgUrl() + getArguments().getString("imageLink");
        ZImageTool.getInstance().display(getContext(), mImageView, mImageUrl);
        // The Glide request targets the same ImageView as the ZImageTool call above, applying a
        // center crop and then 3 px rounded corners.
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(),
                new RoundedCorners(3));
        GlideApp.with(getContext())
                .load(mImageUrl).apply(requestOptions).into(mImageView);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The event is posted on every dismissal, whether the close icon was tapped or the dialog
        // was closed some other way.
        EventBus.getDefault().post(new WindowAdsActivityEvent());
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // This dialog uses no presenters, so it returns an empty array.
        return new IMvpPresenter[0];
    }

}
