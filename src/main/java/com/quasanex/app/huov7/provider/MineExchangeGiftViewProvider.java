/*
 * Renders one exchanged-gift record as a row in a multitype RecyclerView list. onCreateViewHolder
 * inflates the row layout, and the ViewHolder binds its views through ButterKnife.
 * onBindViewHolder fills in the icon, gift name, game name, code and formatted creation time from
 * the bean. It then wires the button to copy the code to the clipboard and the whole row to open
 * the detail screen for the same bean.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.task.model.MineExchangeGiftBean;
import com.quasanex.app.huov7.ui.MyExchangeGiftDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.log.T;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewProvider;

public class MineExchangeGiftViewProvider extends ItemViewProvider<MineExchangeGiftBean, MineExchangeGiftViewProvider.ViewHolder> {

    /**
     * One formatter instance is shared by every row this provider binds, and SimpleDateFormat is
     * not thread-safe, so binding must stay on a single thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself, but passing the
        // parent lets the layout's params resolve.
        View view = layoutInflater.inflate(R.layout.item_mine_exchange_gift, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MineExchangeGiftBean mineExchangeGiftBean) {
        GlideUtils.loadImage(holder.ivGameImg, mineExchangeGiftBean.getGameIcon(), R.mipmap.default_icon_2);
        holder.tvGiftName.setText(mineExchangeGiftBean.getGiftName());
        holder.tv_game_name.setText("游戏："+mineExchangeGiftBean.getGameName());
        holder.tvGiftCode.setText(mineExchangeGiftBean.getCode());
        String timeString = null;
        try {
            // createTime is in seconds, so it is scaled to milliseconds, e.g. 1500000000 becomes
            // 1500000000000; the long literal forces long arithmetic. If a NumberFormatException
            // is thrown, timeString stays null and the time view gets null text.
            timeString = dateFormat.format(mineExchangeGiftBean.getCreateTime()* 1000l);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.tvTookTime.setText(timeString);
        // Each bind replaces both listeners, so a recycled holder copies and opens the bean it
        // currently shows, not an earlier one.
        holder.btnOption.setOnClickListener(v -> {
            BaseAppUtil.copyToClipboard(v.getContext(),mineExchangeGiftBean.getCode());
            T.show(v.getContext(),"复制成功");
        });
        //查看详情
        holder.itemView.setOnClickListener(v -> MyExchangeGiftDetailActivity.start(v.getContext(),mineExchangeGiftBean));
    }

    /**
     * The fields are package-visible because the generated binding class assigns them directly;
     * lookups happen once per holder and recycled holders reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.iv_game_img)
        ImageView ivGameImg;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_gift_code)
        TextView tvGiftCode;
        @BindView(R.id.tv_tookTime)
        TextView tvTookTime;
        @BindView(R.id.btn_option)
        TextView btnOption;

        ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
