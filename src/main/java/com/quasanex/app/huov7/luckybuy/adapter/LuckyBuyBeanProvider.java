/*
 * Binds LuckyBuyBean items of a multitype list into item_lucky_buy_layout rows and starts the buy
 * flow from each row's buy button. Binding loads the icon through GlideUtils with default_icon_2
 * as the fallback image and fills the text fields from the bean. A tap first passes a fast-click
 * guard, then goes through AuthLoginUtil.checkIsLogin: on success LuckybuyConfirmDialogUtil shows
 * the confirmation with the bean's id and server name, on failure the login flow opens. The stored
 * context serves both the login check and the dialog.
 */
package com.quasanex.app.huov7.luckybuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyBean;
import com.quasanex.app.huov7.luckybuy.view.LuckybuyConfirmDialogUtil;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import me.drakeet.multitype.ItemViewProvider;

/**
 * An account of the lucky-buy list: the game, its server, the amount recharged on it and the
 * price. The buy button asks a logged-in user to confirm the order (and log-in first otherwise).
 */
public class LuckyBuyBeanProvider extends ItemViewProvider<LuckyBuyBean, LuckyBuyBeanProvider.ViewHolder> {
    private final Context context;

    public LuckyBuyBeanProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_lucky_buy_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LuckyBuyBean bean) {
        GlideUtils.loadImage(holder.icon, bean.getIcon(), R.mipmap.default_icon_2);
        holder.gameName.setText(bean.getGameName());
        holder.gameType.setText(bean.getGameType());
        // Labels are built by string concatenation, so a null server name shows as the text
        // "null", and price and recharge appear exactly as the strings the server sent, e.g. price
        // "30" shows as "¥30".
        holder.server.setText("区服：" + bean.getServerName());
        holder.totalRecharge.setText("累计充值" + bean.getTotalRecharge() + "元");
        holder.price.setText("¥" + bean.getPrice());
        holder.buy.setOnClickListener(v -> {
            // Taps that isFastClick reports as too quick are dropped before any login check or
            // dialog starts.
            if (CommonUtil.isFastClick()) {
                return;
            }
            // The listener captures the bean bound to this row, so the dialog gets that bean's id;
            // binding the holder again replaces the listener with one for the new bean.
            AuthLoginUtil.getInstance().checkIsLogin(context, new AuthLoginUtil.OnLoginListener() {
                @Override
                public void onSuccess() {
                    new LuckybuyConfirmDialogUtil().show(context, bean.getId(), bean.getServerName());
                }

                @Override
                public void onFailure(String code) {
                    // Any failure code leads to the login flow; the code is not inspected, and the
                    // purchase is not resumed by this listener after logging in.
                    AuthLoginUtil.getInstance().login(context, false);
                }
            });
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView gameName;
        final TextView gameType;
        final TextView server;
        final TextView totalRecharge;
        final TextView price;
        final TextView buy;

        /**
         * Each child is looked up once per holder so binding only sets values; every id must exist
         * in item_lucky_buy_layout.
         */
        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_game_icon);
            gameName = itemView.findViewById(R.id.tv_game_name);
            gameType = itemView.findViewById(R.id.tv_game_type);
            server = itemView.findViewById(R.id.tv_server);
            totalRecharge = itemView.findViewById(R.id.tv_total_recharge);
            price = itemView.findViewById(R.id.tv_price);
            buy = itemView.findViewById(R.id.tv_buy);
        }
    }
}
