/*
 * Renders SwitchGiftListBean rows for a multitype list, with two click paths per row. The exchange
 * button passes the bean to the GetGiftLisener supplied by the host. A tap anywhere else on the
 * row opens SwitchGiftDetailActivity with the gift id and the gameId given at construction. The
 * provider sends no request itself, so claiming the gift is left to the listener. One instance
 * serves one game, since gameId is fixed for its lifetime.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftListBean;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SwitchGiftDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One gift of a game that transfer points buy: name, content and price. The button hands the gift
 * to the listener, a tap on the row opens the gift's detail.
 */
public class SwitchGiftGameListProvider extends ItemViewProvider<SwitchGiftListBean, SwitchGiftGameListProvider.ViewHolder> {
    /**
     * The game whose gifts are listed, passed on to the detail screen together with each gift id.
     */
    private String gameId;
    private Context context;
    private GetGiftLisener listener;

    public SwitchGiftGameListProvider(String gameId, Context context, GetGiftLisener listener) {
        this.gameId = gameId;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_switch_gift, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SwitchGiftListBean bean) {
        holder.tv_name.setText(bean.getName());
        holder.tv_content.setText(bean.getContent());
        // The price string gets a unit suffix, so an exchangePrice of "30" shows as "30转游点".
        holder.tv_price.setText(bean.getExchangePrice() + "转游点");
        // Both listeners are set again on every bind because holders are recycled; each bind
        // replaces the previous listener, so the captured bean is the one now shown.
        holder.tv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which CommonUtil.isFastClick returns true are dropped, so onGetGift
                // runs only when it returns false.
                if (!CommonUtil.isFastClick()) {
                    listener.onGetGift(bean);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int id is turned into a String because the detail screen's start takes
                // string ids.
                SwitchGiftDetailActivity.start(context, String.valueOf(bean.getId()), gameId);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_content;
        TextView tv_price;
        TextView tv_exchange;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_exchange = itemView.findViewById(R.id.tv_exchange);
        }
    }

    /**
     * The host implements this to claim the gift for the bean it receives.
     */
    public interface GetGiftLisener {
        void onGetGift(SwitchGiftListBean bean);
    }
}
