/*
 * An item provider for a multitype list that inflates item_switch_game_top. On each bind it writes
 * the stored remaining score into the header and wires the rule link to open
 * Switch_game_rule_Activity. The link uses the context given at construction.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.Switch_game_top_bean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The header row of the switch game list: the user's remaining transfer points (set by the list,
 * shown on the next bind) and the way to the rules and records.
 */
public class SwtichGameTopProvider extends ItemViewProvider<Switch_game_top_bean, SwtichGameTopProvider.ViewHolder> {
    private Context context;
    /**
     * Defaults to "0" so the header shows a number before the list has supplied a value.
     */
    private String remainScore = "0";

    public SwtichGameTopProvider(Context context) {
        this.context = context;
    }

    /**
     * Only stores the value; the header changes when the list rebinds the row.
     */
    public void setRemainScore(String remainScore) {
        this.remainScore = remainScore;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_switch_game_top, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Switch_game_top_bean bean) {
        // The bound bean is not read; the text is the label plus the stored string, e.g. "120"
        // gives "我的转游点：120".
        holder.tv_remain_score.setText("我的转游点：" + remainScore);
        holder.tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Switch_game_rule_Activity.start(context);
            }
        });
    }

    /**
     * Looks up the two text views once per inflated row, so binds only set text and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_remain_score;
        TextView tv_rule;

        ViewHolder(View itemView) {
            super(itemView);
            tv_remain_score = itemView.findViewById(R.id.tv_remain_score);
            tv_rule = itemView.findViewById(R.id.tv_rule);
        }
    }
}
