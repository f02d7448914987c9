/*
 * The banner calls createView to build a page and updateUI to fill it; the ImageView kept from
 * createView is what updateUI loads into. FIT_XY stretches the image to the page without keeping
 * its aspect ratio.
 */
package com.quasanex.app.huov7.vip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.convenientbanner.holder.Holder;

/**
 * One page of a notice banner: the notice's image, filling the page.
 */
public class VipImageHolderView implements Holder<HuodongNoticeBean> {
    /**
     * Set by createView and reused by each later updateUI.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, HuodongNoticeBean data) {
        GlideUtils.loadImage(imageView, data.getImage(), R.mipmap.default_icon_4);
    }
}
