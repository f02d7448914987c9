/*
 * Binds one row of an opening-server game list. The row shows icon, name, size, one-line text,
 * server name and a start time formatted as month, day, hour and minute. Clicking the row opens
 * the game detail screen for the row's game id. When the start time cannot be parsed, the time
 * text is set to empty.
 */
package com.quasanex.app.huov7.provider;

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
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 开服活动游戏列表
 */

public class StartServerGameListProvider extends ItemViewProvider<StartServerGameBean, StartServerGameListProvider.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.iv_game_img)
        RoundedImageView ivGameImg;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tvGameName;
        @BindView(com.jisheng.yxq.R.id.tv_game_size)
        TextView tvGameSize;
        @BindView(R.id.tv_oneword)
        TextView tvOneword;
        @BindView(com.jisheng.yxq.R.id.tv_server_name)
        TextView tv_server_name;

        @BindView(R.id.tv_time_info)
        TextView tvTimeInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public StartServerGameListProvider() {
        new SimpleDateFormat("MM-dd HH:mm ");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_start_server_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerGameBean bean) {
        // Set on every bind so the click uses the game id of the bean currently shown in this
        // recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(v.getContext(), bean.getGameId());
            }
        });
        GlideUtils.loadImage(holder.ivGameImg, bean.getIcon(), R.mipmap.default_icon_2);
        holder.tvGameName.setText(bean.getGameName());
        holder.tvGameSize.setText(bean.getSize());
        holder.tvOneword.setText(bean.getOneword());
        // A new formatter is created per bind and uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH点mm分");
        String time = null;
        try {
            // startTime holds epoch seconds; "1700000000" becomes 1700000000000 ms. A null or
            // non-numeric value throws NumberFormatException, which is caught and leaves time
            // null.
            time = sdf.format(new Date(Long.valueOf(bean.getStartTime()) * 1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Clearing the text keeps a recycled row from showing the time of an earlier bean.
        if (time == null) {
            holder.tvTimeInfo.setText("");
        } else {
            holder.tvTimeInfo.setText(time);
        }
        holder.tv_server_name.setText(bean.getSerName());
    }
}
