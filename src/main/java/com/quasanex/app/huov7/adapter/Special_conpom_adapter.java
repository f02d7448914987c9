/*
 * Works as a plain BaseAdapter: getView reuses a recycled cell when one is passed and otherwise
 * inflates a new one. It then looks up both text views again on every call and fills them from the
 * coupon at that position.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.Special_gift_conpom_bean;

import java.util.List;

/**
 * The coupons of the special gift pack's grid: each cell shows the coupon's amount and its text.
 */
public class Special_conpom_adapter extends BaseAdapter {
    private final List<Special_gift_conpom_bean> coupons;
    private final Context context;

    public Special_conpom_adapter(List<Special_gift_conpom_bean> coupons, Context context) {
        this.coupons = coupons;
        this.context = context;
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating only when convertView is null lets the grid reuse cells that scrolled off.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_special_conpom, parent, false);
        // Reaching here implies getCount returned more than this position, so the list is
        // non-null.
        Special_gift_conpom_bean coupon = coupons.get(position);
        ((TextView) view.findViewById(R.id.tv_number)).setText(coupon.getNumber());
        ((TextView) view.findViewById(R.id.tv_content)).setText(coupon.getContent());
        return view;
    }
}
