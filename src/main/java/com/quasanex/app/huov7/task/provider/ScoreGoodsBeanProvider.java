/*
 * Binds a platform coin goods row to item_score_goods, showing the coins it gives with 平台币 and its
 * price with 积分. The exchange button passes the isFastClick filter and then hands the bound goods
 * to a listener set through setOnExchangeListener.
 */
package com.quasanex.app.huov7.task.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.task.model.ScoreGoodsBean;
import com.quasanex.app.huov7.util.CommonUtil;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One goods of the score mall: the platform coins it gives and its price in points; the button
 * hands it to the exchange listener.
 */
public class ScoreGoodsBeanProvider extends ItemViewProvider<ScoreGoodsBean, ScoreGoodsBeanProvider.ViewHolder> {
    /**
     * Optional and set after construction; until it is set, exchange taps are ignored because the
     * click handler checks it for null.
     */
    private OnExchangeListener onExchangeListener;

    public void setOnExchangeListener(OnExchangeListener onExchangeListener) {
        this.onExchangeListener = onExchangeListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_score_goods, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScoreGoodsBean bean) {
        holder.tv_ptb.setText(bean.getPtbPrice() + "平台币");
        holder.tv_price.setText(bean.getPrice() + "积分");
        // Rebinding replaces the listener, so a recycled holder exchanges the goods it now shows;
        // for example, price 100 with ptbPrice 10 reads 10平台币 and 100积分.
        holder.tv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick() && onExchangeListener != null) {
                    onExchangeListener.onExchange(bean);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ptb;
        TextView tv_price;
        TextView tv_exchange;

        ViewHolder(View itemView) {
            super(itemView);
            tv_ptb = itemView.findViewById(R.id.tv_ptb);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_exchange = itemView.findViewById(R.id.tv_exchange);
        }
    }

    public interface OnExchangeListener {
        void onExchange(ScoreGoodsBean scoreGoodsBean);
    }
}
