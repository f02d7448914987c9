package com.quasanex.app.huov7.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading into ImageViews through Glide; the placeholder shows while loading and stays when
 * the load fails or the url is empty.
 */
public class GlideUtils {

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
