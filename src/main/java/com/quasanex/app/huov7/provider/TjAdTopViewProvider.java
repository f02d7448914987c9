/*
 * Shows a TjAdTop's images in a ConvenientBanner and controls its auto-turning. Two settings live
 * on the provider, not the holder: height, read when a holder is created, and looping, applied on
 * each bind and whenever setLooping is called. The banner field keeps the banner of the most
 * recent bind so setLooping can reach it; before any bind, setLooping only stores the flag.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.convenientbanner.ConvenientBanner;
import com.welvivex.views.convenientbanner.holder.Holder;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The home page's top banner: its images turn by themselves while looping is on (setLooping), and
 * a tap opens the image's ad. setHeight gives the banner its height in pixels.
 */
public class TjAdTopViewProvider extends ItemViewProvider<TjAdTop, TjAdTopViewProvider.ViewHolder> {
    private static final long TURN_DELAY = 4000L;

    /**
     * Pixels. At 0 (the default) or less, the height from item_tj_ad_top is kept. Set it before
     * holders are created, since existing ones keep their height.
     */
    private int height;
    private boolean looping = true;
    private ConvenientBanner<AdImage> banner;

    public void setHeight(int height) {
        this.height = height;
    }

    /** Starts or stops the turning of the banner on screen. */
    public void setLooping(boolean looping) {
        this.looping = looping;
        // No banner is bound yet, so the stored flag is applied by the next onBindViewHolder.
        if (banner == null) {
            return;
        }
        if (looping) {
            banner.startTurning(TURN_DELAY);
        } else {
            banner.stopTurning();
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_tj_ad_top, parent, false);
        if (height > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
        }
        return new ViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdTop item) {
        List<AdImage> images = item.getBannerList();
        banner = holder.convenientBanner;
        banner.setPageIndicator(new int[]{R.drawable.main_banner_default_indicator, R.drawable.main_banner_focus_indicator});
        // Dots are shown only for 2 or more images; a null list or a single image hides them.
        banner.setPointViewVisible(images != null && images.size() > 1);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.setPages(ImageHolder::new, images);
        // position indexes the images list passed to setPages, so each click opens the ad of the
        // page tapped.
        banner.setOnItemClickListener(position -> AdImageViewProvider.open(banner.getContext(), images.get(position)));
        // Reapplies the stored flag to this banner, so a banner bound after setLooping(false)
        // stays still.
        setLooping(looping);
    }

    /** One banner page: the ad's image. */
    static class ImageHolder implements Holder<AdImage> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        /**
         * Uses the imageView made by createView, so createView must have run first for this
         * holder.
         */
        @Override
        public void updateUI(Context context, int position, AdImage data) {
            GlideUtils.loadImage(imageView, data.getImage(), R.mipmap.default_icon_4);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ConvenientBanner<AdImage> convenientBanner;

        ViewHolder(View itemView) {
            super(itemView);
            convenientBanner = itemView.findViewById(R.id.convenientBanner);
        }
    }
}
