package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.rebate.view.RebateListGameItem_Apply;
import com.quasanex.app.huov7.ui.GameDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game of the rebate list, drawn by RebateListGameItem_Apply. With showApplyButton the row
 * offers the rebate application for the game's pay date, else the enter button; a tap on the row
 * opens the game's detail page.
 */
public class GameItemViewProvider_Apply extends ItemViewProvider<GameBean, GameItemViewProvider_Apply.ViewHolder> {
    /**
     * True hides the enter button, leaving the apply action on tv_rebate as the row's offer.
     */
    private final boolean showApplyButton;

    public GameItemViewProvider_Apply(boolean showApplyButton) {
        this.showApplyButton = showApplyButton;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(new RebateListGameItem_Apply(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean game) {
        holder.gameItem.setGameBean(game);
        // Enter is visible only when the apply button is not wanted.
        holder.gameItem.setEnterVisible(!showApplyButton);
        // Set on every bind, so a recycled row applies for its current game and not an earlier
        // one.
        holder.gameItem.findViewById(R.id.tv_rebate).setOnClickListener(v -> openApplyRebate(v.getContext(), game));
        holder.itemView.setOnClickListener(v -> {
            // A tap anywhere else on the row opens the game's detail page.
            GameDetailActivity.start(v.getContext(), game.getGameid());
        });
    }

    /** Opens the rebate application for the game. */
    private static void openApplyRebate(Context context, GameBean game) {
        // The application needs the game's pay date as well as its id.
        ApplyRebateActivity.start(context, game.getGameid(), game.getPay_date());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RebateListGameItem_Apply gameItem;

        ViewHolder(RebateListGameItem_Apply gameItem) {
            super(gameItem);
            this.gameItem = gameItem;
        }
    }
}
