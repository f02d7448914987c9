/*
 * Renders one purchase record row in a multitype list. The row shows the game icon with rounded
 * corners, game name, server, account ID, purchase time, price and a platform badge. Each view
 * holder looks up its views once, and each bind fills them from one LuckyBuyRecordBean. A click on
 * a row whose game ID is nonzero passes that ID as a string, together with the record's classify
 * value, to the listener set through setRecordItemClickListener.
 */
package com.quasanex.app.huov7.luckybuy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyRecordBean;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import me.drakeet.multitype.ItemViewProvider;

public class LuckyBuyRecordProvider extends ItemViewProvider<LuckyBuyRecordBean, LuckyBuyRecordProvider.ViewHolder> {

    /**
     * This field is read when a row is clicked, not when it is bound, so it can be set after the
     * list is shown.
     */
    RecordItemClickLisener listener;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_luckybuy_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LuckyBuyRecordBean record) {
        GlideUtils.loadRoundImage(holder.headImage, record.getIcon(), R.mipmap.default_icon_2, 10.0F);

        // Concatenating with an empty string means a null game name is shown as the text null
        // instead of failing.
        holder.gameName.setText(""+record.getGameName());
        holder.serviceName.setText("区服："+record.getServerName());
        holder.gameAccount.setText("小号ID："+record.getMg_mem_id());
        // createTime is in seconds, and formatDate is given milliseconds. The long literal keeps
        // the product from overflowing even if the value is an int: 3,000,000 s becomes
        // 3,000,000,000 ms, which is beyond the int range.
        String format = DateUtil.formatDate(record.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm:ss");
        holder.buyTime.setText("购买时间："+format);
        holder.price.setText(record.getPrice());
        // A classify value of 3 selects the Android badge and 4 selects the iOS badge.
        if (record.getClassify() == 3){
            holder.platformType.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.android_type_icon));
        }else if (record.getClassify() == 4){
            holder.platformType.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.ios_type_icon));
        }
        // Records with game ID 0 get their click listener cleared, so a recycled view does not
        // keep the listener from its previous record.
        if (record.getGameId() != 0){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   listener.onRecordItemClick(""+record.getGameId(),record.getClassify());
                }
            });
        }else {
            holder.itemView.setOnClickListener(null);
        }
    }


    public void setRecordItemClickListener(RecordItemClickLisener recordItemClickListener){
        this.listener = recordItemClickListener;
    }

    /**
     * Static, so holders keep no reference to the provider. Each view is looked up once per
     * created holder, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView gameName;
        TextView serviceName;
        TextView gameAccount;
        TextView price;
        TextView buyTime;
        ImageView platformType;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.iv_head_img);
            gameName = (TextView) itemView.findViewById(com.jisheng.yxq.R.id.tv_game_name);
            serviceName = (TextView) itemView.findViewById(R.id.tv_game_service);
            gameAccount = (TextView) itemView.findViewById(R.id.tv_game_account);
            price = (TextView) itemView.findViewById(R.id.tv_money);
            buyTime = (TextView) itemView.findViewById(R.id.tv_game_time);
            platformType = (ImageView) itemView.findViewById(R.id.iv_platform_type);
        }
    }

    /**
     * sgId is the record's game ID converted to a string, and gameType is its classify value, as
     * onBindViewHolder passes them.
     */
    public  interface RecordItemClickLisener{
        void onRecordItemClick(String sgId,int gameType);
    }

}
