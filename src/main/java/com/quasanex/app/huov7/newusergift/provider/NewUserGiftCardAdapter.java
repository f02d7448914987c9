package com.quasanex.app.huov7.newusergift.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.newusergift.model.GiftCardResultBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/**
 * The recharge cards a new user can take, one a game: a tap on the game opens it (onGameClick),
 * the button takes the card (onTakeClick). The list is held by reference.
 */
public class NewUserGiftCardAdapter extends RecyclerView.Adapter<NewUserGiftCardAdapter.ViewHolder> {
    private List<GiftCardResultBean> cards;
    private OnClickLisener listener;

    public NewUserGiftCardAdapter(List<GiftCardResultBean> cards) {
        this.cards = cards;
    }

    public void setOnClickLisener(OnClickLisener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_user_gift_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GiftCardResultBean card = cards.get(position);
        GlideUtils.loadImage(holder.riv_game_icon, card.getIcon(), R.mipmap.default_icon_2);
        holder.tv_game_name.setText(card.getGamename());
        holder.tv_card_name.setText(card.getCard_name());
        holder.ll_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGameClick(card.getGameid());
                }
            }
        });
        holder.tv_get_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick() && listener != null) {
                    listener.onTakeClick(card.getCard_code());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View ll_game;
        ImageView riv_game_icon;
        TextView tv_game_name;
        TextView tv_card_name;
        TextView tv_get_gift;

        ViewHolder(View itemView) {
            super(itemView);
            ll_game = itemView.findViewById(R.id.ll_game);
            riv_game_icon = itemView.findViewById(R.id.riv_game_icon);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            tv_card_name = itemView.findViewById(R.id.tv_card_name);
            tv_get_gift = itemView.findViewById(R.id.tv_get_gift);
        }
    }

    public interface OnClickLisener {
        void onTakeClick(String card_code);

        void onGameClick(String gameid);
    }
}
