/*
 * Multitype item provider that lists the user's games for choosing a sale inside
 * ChooseSaleGameActivity. Each row shows the icon, the name and the recharge total. Tapping a row
 * finishes the activity and posts a SelectGameEvent on the default EventBus with the game's id as
 * a string, its name and its icon.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.MyGameBean;
import com.quasanex.app.huov7.shop.model.SelectGameEvent;
import com.quasanex.app.huov7.shop.ui.ChooseSaleGameActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class ChooseSaleGameListProvider extends
        ItemViewProvider<MyGameBean.DataBean.ListBean, ChooseSaleGameListProvider.ViewHolder> {

    /**
     * Held so that the first row tap can finish the activity; it is then set to null, so later
     * taps only post the event.
     */
    private ChooseSaleGameActivity activity;

    public ChooseSaleGameListProvider(ChooseSaleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_choose_sale_game, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyGameBean.DataBean.ListBean item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After one tap the field is null, so another tap before the screen closes posts a
                // second SelectGameEvent without finishing again.
                if (activity != null) {
                    activity.finish();
                    activity = null;
                }
                // "" + id turns the int id into text, for example 42 into "42".
                EventBus.getDefault().post(new SelectGameEvent("" + item.getId(), item.getGamename(), item.getIcon()));
            }
        });

        //设置图标
        GlideUtils.loadImage(holder.iv_game_img, item.getIcon(), R.mipmap.default_icon_2);
        holder.tv_game_name.setText(item.getGamename());
        // Converted with String.valueOf so setText gets text rather than a number it could take as
        // a resource id.
        holder.tv_recharge_count.setText(String.valueOf(item.getReal_amount_sum()));
    }

    /**
     * ButterKnife.bind fills the fields in the constructor; tv_sale is bound but this provider
     * never sets it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.iv_game_img)
        RoundedImageView iv_game_img;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_recharge_count)
        TextView tv_recharge_count;
        @BindView(R.id.tv_sale)
        TextView tv_sale;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
