/*
 * Binds a bargain gift row to item_bargain_gift, showing its content and its score price with the
 * 积分 suffix. Taps on the exchange button pass the isFastClick filter and then go, with the bound
 * bean, to the listener given at construction. The provider itself checks neither login nor score.
 */
package com.quasanex.app.huov7.task.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.task.model.BargainGiftBean;
import com.quasanex.app.huov7.util.CommonUtil;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One bargain gift of the score mall: what it is and its price in score; the button hands it to
 * the exchange listener.
 */
public class BargainGiftBeanProvider extends ItemViewProvider<BargainGiftBean, BargainGiftBeanProvider.ViewHolder> {
    /**
     * Required at construction and called without a null check, so callers must pass a non-null
     * listener.
     */
    private final OnExchangeListener onExchangeListener;

    public BargainGiftBeanProvider(OnExchangeListener onExchangeListener) {
        this.onExchangeListener = onExchangeListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_bargain_gift, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BargainGiftBean bean) {
        holder.content.setText(bean.getContent());
        holder.score.setText(bean.getScore() + "积分");
        // A new listener is set on each bind, so a recycled holder always exchanges the bean it
        // currently shows.
        holder.exchange.setOnClickListener(v -> {
            if (!CommonUtil.isFastClick()) {
                onExchangeListener.onExchange(bean);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView score;
        final TextView exchange;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_content);
            score = itemView.findViewById(R.id.tv_score);
            exchange = itemView.findViewById(R.id.tv_exchange);
        }
    }

    public interface OnExchangeListener {
        void onExchange(BargainGiftBean bean);
    }
}
