/*
 * Shows one application record per row in a multi-type list: the game icon, game name, activity
 * name, apply time and a colour-coded status. onCreateViewHolder inflates
 * item_game_apply_record_list, and ButterKnife binds the holder's views. onBindViewHolder fills
 * them from a Game_Apply_record_list_bean. The bean's expand flag records whether the failure
 * reason is open, so that state is kept when a row is bound again. The check-reason link toggles
 * the flag and the reason panel, and tapping the detail area opens Apply_Order_detial_Activity
 * with the record id.
 */
package com.quasanex.app.huov7.game_activites.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.game_activites.model.Game_Apply_record_list_bean;
import com.quasanex.app.huov7.game_activites.ui.Apply_Order_detial_Activity;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class Game_apply_record_list_Provider  extends ItemViewProvider<Game_Apply_record_list_bean, Game_apply_record_list_Provider.ViewHolder> {
    /**
     * Used to look up status colours and to start the order detail screen.
     */
    private Context context;
    public Game_apply_record_list_Provider(Context context,List<Game_Apply_record_list_bean> list) {
        this.context = context;
    }

    //点击查看原因字段切换显示隐藏

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_game_apply_record_list, parent, false);
        return new ViewHolder(root);
    }
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Game_Apply_record_list_bean bean) {
        GlideUtils.loadImage(holder.iv_game_icon,bean.getIcon(),R.mipmap.default_icon_2);
        holder.tv_game_name.setText(bean.getGameName());
        holder.tv_apply_activities_name.setText("申请活动："+bean.getActivityName());
        // getApplyTime is in seconds and is multiplied by 1000L to get milliseconds. The long
        // literal makes the product a long, so 3,000,000 seconds becomes 3,000,000,000 ms instead
        // of overflowing int.
        holder.tv_apply_date.setText("申请时间："+DateUtil.formatDate(bean.getApplyTime()*1000L, "yyyy.MM.dd HH:mm"));
        // This server description stays as the shown text only for status values outside 1 to 4,
        // because each case below overwrites it with a fixed label.
        holder.tv_apply_status.setText(bean.getStatusDesc());
        // INVISIBLE hides the divider but keeps its layout space, so the row height does not jump
        // when the divider appears on expand.
        holder.view_divider.setVisibility(View.INVISIBLE);
        // The status picks the label colour and whether the check-reason link shows; only status 3
        // shows it. A value outside 1 to 4 matches no case, so colour and link visibility are not
        // set here.
        switch (bean.getStatus()){
            case 1:
                holder.tv_apply_status.setTextColor(context.getResources().getColor(R.color.color_yellow_ffb042));
                holder.tv_apply_status.setText("待审核");
                holder.tv_check_reason.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_apply_status.setTextColor(context.getResources().getColor(R.color.color_blue_56a0f8));
                holder.tv_apply_status.setText("平台审核已通过，等待游戏内发放");
                holder.tv_check_reason.setVisibility(View.GONE);
                break;
            case 3:
                holder.tv_apply_status.setTextColor(context.getResources().getColor(R.color.color_red_f84c6c));
                holder.tv_apply_status.setText("失败");
                holder.tv_check_reason.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.tv_apply_status.setTextColor(context.getResources().getColor(R.color.color_2acbae));
                holder.tv_apply_status.setText("已完成");
                holder.tv_check_reason.setVisibility(View.GONE);
                break;
        }
        // The reason panel follows the flag saved on the bean, so a row that scrolls away and back
        // keeps its open or closed panel.
        if (bean.isExpand()) {
            holder.tv_fail_reason.setVisibility(View.VISIBLE);
        } else {
            holder.tv_fail_reason.setVisibility(View.GONE);
        }
        holder.tv_fail_reason.setText(bean.getFailReason());
        holder.tv_check_reason.setOnClickListener(v -> {
            // The flag lives on the bean and not on the holder, because holders are reused for
            // other beans as the list scrolls.
            bean.setExpand(!bean.isExpand());//true-->false / false-->true
            if (bean.isExpand()) {
                holder.view_divider.setVisibility(View.VISIBLE);
                holder.tv_fail_reason.setVisibility(View.VISIBLE);
                holder.tv_check_reason.setText("收起原因");
                // The open state puts an up arrow at the end of the link. With intrinsic bounds,
                // the drawable is shown at its own size.
                Drawable up = holder.itemView.getContext().getResources().getDrawable(R.mipmap.huosdk_up2);
                holder.tv_check_reason.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
            } else {
                holder.view_divider.setVisibility(View.INVISIBLE);
                holder.tv_fail_reason.setVisibility(View.GONE);
                holder.tv_check_reason.setText("查看原因");
                Drawable down = holder.itemView.getContext().getResources().getDrawable(R.mipmap.huosdk_down2);
                holder.tv_check_reason.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
            }
        });
        holder.ll_apply_detail.setOnClickListener(v -> {
            // The record id is passed as text, built by appending it to an empty string.
            Apply_Order_detial_Activity.start(context,""+bean.getId());
        });
    }
    /**
     * The fields are not private so that the binding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_fail_reason) TextView tv_fail_reason;
        @BindView(R.id.tv_check_reason) TextView tv_check_reason;
        @BindView(R.id.tv_apply_status) TextView tv_apply_status;
        @BindView(R.id.tv_apply_date) TextView tv_apply_date;
        @BindView(R.id.tv_apply_activities_name) TextView tv_apply_activities_name;
        @BindView(com.jisheng.yxq.R.id.tv_game_name) TextView tv_game_name;
        @BindView(R.id.iv_game_icon) ImageView iv_game_icon;
        @BindView(com.jisheng.yxq.R.id.view_divider)
        View view_divider;
        @BindView(R.id.ll_apply_detail) LinearLayout ll_apply_detail;
        ViewHolder(View itemView) {
            super(itemView);
            // Looks up every @BindView field in itemView. A missing id throws here, when the row
            // is created, and not later at bind time.
            ButterKnife.bind(this, itemView);
        }
    }
}
