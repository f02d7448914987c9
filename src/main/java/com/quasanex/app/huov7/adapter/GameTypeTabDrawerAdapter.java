/*
 * Holds the type list and one selected index; each bind paints its row as selected or not by
 * comparing its position with that index. A tap moves the index with setSelectedPosition, which
 * repaints every row, and only then posts the two events on the default EventBus. Other code can
 * move the highlight through setSelectedPosition, for instance to match the type already showing.
 */
package com.quasanex.app.huov7.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.CloseDrawerEvent;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The game types in the game hall's side drawer, one highlighted. A tap selects that type for the
 * hall (GameTypeSelectEvent) and closes the drawer (CloseDrawerEvent).
 */
public class GameTypeTabDrawerAdapter extends RecyclerView.Adapter<GameTypeTabDrawerAdapter.ViewHolder> {
    private final List<GameClassifyListModel.GameClassify> gameTypes;
    /**
     * Starts at 0, so the first type shows highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public GameTypeTabDrawerAdapter(List<GameClassifyListModel.GameClassify> gameTypes) {
        this.gameTypes = gameTypes;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed so the row that was highlighted before is redrawn grey as well
        // as the new one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_type_tab_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTypeName.setText(gameTypes.get(position).getTypename());
        // Exactly one row matches when selectedPosition is inside the list; an index past the end
        // highlights none.
        boolean selected = position == selectedPosition;
        holder.tvTypeName.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
        holder.tvTypeName.setBackgroundColor(selected ? Color.parseColor("#55A0F8") : Color.parseColor("#F5F5F5"));
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time rather than using the bound position, since rows can shift after
            // binding; NO_POSITION means the row is being removed or not yet laid out, so the tap
            // is dropped.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            setSelectedPosition(clicked);
            // The event carries the index in this adapter's list, so subscribers must read it
            // against the same list order.
            EventBus.getDefault().post(new GameTypeSelectEvent(clicked));
            EventBus.getDefault().post(new CloseDrawerEvent());
        });
    }

    @Override
    public int getItemCount() {
        return gameTypes == null ? 0 : gameTypes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTypeName;

        ViewHolder(View itemView) {
            super(itemView);
            tvTypeName = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
