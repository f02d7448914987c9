/*
 * Shows a list of rebate applications, one row per record, with game icon, application time, game
 * name, amount and a status label. It is fed through the IDataAdapter contract: setItems appends a
 * page or replaces the whole list, then redraws everything. Tapping the query text on a row opens
 * the charge-order list screen for that record's id.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.ui.UserChargeOrderListActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.welvivex.views.refresh.mvc.IDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyRecordRcyAadapter extends RecyclerView.Adapter implements IDataAdapter<List<GameRebateOrderListResualtBean.ListBean>> {
    /**
     * This one list backs item count, emptiness and binding, and getItems hands it out directly.
     */
    List<GameRebateOrderListResualtBean.ListBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates GameListViewHolder.
        GameListViewHolder holder = (GameListViewHolder) viewHolder;
        final GameRebateOrderListResualtBean.ListBean bean = items.get(position);

        holder.tvQuary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the record id is passed, converted to a string; the other four arguments
                // are null and the flag is false.
                UserChargeOrderListActivity.start(v.getContext(), null, null, null, null, "" + bean.getId(), false);
            }
        });

        //游戏图标
        GlideUtils.loadImage(holder.riv_game_icon, bean.getIcon(), R.mipmap.default_icon_2);

        String applyTime = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // create_time is in seconds, so it is multiplied by 1000 as a long before building the
        // Date. For example 60 becomes 60000 ms, one minute past the epoch, and is then printed in
        // the device's default time zone.
        applyTime = format.format(new Date(bean.getCreate_time() * 1000l));
        holder.tvTime.setText("申请时间："+applyTime);
        //游戏名
        holder.tvGameName.setText(bean.getGamename());
        //申请返利
        holder.tvMoney.setText(String.valueOf(bean.getAmount()));

        String status = "";
        // Putting the constant first means a null status gives the unknown label instead of
        // throwing. Codes "1" to "4" map to pending, approved awaiting payout, failed and
        // completed, and anything else, such as "5", shows as unknown.
        if ("1".equals(bean.getStatus())) {
            status = "待处理";
        } else if ("2".equals(bean.getStatus())) {
            status = "已审核，等待发放";
        } else if ("3".equals(bean.getStatus())) {
            status = "失败";
        } else if ("4".equals(bean.getStatus())) {
            status = "已完成";
        } else {
            status = "未知";
        }
        holder.tvStatus.setText("状态："+status);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_record, parent, false));
    }

    @Override
    public void setItems(List<GameRebateOrderListResualtBean.ListBean> list, boolean isRefresh) {
        // A refresh replaces the list, while a load-more appends. Either way the whole list is
        // redrawn, and list must be non-null for addAll.
        if(isRefresh){
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public List<GameRebateOrderListResualtBean.ListBean> getItems() {
        return items;
    }

    static class GameListViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(com.jisheng.yxq.R.id.tv_time)
        TextView tvTime;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_quary)
        TextView tvQuary;
        @BindView(com.jisheng.yxq.R.id.tv_status)
        TextView tvStatus;

        GameListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
