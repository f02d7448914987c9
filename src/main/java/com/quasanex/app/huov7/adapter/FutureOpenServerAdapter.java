/*
 * Lists games whose servers are about to open. Each row shows the icon, an optional VIP label, the
 * game and server names, and the opening time converted from seconds. Tapping a row opens
 * GameDetailActivity with the game id. The holder's views are filled by ButterKnife.
 */
package com.quasanex.app.huov7.adapter;

import android.text.TextUtils;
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
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

public class FutureOpenServerAdapter extends RecyclerView.Adapter<FutureOpenServerAdapter.ViewHolder>{

    /**
     * Held by reference, not copied.
     */
    List<StartServerGameBean> gameList;

    public FutureOpenServerAdapter(List<StartServerGameBean> gameList) {
        this.gameList = gameList;
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final StartServerGameBean gameBean = gameList.get(i);

        GlideUtils.loadRoundImage(holder.iv_game_icon,gameBean.getIcon(),R.mipmap.default_icon_2,8.0F);

        String vipLabel = gameBean.getVipLabel();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the VIP label.
        if(TextUtils.isEmpty(vipLabel)){
            holder.tv_vip_level.setVisibility(View.GONE);
        }else {
            holder.tv_vip_level.setVisibility(View.VISIBLE);
            holder.tv_vip_level.setText(vipLabel);
        }

        holder.tv_game_name.setText(gameBean.getGameName());

        holder.tv_game_zone.setText(gameBean.getSerName());

        // The start time is read as seconds and multiplied by 1000L to get milliseconds, so 1500
        // becomes 1500000. Any parse or format exception leaves startTime null.
        String startTime = null;
        try {
            startTime = DateUtil.formatDate(Long.valueOf(gameBean.getStartTime())*1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The text is set in both branches, so a recycled row never keeps the previous game's
        // time.
        if(startTime==null){
            holder.tv_open_time.setText("");
        }else {
            holder.tv_open_time.setText(startTime+"开服");
        }

        //设置条目背景色
        holder.ll_container.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_63c2b9));

        // Set on every bind so the click uses this row's game id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(v.getContext(),gameBean.getGameId());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_future_open_server,viewGroup,false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;
        @BindView(R.id.tv_vip_level)
        TextView tv_vip_level;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.ll_container)
        View ll_container;
        @BindView(R.id.tv_game_zone)
        TextView tv_game_zone;
        @BindView(R.id.tv_open_time)
        TextView tv_open_time;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
