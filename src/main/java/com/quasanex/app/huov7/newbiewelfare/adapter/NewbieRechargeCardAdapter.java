/*
 * Lists recharge-card games, showing each one's icon and name, and a check mark on the row whose
 * bean is checked. A tap marks exactly that bean checked and all others unchecked, then redraws
 * every row. The checked bean stays in the shared list for the page to read.
 */
package com.quasanex.app.huov7.newbiewelfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.newbiewelfare.model.NewbieRechargeCardBean;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/**
 * The games whose recharge card a newbie can take. A tap picks that card alone (isChecked), which
 * the page's get button then claims. The list is held by reference.
 */
public class NewbieRechargeCardAdapter extends RecyclerView.Adapter<NewbieRechargeCardAdapter.ViewHolder> {
    private List<NewbieRechargeCardBean> cards;

    public NewbieRechargeCardAdapter(List<NewbieRechargeCardBean> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newbie_recharge_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewbieRechargeCardBean card = cards.get(position);
        GlideUtils.loadImage(holder.iv_game_icon, card.getGameIcon());
        holder.tv_game_name.setText(card.getGameName());
        // The check mark is driven only by the bean's flag, so a recycled row never keeps a stale
        // mark.
        holder.iv_check.setVisibility(card.isChecked() ? View.VISIBLE : View.GONE);
        // The listener is set on every bind so that it captures the card now at this position.
        holder.itemView.setOnClickListener(v -> {
            for (NewbieRechargeCardBean c : cards) {
                // Comparing by reference leaves exactly one bean checked, even if two beans hold
                // equal data. Tapping the checked card again keeps it checked.
                c.setChecked(c == card);
            }
            // A full refresh is needed because the card that was checked before may be in any row.
            notifyDataSetChanged();
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_game_icon;
        TextView tv_game_name;
        ImageView iv_check;

        ViewHolder(View itemView) {
            super(itemView);
            iv_game_icon = itemView.findViewById(R.id.iv_game_icon);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            iv_check = itemView.findViewById(R.id.iv_check);
        }
    }
}
