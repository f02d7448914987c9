package com.quasanex.app.huov7.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.GiftAccount_grid_bean;

import java.util.List;

/**
 * The small accounts of the coupon account picker as a grid of names: the picked one is
 * highlighted, one that already took the coupon is greyed. Taps go to the listener by position;
 * the list is held by reference, so the caller changes it and notifies.
 */
public class ConponAccountGirdViewAdapter extends BaseAdapter {
    private Context context;
    private List<GiftAccount_grid_bean> accounts;
    private ItemClickLisener listener;

    public ConponAccountGirdViewAdapter(Context context, List<GiftAccount_grid_bean> accounts, ItemClickLisener listener) {
        this.context = context;
        this.accounts = accounts;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView nameView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_grid_choice, parent, false));
        GiftAccount_grid_bean account = accounts.get(position);
        nameView.setText(account.getNickname());
        if (account.isIs_get() == 1) {
            nameView.setTextColor(context.getResources().getColor(R.color.text_lowgray));
            nameView.setBackgroundColor(context.getResources().getColor(R.color.bg_comm));
        } else if (account.isStatus()) {
            nameView.setTextColor(context.getResources().getColor(R.color.white));
            nameView.setBackgroundColor(context.getResources().getColor(R.color.bg_blue));
        } else {
            nameView.setTextColor(context.getResources().getColor(R.color.text_main_black));
            nameView.setBackgroundColor(context.getResources().getColor(R.color.bg_comm));
        }
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        return nameView;
    }

    public interface ItemClickLisener {
        void onItemClick(int position);
    }
}
