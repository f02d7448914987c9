/*
 * Shows a horizontal list of game media items, each as a thumbnail, and opens a detail screen when
 * one is tapped. onCreateViewHolder inflates a row, whose views ButterKnife binds through the
 * generated binding class. onBindViewHolder picks how to load the thumbnail from the item's type:
 * type 1 is a picture, type 2 is a video whose frame is shown with a play badge, and anything else
 * is loaded like a picture. The click handler reads the same list at the bound position. For
 * videos it asks for confirmation first when the device is not on Wi‑Fi.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.PlayVideoTipDialogUtil;
import com.welvivex.application.BaseApplication;

import java.util.ArrayList;

public class GameImageAdapter extends RecyclerView.Adapter<GameImageAdapter.ViewHolder> {
    private ArrayList<MediaResource> mediaList = new ArrayList<>();

    public GameImageAdapter(ArrayList<MediaResource> imgs) {
        // The caller's list replaces the initial empty list, so it may be null; getItemCount then
        // reports 0.
        mediaList = imgs;
    }

    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // The badge visibility is set in every branch, because recycled holders would otherwise
        // keep the badge from a previous item.
        if (mediaList.get(position).getType() == 1) {
            GlideUtils.loadImage(viewHolder.ivGameImg, mediaList.get(position).getUrl(), R.mipmap.default_icon_5);
            viewHolder.iv_video_type.setVisibility(View.GONE);
        } else if (mediaList.get(position).getType() == 2) {
            RequestManager requestManager = Glide.with(viewHolder.itemView.getContext());
            // Glide's frame option takes microseconds, so 50000L asks for the frame 0.05 s into
            // the video; placeholder and error both fall back to the same default icon.
            RequestOptions requestOptions = new RequestOptions()
                    .frame(50000L)
                    .centerCrop()
                    .placeholder(R.mipmap.default_icon_5)
                    .error(R.mipmap.default_icon_5);
            // The options are installed as the manager's defaults before load, so the following
            // load picks them up.
            requestManager.applyDefaultRequestOptions(requestOptions);
            requestManager.load(mediaList.get(position).getUrl()).into(viewHolder.ivGameImg);

            viewHolder.iv_video_type.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_video_type.setVisibility(View.GONE);
            // Any exception thrown while loading an item of unknown type is caught and ignored,
            // leaving the image as it was.
            try {
                GlideUtils.loadImage(viewHolder.ivGameImg, mediaList.get(position).getUrl(), R.mipmap.default_icon_5);
            } catch (Exception e) {
            }
        }

        // The listener captures the bound position and reads the list again at click time. The
        // detail screen always receives the whole list, the position and the value 1.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaList.get(position).getType() == 2) {
                    // On Wi‑Fi a video opens immediately; otherwise the tip dialog runs the same
                    // launch only from onConfirm.
                    if (BaseAppUtil.isWifiConnected(BaseApplication.getInstance())) {
                        GameMediaResourceDetailActivity.launchWithType(v.getContext(), mediaList, position, 1);
                    } else {
                        PlayVideoTipDialogUtil playVideoTipDialog = new PlayVideoTipDialogUtil();
                        playVideoTipDialog.show(v.getContext(), new PlayVideoTipDialogUtil.ButtonClickListener() {
                            @Override
                            public void onConfirm() {
                                GameMediaResourceDetailActivity.launchWithType(v.getContext(), mediaList, position, 1);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                } else {
                    GameMediaResourceDetailActivity.launchWithType(v.getContext(), mediaList, position, 1);
                }

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_game_image, viewGroup, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_game_img)
        ImageView ivGameImg;

        @BindView(R.id.iv_video_type)
        ImageView iv_video_type;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
