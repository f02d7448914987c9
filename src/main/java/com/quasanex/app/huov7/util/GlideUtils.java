package com.quasanex.app.huov7.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

/**
 * Image loading into ImageViews through Glide. The placeholder (a drawable or color resource)
 * shows while loading and stays when the load fails or the url is empty. Loads into a view of a
 * finished activity are skipped.
 */
public class GlideUtils {

    public static void loadImage(ImageView imageView, String url) {
        if (canLoad(imageView)) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        if (canLoad(imageView)) {
            withPlaceholder(Glide.with(imageView).load(url), placeholder).into(imageView);
        }
    }

    /**
     * Loads at the given pixel size instead of the view's; Integer.MIN_VALUE
     * (Target.SIZE_ORIGINAL) keeps the image's own size.
     */
    public static void loadImage(ImageView imageView, String url, int placeholder, int width, int height) {
        if (canLoad(imageView)) {
            // The image is decoded at this size rather than at the size measured from the view.
            withPlaceholder(Glide.with(imageView).load(url), placeholder).override(width, height).into(imageView);
        }
    }

    /** Shows an app resource (a mipmap or drawable). */
    public static void loadImage(ImageView imageView, int resId) {
        if (canLoad(imageView)) {
            Glide.with(imageView).load(resId).into(imageView);
        }
    }

    public static void loadImage(ImageView imageView, File file) {
        if (canLoad(imageView)) {
            Glide.with(imageView).load(file).into(imageView);
        }
    }

    /** Crops the image to the view and rounds its corners by radiusDp. */
    public static void loadRoundImage(ImageView imageView, String url, int placeholder, float radiusDp) {
        if (canLoad(imageView)) {
            // Converts dp to pixels: 8 dp at density 3 gives 24 px. The radius is at least 1
            // because RoundedCorners rejects a radius of 0.
            int radius = Math.max(1, Math.round(radiusDp * imageView.getResources().getDisplayMetrics().density));
            // CenterCrop runs first, so the corners are rounded on the cropped image and sit at
            // the view's edges.
            withPlaceholder(Glide.with(imageView).load(url), placeholder)
                    .transform(new CenterCrop(), new RoundedCorners(radius))
                    .into(imageView);
        }
    }

    private static <T> RequestBuilder<T> withPlaceholder(RequestBuilder<T> request, int placeholder) {
        // One resource serves three states: placeholder while loading, error on failure, and
        // fallback for a null url.
        return request.placeholder(placeholder).error(placeholder).fallback(placeholder);
    }

    /** False for a view whose activity is finishing or gone, where Glide may not start a load. */
    private static boolean canLoad(ImageView imageView) {
        if (imageView == null) {
            return false;
        }
        Context context = imageView.getContext();
        // A view inflated with a themed context holds a ContextWrapper around the activity, and
        // unwrapping reaches it. The application context is never an Activity, so it allows the
        // load.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide.with throws for a destroyed activity, so such loads are dropped here instead.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
