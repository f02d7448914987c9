/*
 * Binds MygiftListBean items to the rows of the user's received gifts. Text fields come straight
 * from the bean, the time is converted from seconds, and the button copies the gift code and
 * confirms with a short toast.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.log.T;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.MygiftListBean;
import com.quasanex.app.huov7.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A gift the user received: game icon and name, gift name, its code and when it was taken. The
 * button copies the code.
 */
public class MineGiftViewProvider extends ItemViewProvider<MygiftListBean, MineGiftViewProvider.ViewHolder> {
    /**
     * Shared by every row of this provider, with second precision, in the device's default time
     * zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_mine_exchange_gift, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MygiftListBean gift) {
        // The default icon is the placeholder while the game icon loads.
        GlideUtils.loadImage(holder.ivGameImg, gift.getGameIcon(), R.mipmap.default_icon_2);
        holder.tvGiftName.setText(gift.getGiftName());
        // The game name follows a fixed label; a null name prints as "null", since string
        // concatenation turns null into that text.
        holder.tvGameName.setText("游戏：" + gift.getGameName());
        holder.tvGiftCode.setText(gift.getCode());
        // createTime is in seconds
        holder.tvTookTime.setText(dateFormat.format(new Date(gift.getCreateTime() * 1000L)));
        // The code is taken from the bean captured at this bind, so a recycled row copies the gift
        // it currently shows.
        holder.btnOption.setOnClickListener(v -> {
            BaseAppUtil.copyToClipboard(v.getContext(), gift.getCode());
            // The toast text is fixed and does not include the code.
            T.show(v.getContext(), "复制成功");
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivGameImg;
        final TextView tvGiftName;
        final TextView tvGameName;
        final TextView tvGiftCode;
        final TextView tvTookTime;
        final TextView btnOption;

        ViewHolder(View itemView) {
            super(itemView);
            ivGameImg = itemView.findViewById(R.id.iv_game_img);
            tvGiftName = itemView.findViewById(R.id.tv_gift_name);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvGiftCode = itemView.findViewById(R.id.tv_gift_code);
            tvTookTime = itemView.findViewById(R.id.tv_tookTime);
            btnOption = itemView.findViewById(R.id.btn_option);
        }
    }
}
