package com.quasanex.app.huov7.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;

import java.util.List;

/**
 * The game type chips of the start-server filter pop-up. The selection is kept on the types; a tap
 * tells the listener, which moves it.
 */
public class StartServerGameCategoryAdapter extends RecyclerView.Adapter<StartServerGameCategoryAdapter.ViewHolder> {
    private final List<GameClassifyListModel.GameClassify> categories;
    private OnItemClickListener onItemClickListener;

    public StartServerGameCategoryAdapter(List<GameClassifyListModel.GameClassify> categories) {
        this.categories = categories;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_startserver_game_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameClassifyListModel.GameClassify category = categories.get(position);
        holder.tvCategory.setText(category.getTypename());
        boolean selected = category.isSelected();
        holder.tvCategory.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
        holder.tvCategory.setBackgroundColor(selected ? Color.parseColor("#55A0F8") : Color.parseColor("#F5F5F5"));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCategory;

        ViewHolder(View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tv_category);
        }
    }
}
