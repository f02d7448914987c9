/*
 * Each page is a bare ImageView built in instantiateItem, added to the container and returned as
 * the pager's key; destroyItem takes it out again. Nothing is cached, so a page that leaves the
 * pager's window is rebuilt when it comes back.
 */
package com.quasanex.app.huov7.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quasanex.app.huov7.model.LaunchImageBean;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/**
 * The launch ad pages: one full-screen image each, from its address or else its local resource.
 * Tapping a page that has a link opens the link in the app's activity page.
 */
public class GuideAdapter extends PagerAdapter {
    private final List<LaunchImageBean> images;

    public GuideAdapter(List<LaunchImageBean> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page object, so identity is the whole
        // test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LaunchImageBean bean = images.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A non-empty address goes through GlideUtils with the local resource id given alongside
        // it.
        if (!TextUtils.isEmpty(bean.getImage())) {
            GlideUtils.loadImage(imageView, bean.getImage(), bean.getResId());
        } else if (bean.getResId() != 0) {
            imageView.setImageResource(bean.getResId());
        }
        // Only pages with a link get a listener, so a page without one does nothing on tap.
        if (!TextUtils.isEmpty(bean.getUrl())) {
            imageView.setOnClickListener(v -> HuodongWebActivity.start(v.getContext(), false, true, bean.getUrl(), "", null));
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView of instantiateItem; the object is the ImageView returned there.
        container.removeView((View) object);
    }
}
