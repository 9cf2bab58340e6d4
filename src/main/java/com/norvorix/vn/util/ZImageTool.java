/*
 * Forwards an image URL to Glide, which loads it asynchronously into the view and ties the request
 * to the given context's lifecycle.
 */
package com.norvorix.vn.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class ZImageTool {
    private static final ZImageTool INSTANCE = new ZImageTool();

    public static ZImageTool getInstance() {
        return INSTANCE;
    }

    public void display(Context context, ImageView imageView, String url) {
        // Skipped for a null context or view. A null url is passed to Glide as is.
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
