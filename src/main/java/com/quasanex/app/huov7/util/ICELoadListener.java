package com.quasanex.app.huov7.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target for a bitmap load that reports only its end: onLoadFinal with the bitmap, or
 * onLoadError when the load fails.
 */
public abstract class ICELoadListener extends CustomTarget<Bitmap> {

    public abstract void onLoadError();

    public abstract void onLoadFinal(@Nullable Bitmap bitmap);

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        onLoadFinal(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        onLoadError();
    }

    /**
     * Nothing is released here. A bitmap passed to onLoadFinal belongs to Glide, and users must
     * stop drawing it once Glide clears this target.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
