/*
 * Shows a list of activity games. Each row has an icon, an optional score, up to two categories,
 * the size, a player count, a horizontal strip of tags, and an activity entry that is hidden when
 * the activity id is "0". Tapping a row writes this adapter's source into the static AppApi.source
 * and then opens the game detail screen. Tapping the activity entry first asks the server through
 * checkActivityStatus whether the activity is still online. Only a status of 1 opens the activity
 * detail page; any other status, or a failed request, shows the same offline toast.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.game_activites.ui.Game_apply_detial_Activity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SpecialChildGirdCellBean;
import com.quasanex.app.huov7.model.SpecialIsOnlineStatusBean;
import com.quasanex.app.huov7.model.SpecialLableBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.List;

public class ActivitiesGamesAdapter extends RecyclerView.Adapter<ActivitiesGamesAdapter.ViewHolder> {

    /**
     * Rows are held by reference, not copied, so the caller's changes show once RecyclerView is
     * notified.
     */
    List<SpecialChildGirdCellBean> games;
    /**
     * The constructor always overwrites this default. The value is copied into the shared
     * AppApi.source on every row click.
     */
    String source = "";

    public ActivitiesGamesAdapter(List<SpecialChildGirdCellBean> games, String source) {
        this.games = games;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SpecialChildGirdCellBean gameBean = games.get(position);
        GlideUtils.loadImage(holder.gameIcon, gameBean.getIcon(), R.mipmap.default_icon_2);

        // The rating shows only for a non-empty score that parses above zero: "8.5" shows the
        // container, while "" or "0" hides it. GONE removes its space from the row.
        if (!TextUtils.isEmpty(gameBean.getScore()) && Float.valueOf(gameBean.getScore()) > 0) {
            holder.ratingContainer.setVisibility(View.VISIBLE);
            holder.gameRating.setText(gameBean.getScore());
        } else {
            holder.ratingContainer.setVisibility(View.GONE);
        }

        holder.gameName.setText(gameBean.getName());
        List<String> classifyBeanList = gameBean.getGameClassifyList();
        // At most the first two categories are shown, joined by a middle dot, so
        // ["RPG","Card","Idle"] becomes "RPG·Card". A null or empty list hides the label.
        if (classifyBeanList == null || classifyBeanList.size() == 0) {
            holder.gameType.setVisibility(View.GONE);
        } else {
            holder.gameType.setVisibility(View.VISIBLE);
            if (classifyBeanList.size() == 1) {
                holder.gameType.setText(classifyBeanList.get(0));
            } else {
                holder.gameType.setText(classifyBeanList.get(0) + "·" + classifyBeanList.get(1));
            }
        }
        holder.gameSize.setText(gameBean.getSize());
        // The count goes through CommonUtil.formatCount before the fixed suffix is appended.
        holder.playedCount.setText(CommonUtil.formatCount(gameBean.getPlayerCount()) + "人在玩");

        List<SpecialLableBean> tags = gameBean.getGameLabelList();
        TagActivitesAdapter adapter;
        // A fresh TagActivitesAdapter is built on every bind because the holder's tag list is
        // reused across rows. With no tags the strip is INVISIBLE rather than GONE, so it still
        // takes its layout space.
        if (tags != null && tags.size() > 0) {
            holder.tagList.setVisibility(View.VISIBLE);
            adapter = new TagActivitesAdapter(tags);
            holder.tagList.setAdapter(adapter);
        } else
            holder.tagList.setVisibility(View.INVISIBLE);

        // Each bind sets the visibility explicitly, so a recycled holder never keeps the previous
        // row's state.
        if (gameBean.getActivityId().equals("0")) {
            holder.activityEntry.setVisibility(View.GONE);
        } else {
            holder.activityEntry.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind so they capture this row's bean, not the bean the
        // recycled holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AppApi.source is static, shared state. It is set before the screen starts, and a
                // click in any other adapter that writes it replaces the value.
                AppApi.source = source;
                GameDetailActivity.start(holder.itemView.getContext(), gameBean.getGameId());
            }
        });
        holder.activityEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkActivityStatus(holder.activityEntry.getContext(),gameBean.getActivityId());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_activites, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each view once per inflated row and sets up the tag strip, so binding only fills in
     * data.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView playedCount, gameSize, gameType, gameName, gameRating;
        ImageView gameIcon;
        View ratingContainer;
        RecyclerView tagList;
        LinearLayout activityEntry;

        ViewHolder(View itemView) {
            super(itemView);
            playedCount = itemView.findViewById(com.jisheng.yxq.R.id.tv_played_count);
            gameSize = itemView.findViewById(com.jisheng.yxq.R.id.tv_game_size);
            gameType = itemView.findViewById(R.id.tv_game_type);
            gameName = itemView.findViewById(com.jisheng.yxq.R.id.tv_game_name);
            ratingContainer = itemView.findViewById(R.id.ll_rating_container);
            gameRating = itemView.findViewById(R.id.tv_game_rating);
            gameIcon = itemView.findViewById(R.id.iv_game_icon);
            TextView activityEntryText = itemView.findViewById(R.id.tv_into_activites);
            tagList = itemView.findViewById(com.jisheng.yxq.R.id.rcy_tag);
            activityEntry = itemView.findViewById(R.id.ll_into_activites);

            // The decoration is added here, once per holder, so rebinding never stacks more
            // offsets. Each tag gets 6dp of right spacing.
            LinearLayoutManager layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tagList.setLayoutManager(layoutManager);
            tagList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = BaseAppUtil.dpToPx(view.getContext(), 6.0F);
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }
            });
        }
    }

    /***
     * 检测活动是否已下线，未下线时打开活动详情
     */
    private void checkActivityStatus(Context context,String activityId){
        // The same path string goes to both createParams and buildUrl, so the two must change
        // together.
        HttpParams params = AppApi.createParams("game/checkGameActivityStatus");
        params.put("gameActivityId", activityId);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/checkGameActivityStatus"),new HttpJsonCallBackDialog<SpecialIsOnlineStatusBean>() {
            @Override
            public void onDataSuccess(SpecialIsOnlineStatusBean specialIsOnlineStatusBean) {
                L.log("活动下线检测："+specialIsOnlineStatusBean.toString());
                // Only status 1 counts as online: 1 opens Game_apply_detial_Activity with the
                // activity id, while 0 or 2 shows the offline toast.
                if (specialIsOnlineStatusBean.getData().getStatus() == 1) {
                    Game_apply_detial_Activity.start(context,activityId);
                }else {
                    T.show(context,"此活动已下线");
                }
            }

            @Override
            public void onFailure(int errCode, String msg, String resp) {
                // A failed request is reported the same way as an offline activity, so the detail
                // page opens only after a confirmed status of 1.
                T.show(context,"此活动已下线");
            }
        });
    }

}
