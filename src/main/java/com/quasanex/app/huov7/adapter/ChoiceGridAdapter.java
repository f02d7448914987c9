/*
 * Fills a grid of item_grid_choice text cells from a caller-owned list. Subclasses give each
 * item's name and chosen state and may mark items taken. getView colours each cell from those
 * answers and reports taps by position.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jisheng.yxq.R;

import java.util.List;

/**
 * Names in a grid of item_grid_choice cells: the chosen one highlighted, a taken one greyed. Taps
 * go to the listener by position; the list is held by reference, so the caller changes it and
 * notifies.
 */
public abstract class ChoiceGridAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> items;
    private ItemClickLisener listener;

    protected ChoiceGridAdapter(Context context, List<T> items, ItemClickLisener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    protected abstract String getName(T item);

    protected abstract boolean isChosen(T item);

    /**
     * Defaults to false, so a subclass that doesn't override it never greys any item.
     */
    protected boolean isTaken(T item) {
        return false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is, because every attribute that changes is set again
        // below.
        TextView nameView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_grid_choice, parent, false));
        T item = items.get(position);
        nameView.setText(getName(item));
        boolean taken = isTaken(item);
        // Taken wins: a taken item is never drawn as chosen, even if isChosen says so.
        boolean chosen = !taken && isChosen(item);
        // A taken item gets low-grey text, a chosen one white text on blue, and the rest dark text
        // on the common background.
        nameView.setTextColor(context.getResources().getColor(
                taken ? R.color.text_lowgray : chosen ? R.color.white : R.color.text_main_black));
        nameView.setBackgroundColor(context.getResources().getColor(chosen ? R.color.bg_blue : R.color.bg_comm));
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken cells still report taps; the listener gets the position and decides what
                // to do with it.
                listener.onItemClick(position);
            }
        });
        return nameView;
    }

    public interface ItemClickLisener {
        void onItemClick(int position);
    }
}
