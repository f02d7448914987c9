/*
 * Binds each applied-for stage to an item_game_bonus row, reusing Game_detial_bonus_Adapter's
 * static stageText and prizeText so both screens word stages alike. Unlike there, the wording uses
 * one activity type given for the whole list rather than a type on each stage.
 */
package com.quasanex.app.huov7.game_activites.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.game_activites.model.Game_Order_Bouns_bean;

import java.util.List;

/**
 * The reward stages applied for in one application: what each stage needs, worded by the
 * application's activity type, and its prizes. The list is held by reference.
 */
public class Game_apply_detial_list_Adapter extends RecyclerView.Adapter<Game_apply_detial_list_Adapter.ViewHolder> {
    private Context context;
    private List<Game_Order_Bouns_bean> stages;
    private int activityType;

    public Game_apply_detial_list_Adapter(Context context, List<Game_Order_Bouns_bean> stages, int activityType) {
        this.context = context;
        this.stages = stages;
        this.activityType = activityType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached for it.
        return stages == null ? 0 : stages.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_bonus, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Game_Order_Bouns_bean stage = stages.get(position);
        // Example: activityType 2 with amount "100" gives 多日累充满100元; a type outside 1 to 3 falls
        // back to 充值满100元.
        holder.tv_stage.setText(Game_detial_bonus_Adapter.stageText(activityType, stage.getAmount()));
        // A stage with no prize list shows a blank prize line, since prizeText turns null into an
        // empty string.
        holder.tv_prize.setText(Game_detial_bonus_Adapter.prizeText(stage.getPrizeContent()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_stage;
        TextView tv_prize;

        ViewHolder(View itemView) {
            super(itemView);
            tv_stage = itemView.findViewById(R.id.tv_stage);
            tv_prize = itemView.findViewById(R.id.tv_prize);
        }
    }
}
