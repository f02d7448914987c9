/*
 * Binds upcoming game trailers into cards with a cover, first release time, prebook count and a
 * reservation button. onBindViewHolder reads the NewGameTrailerDataBean at the position and sizes
 * the card and its 16:9 video container from the screen width. It styles the button by the bean's
 * reservation flag. A card tap pauses the shared video player before opening the game detail
 * screen. A button tap posts a GameRemindEvent on the default EventBus instead of calling back
 * into the adapter.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.GameRemindEvent;
import com.quasanex.app.huov7.model.NewGameTrailerDataBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewGameTrailerAdapterV2 extends RecyclerView.Adapter<NewGameTrailerAdapterV2.ViewHolder>{

    List<NewGameTrailerDataBean> trailers;
    public NewGameTrailerAdapterV2(List<NewGameTrailerDataBean> trailers){
        this.trailers = trailers;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final NewGameTrailerDataBean trailer = trailers.get(position);
        String coverUrl = trailer.getVideo().getVideoCoverImage();
        // A null cover URL skips the load entirely, while an empty one is still passed to
        // GlideUtils.
        if (coverUrl != null) {
            GlideUtils.loadImage(holder.iv_cover, coverUrl, R.mipmap.default_icon_3);
        }

        // Only a value of exactly 1 shows the play button, and any other value hides it.
        if(trailer.is_video() == 1){
            holder.center_start.setVisibility(View.VISIBLE);
        } else{
            holder.center_start.setVisibility(View.GONE);
        }
        // 设置卡片宽度
        final Context context = holder.itemView.getContext();
        final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 48.0F);
        holder.itemView.setLayoutParams(layoutParams);

        // Issue time is in seconds and is turned into milliseconds for Date, so 90 s becomes 90000
        // ms. The 1000L keeps the product in long arithmetic, and the pattern formats in the
        // device's default time zone and locale.
        String platformissueTime = (new SimpleDateFormat("MM月dd日 HH:mm")).format(new Date(trailer.getPlatformIssueTime() * 1000L));
        holder.tv_first_publish_time.setText(platformissueTime + "首发");

        GlideUtils.loadRoundImage(holder.iv_game_icon, trailer.getIcon(), R.mipmap.default_icon_2, 5.0F);
        holder.tv_game_name.setText(trailer.getName());
        holder.tv_reservation_count.setText(CommonUtil.formatCount(trailer.getPrebookCount()) + "人已预约");

        // 预约按钮设置
        final Context mContext = holder.itemView.getContext();
        // A reserved trailer gets grey "已预约" (reserved) text on remind_bt_bg. Otherwise the button
        // shows white "预约" (reserve) text on the reservation image.
        if (trailer.isReservation() == true) {
            holder.tv_reservation.setTextColor(mContext.getResources().getColor(R.color.text_lowgray));
            holder.tv_reservation.setText("已预约");
            holder.tv_reservation.setBackground(mContext.getResources().getDrawable(R.drawable.remind_bt_bg));
        } else {
            holder.tv_reservation.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_reservation.setText("预约");
            holder.tv_reservation.setBackground(mContext.getResources().getDrawable(R.mipmap.newgame_trailer_reservation_bt));

        }
        // 视频容器尺寸：高度16:9
        int videoContainerWidth = BaseAppUtil.getScreenWidth(holder.itemView.getContext()) - BaseAppUtil.dpToPx(holder.itemView.getContext(), 48.0F);
        // The cast requires the video container's layout params to be RelativeLayout params,
        // meaning its parent is a RelativeLayout; otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) holder.fl_video_container.getLayoutParams();
        videoLayoutParams.width = videoContainerWidth;
        // Height is the width times 9 over 16 in integer division, so a width of 1000 px gives a
        // height of 562.
        videoLayoutParams.height = videoContainerWidth * 9 / 16;
        holder.fl_video_container.setLayoutParams(videoLayoutParams);


        // 点击事件绑定
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused through VideoViewManager before the detail screen opens. That
                // screen receives the id as a string, true, and the issue time in milliseconds.
                VideoViewManager.instance().pause();
                GameDetailActivity.startWithTrailer(v.getContext(), String.valueOf(trailer.getId()), true, trailer.getPlatformIssueTime() * 1000L);
            }
        });

        holder.tv_reservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the trailer and both text views, so whichever subscriber
                // handles it can update the button and the count. The adapter itself changes
                // nothing on this click.
                EventBus.getDefault().post(new GameRemindEvent(trailer, holder.tv_reservation, holder.tv_reservation_count));
            }
        });

        // The bound position is kept on the holder, which the item view's tag returns.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return trailers.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_home_newgame_trailer, viewGroup, false);
        return new ViewHolder(view);
    }

    public interface OnVideoPlayListener {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int position;
        @BindView(R.id.fl_video_container) FrameLayout fl_video_container;
        @BindView(R.id.iv_cover) ImageView iv_cover;
        @BindView(com.jisheng.yxq.R.id.center_start) ImageView center_start;
        @BindView(R.id.iv_game_icon) ImageView iv_game_icon;
        @BindView(com.jisheng.yxq.R.id.tv_game_name) TextView tv_game_name;
        @BindView(com.jisheng.yxq.R.id.tv_first_publish_time) TextView tv_first_publish_time;
        @BindView(R.id.tv_reservation_count) TextView tv_reservation_count;
        @BindView(com.jisheng.yxq.R.id.tv_reservation) TextView tv_reservation;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }

        public FrameLayout getVideoContainer() { return fl_video_container; }
    }

}
