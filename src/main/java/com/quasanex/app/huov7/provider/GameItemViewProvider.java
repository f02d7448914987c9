/*
 * Binds GameBean items of a multitype list to NewListGameItem views built in code, with no layout
 * file. The flag fixed at construction applies to every row this provider draws, and the rank
 * number comes from the row's position at bind time.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.NewListGameItem;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game of a list, drawn by NewListGameItem; with showHotRank the row shows its place in the
 * list as a hot-rank number.
 */
public class GameItemViewProvider extends ItemViewProvider<GameBean, GameItemViewProvider.ViewHolder> {
    /**
     * Fixed at construction, so either every row of this provider shows a rank or none does.
     */
    private final boolean showHotRank;

    public GameItemViewProvider(boolean showHotRank) {
        this.showHotRank = showHotRank;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(new NewListGameItem(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean game) {
        holder.gameItem.setGameBean(game);
        // The adapter position counts every row above this one, of any item type, so the first row
        // of the list gets rank 1, and a game after a header at position 0 gets rank 2.
        holder.gameItem.setIsHotRank(showHotRank, holder.getAdapterPosition() + 1);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so binding reaches the custom view directly, without a findViewById lookup.
         */
        final NewListGameItem gameItem;

        ViewHolder(NewListGameItem gameItem) {
            super(gameItem);
            this.gameItem = gameItem;
        }
    }
}
