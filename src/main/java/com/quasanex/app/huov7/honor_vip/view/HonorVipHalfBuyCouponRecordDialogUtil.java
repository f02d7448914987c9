/*
 * Fits the half-price coupon purchase layout into the shared record dialog. The overrides pick its
 * close button, top space, refresh layout and list, and path() names the record list it pages
 * through.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.databinding.LayoutHonorVipHalfCouponBuyRecordDialogBinding;

/**
 * The user's half-price coupon purchases, page by page.
 */
public class HonorVipHalfBuyCouponRecordDialogUtil extends HonorVipRecordDialogUtil<LayoutHonorVipHalfCouponBuyRecordDialogBinding> {

    /**
     * Any dialog this instance already shows is dismissed before the new one opens and loads its
     * first page.
     */
    public void show(Context context) {
        showRecords(context);
    }

    @Override
    LayoutHonorVipHalfCouponBuyRecordDialogBinding inflate(Context context) {
        return LayoutHonorVipHalfCouponBuyRecordDialogBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    View closeView(LayoutHonorVipHalfCouponBuyRecordDialogBinding binding) {
        return binding.ivClose;
    }

    @Override
    View spaceTop(LayoutHonorVipHalfCouponBuyRecordDialogBinding binding) {
        return binding.spaceTop;
    }

    @Override
    SwipeRefreshLayout swipeRefresh(LayoutHonorVipHalfCouponBuyRecordDialogBinding binding) {
        return binding.swrefresh;
    }

    @Override
    RecyclerView recyclerView(LayoutHonorVipHalfCouponBuyRecordDialogBinding binding) {
        return binding.rlvHonorVipDetailRecord;
    }

    /**
     * Rows use the base class's default detail layout.
     */
    @Override
    String path() {
        return "gloryVip/buyCouponRecord";
    }
}
