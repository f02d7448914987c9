package com.quasanex.app.huov7.feedback.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.feedback.model.Feedback_grid_bean;

import java.util.List;

/**
 * The feedback types as a grid of names, the chosen one highlighted. Taps go to the listener by
 * position; the list is held by reference, so the caller changes it and notifies.
 */
public class FeedBackGirdViewAdapter extends BaseAdapter {
    private Context context;
    private List<Feedback_grid_bean> types;
    private ItemClickLisener listener;

    public FeedBackGirdViewAdapter(Context context, List<Feedback_grid_bean> types, ItemClickLisener listener) {
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView nameView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_grid_choice, parent, false));
        Feedback_grid_bean type = types.get(position);
        nameView.setText(type.getName());
        if (type.isStatus()) {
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
