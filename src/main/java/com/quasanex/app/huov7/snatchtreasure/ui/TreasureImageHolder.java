package com.quasanex.app.huov7.snatchtreasure.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.convenientbanner.holder.Holder;

/**
 * One page of a treasure's picture banner: the picture at the given address, filling the page.
 */
class TreasureImageHolder implements Holder<String> {
    /**
     * Made in createView and reused by updateUI, so createView has to run first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, String url) {
        // The mipmap is handed to GlideUtils as the default image.
        GlideUtils.loadImage(imageView, url, R.mipmap.default_icon_4);
    }
}
