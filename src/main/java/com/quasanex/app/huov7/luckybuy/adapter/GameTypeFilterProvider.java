/*
 * Renders each GameClassify of a multitype list as a filter chip. onCreateViewHolder inflates
 * item_filter_chip and wraps its root TextView, then onBindViewHolder has FilterChips set the
 * text, colour and background from the type's name and selected flag. It also attaches a click
 * handler that reads onItemClickListener at tap time, so a listener set after binding still gets
 * the taps, and with none set a tap does nothing. Selection is not changed here: whoever owns the
 * list must update isSelected and rebind to move the highlight.
 */
package com.quasanex.app.huov7.luckybuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.GameClassifyListModel.GameClassify;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game type in the lucky-buy filter dialog, as a chip (highlighted when selected); a tap hands
 * the type to the listener.
 */
public class GameTypeFilterProvider extends ItemViewProvider<GameClassify, GameTypeFilterProvider.ViewHolder> {
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public GameTypeFilterProvider(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates through the stored context rather than the inflater passed in; the layout's
        // root must be a TextView, or the cast fails.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_filter_chip, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameClassify classify) {
        FilterChips.show(holder.name, classify.getTypename(), classify.isSelected());
        holder.name.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(classify);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(GameClassify gameClassify);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
