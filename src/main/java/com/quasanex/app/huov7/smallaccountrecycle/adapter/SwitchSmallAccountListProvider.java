/*
 * Renders SwitchSelectSmallAccountBean rows for a multitype list and reports taps on the select
 * button to an OnItemClicker, which owns the selection. The bean's status flag picks the button's
 * text and color and also which callback runs. The provider never changes status itself. For the
 * button to change, the host must update status and rebind the row.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchSelectSmallAccountBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One small account that can be exchanged for transfer points: the account and its points, with a
 * button that adds it to the exchange or, once picked, takes it out again.
 */
public class SwitchSmallAccountListProvider extends ItemViewProvider<SwitchSelectSmallAccountBean, SwitchSmallAccountListProvider.ViewHolder> {
    private Context context;
    private OnItemClicker clicker;

    public SwitchSmallAccountListProvider(Context context, OnItemClicker clicker) {
        this.context = context;
        this.clicker = clicker;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_switch_small_account, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SwitchSelectSmallAccountBean bean) {
        holder.tv_account.setText(bean.getAccountId());
        holder.tv_amount.setText(bean.getAmount() + "转游点");
        // Status true shows "移除" in text_lowgray, and false shows "添加" in bg_blue. Both text and
        // color are set on every bind because a recycled holder still carries the last row's
        // values.
        holder.tv_select.setText(bean.isStatus() ? "移除" : "添加");
        holder.tv_select.setTextColor(context.getResources().getColor(bean.isStatus() ? R.color.text_lowgray : R.color.bg_blue));
        holder.tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read at tap time, not bind time. If the host changes status without
                // rebinding, the tap follows the new value while the label still shows the old
                // one.
                if (bean.isStatus()) {
                    clicker.onRemoveClick(bean);
                } else {
                    clicker.onAddClick(bean);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_account;
        TextView tv_amount;
        TextView tv_select;

        ViewHolder(View itemView) {
            super(itemView);
            tv_account = itemView.findViewById(R.id.tv_account);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_select = itemView.findViewById(R.id.tv_select);
        }
    }

    /**
     * onAddClick fires for an unpicked account (status false), and onRemoveClick fires for a
     * picked one (status true).
     */
    public interface OnItemClicker {
        void onAddClick(SwitchSelectSmallAccountBean bean);

        void onRemoveClick(SwitchSelectSmallAccountBean bean);
    }
}
