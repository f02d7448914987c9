/*
 * Plain RecyclerView adapter over a caller-owned list of PriceAreaBean, drawing each range with
 * the same chip look as the game type filter through FilterChips. It keeps the list reference
 * rather than a copy, so the item count and contents follow that list directly, and selection is
 * changed by calling setSelected on the beans and then notifying the adapter. Taps go to the
 * listener looked up at tap time and do nothing when none is set.
 */
package com.quasanex.app.huov7.luckybuy.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.luckybuy.model.PriceAreaBean;

import java.util.List;

/**
 * The price ranges of the lucky-buy list as chips, the selected one highlighted; a tap hands the
 * range to the listener (the screen selects it and reloads).
 */
public class PriceAreaAdapter extends RecyclerView.Adapter<PriceAreaAdapter.ViewHolder> {
    private final List<PriceAreaBean> priceAreas;
    private OnItemClickListener onItemClickListener;

    public PriceAreaAdapter(List<PriceAreaBean> priceAreas) {
        this.priceAreas = priceAreas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean is captured per bind; after the list changes the adapter must be notified so
        // that positions and captured beans line up again.
        PriceAreaBean bean = priceAreas.get(position);
        FilterChips.show(holder.name, bean.getName(), bean.isSelected());
        holder.name.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return priceAreas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(PriceAreaBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
