package com.quasanex.app.huov7.game_activites.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.game_activites.model.Bonus_list_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward stages of an activity's detail: what each stage needs, worded by the activity type
 * the stage was tagged with, and its prizes. The list is held by reference.
 */
public class Game_detial_bonus_Adapter extends RecyclerView.Adapter<Game_detial_bonus_Adapter.ViewHolder> {
    private Context context;
    private ArrayList<Bonus_list_bean> stages;

    public Game_detial_bonus_Adapter(Context context, ArrayList<Bonus_list_bean> stages) {
        this.context = context;
        this.stages = stages;
    }

    @Override
    public int getItemCount() {
        // Unlike the apply list, a null list is not handled here, so the list must be set.
        return stages.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_bonus, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bonus_list_bean stage = stages.get(position);
        // Each stage is worded by its own apply_type, not by a single type for the whole activity.
        holder.tv_stage.setText(stageText(stage.getApply_type(), stage.getAmount()));
        holder.tv_prize.setText(prizeText(stage.getPrizeContent()));
    }

    /** What a stage needs: 1 single-day total, 2 multi-day total, 3 single recharge, else a total. */
    static String stageText(int activityType, String amount) {
        // amount is joined as text, unformatted: "50" with type 1 gives 单日累充满50元, and a null
        // amount prints "null".
        switch (activityType) {
            case 1:
                return "单日累充满" + amount + "元";
            case 2:
                return "多日累充满" + amount + "元";
            case 3:
                return "单笔充值" + amount + "元";
            // Any other type, 0 included, falls back to the plain total wording.
            default:
                return "充值满" + amount + "元";
        }
    }

    /** The prizes, one a line. */
    static String prizeText(List<String> prizes) {
        // Null and an empty list both give ""; a list of "A" and "B" becomes two lines.
        return prizes == null ? "" : TextUtils.join("\n", prizes);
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
