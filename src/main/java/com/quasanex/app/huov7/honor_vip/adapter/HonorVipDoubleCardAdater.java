/*
 * Binds each double card to a row of the generated ItemDoubleCardBinding layout and routes taps on
 * buyable cards to a listener. onBindViewHolder fills the name and counts and shows the extra-uses
 * and remaining-uses rows only for positive counts. It shows either the price or the needed level,
 * depending on whether curLevel reaches needLevel. The same comparison decides on a tap whether to
 * show a level toast or to pass the card type to onItemClickListener, which the owner sets after
 * construction.
 */
package com.quasanex.app.huov7.honor_vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.log.T;
import com.quasanex.app.huov7.databinding.ItemDoubleCardBinding;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBean;

import java.util.List;

/**
 * The honour VIP double cards: name, uses, extra uses, uses left, and the price, or the level it
 * needs while the user's level is lower. A tap on a card the user may buy hands its type to
 * onItemClickListener. The list is held by reference.
 */
public class HonorVipDoubleCardAdater extends RecyclerView.Adapter<HonorVipDoubleCardAdater.ViewHolder> {
    private List<DoubleCardBean> cards;
    /**
     * The owner sets this; while it is null, taps on a buyable card do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public HonorVipDoubleCardAdater(List<DoubleCardBean> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDoubleCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DoubleCardBean card = cards.get(position);
        ItemDoubleCardBinding binding = holder.binding;
        binding.doubleCardName.setText(card.getName());
        binding.count.setText(card.getTimes() + "次");
        // The text is set even when the view is hidden, so a count of 0 or less still writes
        // "额外赠送0次" into a gone view.
        binding.extraCount.setVisibility(card.getExtraTimes() > 0 ? View.VISIBLE : View.GONE);
        binding.extraCount.setText("额外赠送" + card.getExtraTimes() + "次");
        binding.remainCountContainer.setVisibility(card.getRemainingTimes() > 0 ? View.VISIBLE : View.GONE);
        binding.remainCount.setText("剩余" + card.getRemainingTimes() + "次");
        // For example, curLevel 3 and needLevel 5 give false, so the price is hidden and "V5可购" is
        // shown; curLevel 5 shows the price.
        boolean levelReached = card.getCurLevel() >= card.getNeedLevel();
        binding.priceContainer.setVisibility(levelReached ? View.VISIBLE : View.GONE);
        binding.price.setText("¥" + card.getPrice());
        binding.needLevel.setVisibility(levelReached ? View.GONE : View.VISIBLE);
        binding.needLevel.setText("V" + card.getNeedLevel() + "可购");
        // A new listener is set on each bind because holders are reused; it captures the card
        // bound at this position.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level is checked again at tap time from the captured bean, so a card below
                // its level toasts "升级V5可购" and never reaches the listener.
                if (card.getCurLevel() < card.getNeedLevel()) {
                    T.show(v.getContext(), "升级V" + card.getNeedLevel() + "可购");
                } else if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(card.getCardType());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int cardType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDoubleCardBinding binding;

        ViewHolder(ItemDoubleCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
