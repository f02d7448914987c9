package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.HuodongWebActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * An ad image row of the home list. A tap opens the ad (see open).
 */
public class AdImageViewProvider extends ItemViewProvider<AdImage, AdImageViewProvider.ViewHolder> {

    /**
     * Inflated without attaching, so the list adds the row itself.
     */
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_ad_image, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AdImage ad) {
        GlideUtils.loadImage(holder.ivAdImage, ad.getImage(), R.mipmap.default_icon_4);
        // The listener is set on every bind because holders are recycled and must not keep an
        // earlier ad.
        holder.itemView.setOnClickListener(v -> open(v.getContext(), ad));
    }

    /**
     * Opens an ad: an activity (type "100") or an ad without a game at its link, else the game's
     * detail page.
     */
    static void open(Context context, AdImage ad) {
        // An empty game id falls back to the link, whatever the type. An ad with neither a game id
        // nor a link does nothing on tap.
        if ("100".equals(ad.getType()) || TextUtils.isEmpty(ad.getGameid())) {
            if (!TextUtils.isEmpty(ad.getUrl())) {
                // a web address of its own, in the app's activity page
                HuodongWebActivity.start(context, false, true, ad.getUrl(), "", null);
            }
            return;
        }
        // Only reached when the type is not "100" and a game id is present.
        GameDetailActivity.start(context, ad.getGameid());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAdImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivAdImage = itemView.findViewById(R.id.iv_ad_image);
        }
    }
}
