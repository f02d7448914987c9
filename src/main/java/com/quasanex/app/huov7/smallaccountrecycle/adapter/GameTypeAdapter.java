/*
 * Binds a list of Game_type tags to a RecyclerView by inflating one item_goods_tag_child view per
 * tag and writing the tag's name into it. The list is kept by reference and never copied. A caller
 * that changes it afterwards must notify the adapter itself.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.Game_type;

import java.util.List;

/**
 * A game's tags as a row of chips, one a tag name.
 */
public class GameTypeAdapter extends RecyclerView.Adapter<GameTypeAdapter.ViewHolder> {
    private Context context;
    private List<Game_type> types;

    public GameTypeAdapter(Context context, List<Game_type> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be built before tags arrive, and
        // onBindViewHolder is then never called.
        return types == null ? 0 : types.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_tag_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameView.setText(types.get(position).getName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of item_goods_tag_child must itself be a TextView, or this cast throws
            // ClassCastException when the holder is created.
            nameView = (TextView) itemView;
        }
    }
}
