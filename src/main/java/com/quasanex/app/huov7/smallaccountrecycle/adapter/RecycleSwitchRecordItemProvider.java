/*
 * Shows one switch-record row for each RecycleSwitchRecordItemBean in a multitype list and passes
 * redeem taps to a listener. onCreateViewHolder inflates the row and binds its views.
 * onBindViewHolder fills the icon, platform badge and names, then one of three layouts picked by
 * the type given at construction. Times from the bean are treated as seconds and multiplied by
 * 1000 before being used as milliseconds. A redeem tap reaches the listener only when
 * CommonUtil.isFastClick reports false.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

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
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSwitchRecordItemBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.TimeTextView;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class RecycleSwitchRecordItemProvider extends ItemViewProvider<RecycleSwitchRecordItemBean,
         RecycleSwitchRecordItemProvider.ViewHolder>{


    /**
     * Fixed for each provider instance. 1 shows the redeem button with a countdown, 2 the retired
     * badge with the redeem time, and 3 the expired badge with the expiry time. Any other value
     * leaves those views as the layout or a previous bind left them.
     */
    private int type;
    RecycSwitchItemClickLisener clickListener;

    public RecycleSwitchRecordItemProvider(int type,Context context,RecycSwitchItemClickLisener clickLisener) {
        this.type = type;
        this.clickListener = clickLisener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_recycle_switch_record_layout, parent, false);
        return new ViewHolder(rootView);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecycleSwitchRecordItemBean bean) {
        GlideUtils.loadImage(holder.riv_game_icon,bean.getIcon(),R.mipmap.icon_load);
        // Classify 3 picks the Android badge and 4 the iOS badge. Other values leave the image's
        // background unchanged.
        if (bean.getClassify() == 3) {
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.android_type_icon));
        }else if (bean.getClassify() == 4) {
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.ios_type_icon));
        }
        holder.tv_game_name.setText(bean.getGameName());
        holder.tv_nickName.setText(bean.getNickname());
        switch (type) {
            case 1:
                holder.ll_redeem_container.setVisibility(View.VISIBLE);
                holder.iv_retired.setVisibility(View.GONE);
                holder.iv_expired.setVisibility(View.GONE);

                // The span is computed in int: 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which is
                // three days and below Integer.MAX_VALUE.
                holder.tv_count_down.setTimes(bean.getCreateTime() * 1000L, 3 * 24 * 60 * 60 * 1000 ,1);
                holder.tv_amount_area.setText("兑换成功转游点：");
                holder.tv_amount.setText(String.valueOf(bean.getAmount()));
                holder.ll_redeem_amount_container.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.GONE);

                // Only this branch sets tv_redeem_amount, and only here is its container made
                // visible.
                holder.tv_redeem_amount.setText(String.valueOf(bean.getAmount()));
                break;
            case 2:

                holder.ll_redeem_container.setVisibility(View.GONE);
                holder.iv_retired.setVisibility(View.VISIBLE);
                holder.iv_expired.setVisibility(View.GONE);

                holder.tv_amount_area.setText("赎回花费转游点：");
                holder.tv_amount.setText(String.valueOf(bean.getAmount()));
                holder.ll_redeem_amount_container.setVisibility(View.GONE);
                holder.tv_date.setVisibility(View.VISIBLE);

                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Multiplying by 1000L keeps the product in long arithmetic, so an update time of
                // 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow.
                String format2 = simpleDateFormat2.format(new Date(bean.getUpdateTime()*1000L));
                holder.tv_date.setText("赎回时间：" + format2);
                break;
            case 3:
                holder.ll_redeem_container.setVisibility(View.GONE);
                holder.iv_retired.setVisibility(View.GONE);
                holder.iv_expired.setVisibility(View.VISIBLE);

                holder.tv_amount_area.setText("兑换获得转游点：");
                holder.tv_amount.setText(String.valueOf(bean.getAmount()));
                holder.ll_redeem_amount_container.setVisibility(View.GONE);
                holder.tv_date.setVisibility(View.VISIBLE);

                // The expiry is the creation time plus three days in milliseconds, all in long.
                // For example, a creation time of 1,000 s gives 1,000,000 + 259,200,000 =
                // 260,200,000 ms.
                long time = (bean.getCreateTime() * 1000L + 3 * 24 * 60 * 60 * 1000L) ;
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String format3 = simpleDateFormat3.format(new Date(time));
                holder.tv_date.setText("过期时间：" + format3);
                break;
        }

        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // always reports the bean it currently shows.
        holder.tv_redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    clickListener.onRedeemClick(bean);
                }
            }
        });
    }

    /**
     * ButterKnife.bind fills its fields through
     * RecycleSwitchRecordItemProvider$ViewHolder_ViewBinding, whose ids must match the annotations
     * here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Receives the bean of the row whose redeem button was tapped.
     */
    public interface RecycSwitchItemClickLisener{
        void onRedeemClick(RecycleSwitchRecordItemBean bean);
    }
}
