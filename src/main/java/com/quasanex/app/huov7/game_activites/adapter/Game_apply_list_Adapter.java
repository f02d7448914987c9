/*
 * Shows a list of game activities in a RecyclerView, one row per Game_Apply_list_Bean, with the
 * game name, the activity name and a rounded icon. onCreateViewHolder inflates
 * item_game_apply_list, and ViewHolder finds its child views once. onBindViewHolder then fills
 * them from the list entry at the given position. Tapping the apply text opens Apply_game_Activity
 * with the game name and activity id, and tapping the detail area opens Game_apply_detial_Activity
 * with the activity id.
 */
package com.quasanex.app.huov7.game_activites.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.game_activites.model.Game_Apply_list_Bean;
import com.quasanex.app.huov7.game_activites.ui.Apply_game_Activity;
import com.quasanex.app.huov7.game_activites.ui.Game_apply_detial_Activity;

import java.util.ArrayList;

public class Game_apply_list_Adapter extends RecyclerView.Adapter<Game_apply_list_Adapter.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this with the caller's own list reference, so later changes to that
     * list reach the screen only after the caller notifies the adapter.
     */
    private ArrayList<Game_Apply_list_Bean> games=new ArrayList<>();

    public Game_apply_list_Adapter(Context context, ArrayList<Game_Apply_list_Bean> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because the row count comes straight from its size.
        return games.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tgamename.setText(games.get(position).getGameName());
        holder.tv_active_name.setText(games.get(position).getActivityName());
        holder.tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Apply_game_Activity.start(context,games.get(position).getGameName(),games.get(position).getActivityId());
            }
        });
        // The corner radius is 10 dp converted to pixels for the device, so the rounding looks the
        // same at every screen density.
        RequestOptions options=RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(holder.iv_head_img.getContext(),10.0F)));
        // Glide ties the load to the image view's context, and into() replaces any earlier request
        // still pending on this recycled view.
        RequestBuilder<Drawable> builder=Glide.with(holder.iv_head_img.getContext()).load(games.get(position).getIcon());
        builder.apply(options);
        builder.into(holder.iv_head_img);

        holder.ll_game_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity id is turned into text by appending it to an empty string, because
                // the detail screen takes its id as a string.
                Game_apply_detial_Activity.start(context,""+games.get(position).getActivityId());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_apply_list,parent,false);
        return new ViewHolder(inflate);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tgamename;
        TextView tv_active_name;
        ImageView iv_head_img;
        TextView tv_apply;
        LinearLayout ll_game_detail;
        ViewHolder(View view) {
            super(view);
            // Each view is looked up only once per holder, so binding a recycled row does not
            // search the layout again.
            tv_apply=view.findViewById(R.id.tv_apply);
            tgamename=view.findViewById(com.jisheng.yxq.R.id.tv_game_name);
            tv_active_name=view.findViewById(R.id.tv_active_name);
            iv_head_img=view.findViewById(R.id.iv_head_img);
            ll_game_detail=view.findViewById(R.id.ll_game_detail);
        }
    }
}
