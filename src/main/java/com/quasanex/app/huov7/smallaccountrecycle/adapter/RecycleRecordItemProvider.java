/*
 * Renders small-account recycle records as list rows, and one provider instance shows every row in
 * a single mode chosen by its recordType. Mode 1 shows a redeemable record with a countdown and a
 * redeem button. Mode 2 shows a redeemed record with its redeem time, and mode 3 shows an expired
 * record with its expiry time. Each bind first fills the icon, platform badge, game name and
 * nickname, then sets text and visibility for the chosen mode, and finally wires the redeem button
 * to open RedeemActivityForWap for the record's recycle id.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.RedeemActivityForWap;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleRecordItemBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.TimeTextView;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * desc 小号回收记录
 */

public class RecycleRecordItemProvider extends ItemViewProvider<RecycleRecordItemBean,RecycleRecordItemProvider.ViewHolder> {
    /**
     * This value is fixed when the provider is made, so every row it binds uses the same mode
     * branch in onBindViewHolder.
     */
    private int recordType;
    /**
     * Used to start the redeem screen; the row views' own context is not used for that.
     */
    private Context context;
    public RecycleRecordItemProvider(int recordType, Context context) {
        this.recordType = recordType;
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_recycle_record_layout,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final RecycleRecordItemBean item) {
        // The loading mipmap is shown until the game icon loads.
        GlideUtils.loadImage(holder.riv_game_icon,item.getIcon(),R.mipmap.icon_load);
        // As in the other list, 3 means Android and 4 means iOS, and any other value leaves the
        // badge as it was.
        if (item.getClassify() == 3){
            //安卓
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.android_type_icon));
        } else if (item.getClassify() == 4){
            //IOS
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.ios_type_icon));
        }
        holder.tv_game_name.setText(item.getGamename());
        holder.tv_nickName.setText(item.getNickname());
        // Each mode sets the visibility of the redeem container, both status images, the amount
        // container and the date, so a reused row takes on the new mode fully; any other
        // recordType changes only the fields already set above.
        switch (recordType){
            case 1:
                //可赎回
                holder.ll_redeem_container.setVisibility(View.VISIBLE);
                holder.iv_retired.setVisibility(View.GONE);
                holder.iv_expired.setVisibility(View.GONE);
                // The countdown starts at the create time in milliseconds and runs for 3 days,
                // which is 3*24*60*60*1000 = 259,200,000 ms.
                holder.tv_count_down.setTimes(item.getCreateTime() * 1000L, 3 * 24 * 60 * 60 * 1000L, 1);
                holder.tv_amount_area.setText("回收成功金额：");
                holder.tv_amount.setText(String.valueOf(item.getRecycleAmount()));
                holder.ll_redeem_amount_container.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.GONE);
                // The redeem amount shown is the same recycle amount shown in tv_amount.
                holder.tv_redeem_amount.setText(String.valueOf(item.getRecycleAmount()));

                break;

            case 2:
                //已赎回
                holder.ll_redeem_container.setVisibility(View.GONE);
                holder.iv_retired.setVisibility(View.VISIBLE);
                holder.iv_expired.setVisibility(View.GONE);
                holder.tv_amount_area.setText("赎回花费金额：");
                holder.tv_amount.setText(String.valueOf(item.getRecycleAmount()));
                holder.ll_redeem_amount_container.setVisibility(View.GONE);
                holder.tv_date.setVisibility(View.VISIBLE);
                // The update time is in seconds and is turned into milliseconds, then formatted as
                // year, month, day, hour and minute.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = new Date(item.getUpdateTime() * 1000L);
                String format = sdf.format(date);
                holder.tv_date.setText("赎回时间："+format);
                break;

            case 3:
                //已过期
                holder.ll_redeem_container.setVisibility(View.GONE);
                holder.iv_retired.setVisibility(View.GONE);
                holder.iv_expired.setVisibility(View.VISIBLE);
                holder.tv_amount_area.setText("回收获得金额：");
                holder.tv_amount.setText(String.valueOf(item.getRecycleAmount()));
                holder.ll_redeem_amount_container.setVisibility(View.GONE);
                holder.tv_date.setVisibility(View.VISIBLE);
                // The expiry time is the create time plus the same 3-day window as the countdown;
                // for example, a create time of 1,000,000 s gives 1,000,000,000 + 259,200,000 =
                // 1,259,200,000 ms.
                long time = item.getCreateTime()*1000L + 3 * 24 * 60 * 60 * 1000L;
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date2 = new Date(time);
                String format2 = sdf2.format(date2);
                holder.tv_date.setText("过期时间："+format2);
                break;
            default:
                break;
        }
        // The click listener is set on every bind in all modes, so it always uses the record now
        // bound to this row.
        holder.tv_redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured as final, so each click redeems the recycle id of the
                // record shown when the row was bound.
                RedeemActivityForWap.start(context, AppApi.buildUrl("user/account/redeem"),"小号赎回", item.getRecycleId());
            }
        });
    }

    /**
     * The holder's fields are filled by ButterKnife.bind through the matching binder class, which
     * must list the same views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(com.jisheng.yxq.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(R.id.iv_platform_type)
        ImageView iv_platform_type;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.iv_expired)
        ImageView iv_expired;
        @BindView(R.id.iv_retired)
        ImageView iv_retired;
        @BindView(R.id.ll_redeem_container)
        View ll_redeem_container;
        @BindView(R.id.tv_redeem)
        TextView tv_redeem;
        @BindView(R.id.tv_count_down)
        TimeTextView tv_count_down;
        @BindView(R.id.tv_amount_area)
        TextView tv_amount_area;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.ll_redeem_amount_container)
        View ll_redeem_amount_container;
        @BindView(R.id.tv_redeem_area)
        TextView tv_redeem_area;
        @BindView(R.id.tv_redeem_amount)
        TextView tv_redeem_amount;
        @BindView(R.id.tv_date)
        TextView tv_date;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
