package com.quasanex.app.huov7.monthcard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.databinding.ItemDoubleCardBinding;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBean;
import com.quasanex.app.huov7.monthcard.model.UpdateReceivePtbCountEvent;
import com.welvivex.log.T;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The double cards on the saving-card page: name, uses and uses left; the checked one is marked.
 * While the saving card is in use (openStatus 1), a tap on a card with uses left checks it (or
 * unchecks it) and posts UpdateReceivePtbCountEvent, so today's receipt gives double coins.
 * The list is held by reference.
 */
public class DoubleCardAdapter extends RecyclerView.Adapter<DoubleCardAdapter.ViewHolder> {
    /** The coins of a day's receipt with a double card (twice the usual 5). */
    private static final int DOUBLE_PTB_COUNT = 10;
    /**
     * Must not be null: getItemCount reads its size. Changes the caller makes to the list show
     * after the next notify.
     */
    private final List<DoubleCardBean> cards;

    public DoubleCardAdapter(List<DoubleCardBean> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // false: RecyclerView attaches the row itself.
        return new ViewHolder(ItemDoubleCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DoubleCardBean card = cards.get(position);
        ItemDoubleCardBinding binding = holder.binding;
        binding.doubleCardName.setText(card.getName());
        binding.count.setText(card.getTimes() + "次");
        binding.extraCount.setVisibility(card.getExtraTimes() > 0 ? View.VISIBLE : View.GONE);
        binding.extraCount.setText("额外赠送" + card.getExtraTimes() + "次");
        // The item layout also has price and level parts. Rows are recycled, so each bind sets
        // every visibility: this page shows uses left and hides those parts.
        binding.remainCountContainer.setVisibility(View.VISIBLE);
        binding.remainCount.setText("剩余" + card.getRemainingTimes() + "次");
        binding.priceContainer.setVisibility(View.GONE);
        binding.needLevel.setVisibility(View.GONE);
        // 0 clears the background, so a recycled row drops an earlier check mark.
        binding.container.setBackgroundResource(card.isChecked() ? R.drawable.daliy_task_check_bg : 0);
        binding.container.setOnClickListener(v -> {
            // The open check comes first: without an open card every tap only shows the hint,
            // whatever uses are left.
            if (card.getOpenStatus() != 1) {
                T.show(v.getContext(), "开通省钱卡后可使用双倍卡");
            } else if (card.getRemainingTimes() <= 0) {
                T.show(v.getContext(), "该双倍卡次数已用完");
            } else {
                // Read before the loop clears every card; read after it, every tap would check and
                // none would uncheck.
                boolean checked = !card.isChecked();
                // Keeps at most one card checked at a time.
                for (DoubleCardBean other : cards) {
                    other.setChecked(false);
                }
                card.setChecked(checked);
                // The whole list redraws because the position of the card checked before is not
                // tracked.
                notifyDataSetChanged();
                // Checking sends (true, 10, cardType); unchecking sends (false, 10, 0), still with
                // the count of 10.
                EventBus.getDefault().post(new UpdateReceivePtbCountEvent(checked, DOUBLE_PTB_COUNT, checked ? card.getCardType() : 0));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDoubleCardBinding binding;

        ViewHolder(ItemDoubleCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
