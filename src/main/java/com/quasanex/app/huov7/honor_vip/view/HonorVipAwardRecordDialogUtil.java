/*
 * Binds the award record dialog layout to the shared record dialog. Each override hands
 * HonorVipRecordDialogUtil one view of that layout, and path() names the list it loads.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.databinding.LayoutHonorVipWinPrizeRecordDialogBinding;

/**
 * The user's honor VIP award record (upgrade, birthday and weekend awards), page by page.
 */
public class HonorVipAwardRecordDialogUtil extends HonorVipRecordDialogUtil<LayoutHonorVipWinPrizeRecordDialogBinding> {

    /**
     * Closes any dialog this instance still shows, then opens a new one and loads its first page.
     */
    public void showDialog(Context context) {
        showRecords(context);
    }

    @Override
    LayoutHonorVipWinPrizeRecordDialogBinding inflate(Context context) {
        return LayoutHonorVipWinPrizeRecordDialogBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    View closeView(LayoutHonorVipWinPrizeRecordDialogBinding binding) {
        return binding.ivClose;
    }

    /**
     * Taps on this top space close the dialog.
     */
    @Override
    View spaceTop(LayoutHonorVipWinPrizeRecordDialogBinding binding) {
        return binding.spaceTop;
    }

    @Override
    SwipeRefreshLayout swipeRefresh(LayoutHonorVipWinPrizeRecordDialogBinding binding) {
        return binding.swrefresh;
    }

    @Override
    RecyclerView recyclerView(LayoutHonorVipWinPrizeRecordDialogBinding binding) {
        return binding.rlvHonorVipDetailRecord;
    }

    /**
     * Pages come from gloryVip/awardRecord and use the default detail row.
     */
    @Override
    String path() {
        return "gloryVip/awardRecord";
    }
}
