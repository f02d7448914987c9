/*
 * Fits the double-card purchase record layout into the shared record dialog, which handles the
 * dialog, the paging and the default rows. The overrides supply the layout's views, and path()
 * supplies the list at gloryVip/redoubleCardRecord.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.databinding.LayoutHonorVipDoubleCardBuyRecordDialogBinding;

/**
 * The user's double-card purchases, page by page.
 */
public class HonorVipReBuyCardRecordDialogUtil extends HonorVipRecordDialogUtil<LayoutHonorVipDoubleCardBuyRecordDialogBinding> {

    /**
     * Dismisses this instance's earlier dialog, if any, before opening a new one and loading page
     * one.
     */
    public void show(Context context) {
        showRecords(context);
    }

    @Override
    LayoutHonorVipDoubleCardBuyRecordDialogBinding inflate(Context context) {
        return LayoutHonorVipDoubleCardBuyRecordDialogBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    View closeView(LayoutHonorVipDoubleCardBuyRecordDialogBinding binding) {
        return binding.ivClose;
    }

    /**
     * The space above the sheet closes the dialog when tapped.
     */
    @Override
    View spaceTop(LayoutHonorVipDoubleCardBuyRecordDialogBinding binding) {
        return binding.spaceTop;
    }

    @Override
    SwipeRefreshLayout swipeRefresh(LayoutHonorVipDoubleCardBuyRecordDialogBinding binding) {
        return binding.swrefresh;
    }

    @Override
    RecyclerView recyclerView(LayoutHonorVipDoubleCardBuyRecordDialogBinding binding) {
        return binding.rlvHonorVipDetailRecord;
    }

    @Override
    String path() {
        return "gloryVip/redoubleCardRecord";
    }
}
