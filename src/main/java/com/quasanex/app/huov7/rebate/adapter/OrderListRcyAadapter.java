/*
 * Shows recharge orders with date, time, game name, amount and payment method, and can optionally
 * let the user tick orders. The checked flag lives on each order bean, not in the row view. Each
 * tap flips the row's checkbox, copies the new state into the bean and posts a SelectOrderEvent so
 * listeners can re-read the selection. Data arrives through setItems, which either replaces or
 * appends and then redraws the whole list.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.welvivex.views.refresh.mvc.IDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListRcyAadapter extends RecyclerView.Adapter implements IDataAdapter<List<GameRebateOrderListResualtBean.ListBean>> {
    List<GameRebateOrderListResualtBean.ListBean> items = new ArrayList<>();
    /**
     * Fixed at construction, and it decides whether the checkbox is shown.
     */
    private boolean checkable;

    public OrderListRcyAadapter(boolean checkable) {
        this.checkable = checkable;
    }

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

        final GameListViewHolder holder = (GameListViewHolder) viewHolder;
        holder.cbOrder.setVisibility(checkable?View.VISIBLE:View.GONE);
        // Checked state is restored from the bean on every bind, because recycled rows would
        // otherwise keep the tick from the order they showed before.
        holder.cbOrder.setChecked(items.get(position).checked);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is flipped first and its new state is then written back to the
                // bean. Because of this the tap still takes effect when the checkbox is hidden.
                holder.cbOrder.setChecked(!holder.cbOrder.isChecked());
                items.get(position).checked = holder.cbOrder.isChecked();
                // The event carries null, so receivers have to work out which orders are selected
                // from the beans' checked flags.
                EventBus.getDefault().post(new SelectOrderEvent(null));
            }
        });
        // create_time is in seconds and is multiplied by 1000 as a long. A value of 3600 becomes
        // 3600000 ms, giving the date and, on the next line, the time of day in the default time
        // zone.
        String strdata = new SimpleDateFormat("yyyy-MM-dd").format(new Date(items.get(position).getCreate_time()*1000l));
        String time = new SimpleDateFormat("HH:mm:ss").format(new Date(items.get(position).getCreate_time()*1000l));

        holder.tvDate.setText(strdata);
        holder.tvTime.setText(time);
        holder.tvName.setText(items.get(position).getGamename());
        // Concatenating with an empty string turns the amount into text, so setText gets the
        // string overload and not a resource id.
        holder.tvMoney.setText(""+items.get(position).getReal_amount());
        holder.tvPayWay.setText(items.get(position).getPayname());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void setItems(List<GameRebateOrderListResualtBean.ListBean> list, boolean isRefresh) {
        // Refresh clears the list before adding the new page, and load-more only appends.
        // Selections in kept beans therefore survive a load-more.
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

        @BindView(R.id.cb_order)
        CheckBox cbOrder;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(com.jisheng.yxq.R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_pay_way)
        TextView tvPayWay;

        GameListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
