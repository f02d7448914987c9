/*
 * Binds one row of an opening-server game list. The row shows icon, game name, size, one-line
 * text, server name and start time, the time formatted as month, day, hour and minute. Clicking
 * the row opens nothing itself. It only posts the string event "CommentFragmentActivityFinish" on
 * the default EventBus.
 */
package com.quasanex.app.huov7.provider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 开服活动游戏列表
 */

public class StartServerGameItemViewProvider extends ItemViewProvider<StartServerGameBean, StartServerGameItemViewProvider.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.iv_game_img)
        RoundedImageView ivGameImg;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tvGameName;
        @BindView(com.jisheng.yxq.R.id.tv_game_size)
        TextView tvGameSize;
        @BindView(com.jisheng.yxq.R.id.tv_server_name)
        TextView tv_server_name;//区服名
        @BindView(R.id.tv_oneword)
        TextView tvOneword;

        @BindView(R.id.tv_time_info)
        TextView tvTimeInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One formatter is shared by every bind of this provider and uses the device's default time
     * zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH时mm分");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_start_server_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerGameBean bean) {
        GlideUtils.loadImage(holder.ivGameImg, bean.getIcon(), R.mipmap.default_icon_2);

        String time = null;
        try {
            // startTime is epoch seconds as a string and is multiplied by 1000 for milliseconds,
            // so "1700000000" becomes 1700000000000 ms. A null or non-numeric value throws
            // NumberFormatException, which is caught and leaves time null.
            time = dateFormat.format(new Date(Long.parseLong(bean.getStartTime()) * 1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // When time is null or empty, tvTimeInfo is not set on this bind.
        if (!TextUtils.isEmpty(time)) {
            holder.tvTimeInfo.setText(time);
        }
        holder.tv_server_name.setText(bean.getSerName());
        holder.tvGameName.setText(bean.getGameName());
        holder.tvGameSize.setText(bean.getSize());
        holder.tvOneword.setText(bean.getOneword());
        // A fresh listener per bind; the posted string is the only signal sent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开服活动列表界面点击之后该页面finsh掉
                EventBus.getDefault().post("CommentFragmentActivityFinish");
            }
        });
    }
}
