/*
 * Binds each exclusive-coupon game to a row from an inflated view binding, showing its icon, its
 * amount after a yuan sign and its name.
 */
package com.quasanex.app.huov7.newbiewelfare.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.databinding.ItemExclusiveGameCouponBinding;
import com.quasanex.app.huov7.newbiewelfare.model.NewbieExclusiveGameCouponBean;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/** The games with exclusive newbie coupons: icon, coupon amount, name. The list is held by reference. */
public class NewbieExclusiveGameCouponAdapter extends RecyclerView.Adapter<NewbieExclusiveGameCouponAdapter.ViewHolder> {
    private List<NewbieExclusiveGameCouponBean> games;

    /**
     * The caller keeps ownership of the list and must notify this adapter after changing it.
     */
    public NewbieExclusiveGameCouponAdapter(List<NewbieExclusiveGameCouponBean> games) {
        this.games = games;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to the RecyclerView.
        return new ViewHolder(ItemExclusiveGameCouponBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewbieExclusiveGameCouponBean game = games.get(position);
        GlideUtils.loadImage(holder.binding.gameIcon, game.getGameIcon());
        // The amount is an int, so 10 is shown as "¥10".
        holder.binding.amount.setText("¥" + game.getAmount());
        holder.binding.gameName.setText(game.getGameName());
    }

    /**
     * Keeps the binding so that recycled rows reuse their views without looking them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemExclusiveGameCouponBinding binding;

        ViewHolder(ItemExclusiveGameCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
