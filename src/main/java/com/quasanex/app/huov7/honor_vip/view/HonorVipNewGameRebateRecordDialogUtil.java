/*
 * Shows the new-game rebate records in the shared record dialog, but with its own row. createRow
 * and bindRow are overridden together, so each row shows the game, the recharge amount, the rebate
 * content and the record's day and time. The other overrides hand the base class the dialog's
 * views and the gloryVip/newGameRebateRecord path.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.databinding.ItemHonorVipNewgameRebateRecordBinding;
import com.quasanex.app.huov7.databinding.LayoutHonorVipNewgameRebateRecordDialogBinding;
import com.quasanex.app.huov7.honor_vip.model.HonorVipRecordBean;

/**
 * The user's new-game rebates, page by page: game, recharge amount and rebate.
 */
public class HonorVipNewGameRebateRecordDialogUtil extends HonorVipRecordDialogUtil<LayoutHonorVipNewgameRebateRecordDialogBinding> {

    /**
     * Replaces any dialog this instance still shows and loads the first page.
     */
    public void show(Context context) {
        showRecords(context);
    }

    @Override
    LayoutHonorVipNewgameRebateRecordDialogBinding inflate(Context context) {
        return LayoutHonorVipNewgameRebateRecordDialogBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    View closeView(LayoutHonorVipNewgameRebateRecordDialogBinding binding) {
        return binding.ivClose;
    }

    @Override
    View spaceTop(LayoutHonorVipNewgameRebateRecordDialogBinding binding) {
        return binding.spaceTop;
    }

    @Override
    SwipeRefreshLayout swipeRefresh(LayoutHonorVipNewgameRebateRecordDialogBinding binding) {
        return binding.swrefresh;
    }

    @Override
    RecyclerView recyclerView(LayoutHonorVipNewgameRebateRecordDialogBinding binding) {
        return binding.rlvHonorVipDetailRecord;
    }

    @Override
    String path() {
        return "gloryVip/newGameRebateRecord";
    }

    /**
     * Must stay paired with bindRow, which casts every holder to RebateRowHolder.
     */
    @Override
    RecyclerView.ViewHolder createRow(ViewGroup parent) {
        return new RebateRowHolder(ItemHonorVipNewgameRebateRecordBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    void bindRow(RecyclerView.ViewHolder holder, HonorVipRecordBean record) {
        // The cast holds because createRow above makes every holder in this dialog.
        ItemHonorVipNewgameRebateRecordBinding row = ((RebateRowHolder) holder).binding;
        row.gameName.setText(record.getGameName());
        row.rechargeAmount.setText(record.getRechargeAmount());
        row.content.setText(record.getContent());
        // Day and time use the base class's formatters, which take seconds.
        row.date.setText(formatDate(record.getCreateTime()));
        row.time.setText(formatTime(record.getCreateTime()));
    }

    /**
     * Keeps the rebate row's binding for bindRow.
     */
    static class RebateRowHolder extends RecyclerView.ViewHolder {
        final ItemHonorVipNewgameRebateRecordBinding binding;

        RebateRowHolder(ItemHonorVipNewgameRebateRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
