/*
 * Binds a list of game videos into cards, each showing a cover, game details and a play button.
 * onBindViewHolder fills every view from the GameVideoBean at that position. It also wires two
 * clicks out to optional listeners, which a caller can set through the setters at any time before
 * a click. The holder tags its item view with itself and exposes the play button and the video
 * container, so code that holds only the item view can reach them.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.video.model.GameVideoBean;

import java.util.List;

public class MainVideoAdapter extends RecyclerView.Adapter<MainVideoAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, and its indexes are the adapter positions.
     */
    private List<GameVideoBean> videos;

    public MainVideoAdapter(List<GameVideoBean> videos) {
        this.videos = videos;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final GameVideoBean video = videos.get(position);

        // 加载游戏图标等信息
        GlideUtils.loadImage(holder.iv_game_icon, video.getIcon(), R.mipmap.default_icon_2);
        // 加载视频封面
        if (!TextUtils.isEmpty(video.getVideoCoverImage())) {
            Glide.with(context).load(video.getVideoCoverImage()).into(holder.iv_cover);
        } else {
            // With no cover image, Glide decodes a frame from the video itself. frame takes
            // microseconds, so 5000000L picks the frame 5 seconds in, and centerCrop fills the
            // view with it.
            RequestManager manager = Glide.with(context);
            manager.applyDefaultRequestOptions(new RequestOptions()
                    .frame(5000000L)
                    .centerCrop()
            );
            manager.load(video.getVideoUrl())
                    .into(holder.iv_cover);
        }
        // 设置卡片宽度
        final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Card width is the screen width less 48 dp, and it is worked out again on every bind.
        layoutParams.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 48.0F);
        holder.itemView.setLayoutParams(layoutParams);

        // 设置游戏名
        holder.tv_game_name.setText(video.getGameName());
        // 处理评分
        if (!TextUtils.isEmpty(video.getScore()) && Float.valueOf(video.getScore()) > 0F) {
            holder.iv_rating.setVisibility(View.VISIBLE);
            holder.tv_game_rating.setVisibility(View.VISIBLE);
            holder.tv_game_rating.setText(video.getScore());
        } else {
            holder.iv_rating.setVisibility(View.GONE);
            holder.tv_game_rating.setVisibility(View.GONE);
        }
        // 处理分类
        List<String> gameClassifyList = video.getGameClassifyList();
        // A null or empty class list hides the type label. Otherwise at most two names show, so
        // ["RPG", "Action", "Card"] reads "RPG·Action".
        if (gameClassifyList == null || gameClassifyList.size() == 0) {
            holder.tv_game_type.setVisibility(View.GONE);
        } else {
            holder.tv_game_type.setVisibility(View.VISIBLE);
            if (gameClassifyList.size() == 1) {
                holder.tv_game_type.setText(gameClassifyList.get(0));
            } else {
                holder.tv_game_type.setText(gameClassifyList.get(0) + "·" + gameClassifyList.get(1));
            }
        }
        // 游戏大小
        holder.tv_game_size.setText(video.getGameSize());
        // formatCount shapes the player number before the suffix, which means "people playing".
        holder.tv_played_count.setText(CommonUtil.formatCount(video.getPlayerNum()) + "人在玩");
        holder.tv_game_des.setText(video.getDesc());
        // The description text is filled in, but its view is hidden again on every bind.
        holder.tv_game_des.setVisibility(View.GONE);
        // The bound position is stored on the holder, so code that reaches the holder through the
        // item view's tag knows which video it shows.
        holder.position = position;

        // 绑定事件
        holder.ll_game_des_container.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still fires, and with
            // none set the click does nothing. The position passed is the one captured at bind
            // time.
            if (desClickListener != null) {
                desClickListener.onDesClick(video, position);
            }
        });

        holder.center_start.setOnClickListener(v -> {
            if (playVideoListener != null) {
                playVideoListener.onPlayVideo(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_main_video_layout_new, viewGroup, false);
        return new ViewHolder(view);
    }

    private OnDesClickListener desClickListener;

    public interface OnDesClickListener {
        void onDesClick(GameVideoBean video, int position);
    }

    private OnPlayVideoListener playVideoListener;

    public interface OnPlayVideoListener {
        void onPlayVideo(int position);
    }

    public void setOnDesClickListener(OnDesClickListener listener) {
        desClickListener = listener;
    }

    public void setOnPlayVideoListener(OnPlayVideoListener listener) {
        this.playVideoListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int position;
        @BindView(R.id.fl_video_container) FrameLayout fl_video_container;
        @BindView(R.id.iv_cover) ImageView iv_cover;
        @BindView(com.jisheng.yxq.R.id.center_start) ImageView center_start;
        @BindView(R.id.ll_game_des_container) View ll_game_des_container;
        @BindView(R.id.iv_game_icon) ImageView iv_game_icon;
        @BindView(com.jisheng.yxq.R.id.tv_game_name) TextView tv_game_name;
        @BindView(R.id.iv_rating) ImageView iv_rating;
        @BindView(R.id.tv_game_rating) TextView tv_game_rating;
        @BindView(R.id.tv_game_type) TextView tv_game_type;
        @BindView(com.jisheng.yxq.R.id.tv_game_size) TextView tv_game_size;
        @BindView(com.jisheng.yxq.R.id.tv_played_count) TextView tv_played_count;
        @BindView(com.jisheng.yxq.R.id.tv_game_des) TextView tv_game_des;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tagging the item view with its holder lets code that holds only the view recover the
            // holder with getTag.
            itemView.setTag(this);
        }

        public ImageView getCenterStart() { return center_start; }
        public FrameLayout getVideoContainer() { return fl_video_container; }
    }


}
