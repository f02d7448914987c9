package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;

import java.util.List;

/**
 * The hot categories grid of the home list. A tap opens the game hall on that category: its index
 * in the full category list (setClassifyList) plus one, since the hall's first page is the fine
 * games page.
 */
public class MainGameClassifyAdapter extends RecyclerView.Adapter<MainGameClassifyAdapter.ViewHolder> {
    private final List<GameClassifyListModel.GameClassify> hotClassifies;
    /**
     * Set after construction. Until it is set, every tap opens hall position 1.
     */
    private List<GameClassifyListModel.GameClassify> classifyList;

    public MainGameClassifyAdapter(List<GameClassifyListModel.GameClassify> hotClassifies) {
        this.hotClassifies = hotClassifies;
    }

    public void setClassifyList(List<GameClassifyListModel.GameClassify> classifyList) {
        this.classifyList = classifyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_game_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameClassifyListModel.GameClassify classify = hotClassifies.get(position);
        holder.tvClassifyName.setText(classify.getTypename());
        // The index is looked up at tap time, so a classifyList set after binding still counts.
        // For example, a typeid found at index 2 opens hall position 3.
        holder.itemView.setOnClickListener(v -> openGameHall(v.getContext(), indexInClassifyList(classify) + 1));
    }

    @Override
    public int getItemCount() {
        return hotClassifies == null ? 0 : hotClassifies.size();
    }

    /** The category's index in the full list by typeid; 0 when it is not there. */
    private int indexInClassifyList(GameClassifyListModel.GameClassify classify) {
        // A category with a null typeid never matches and falls through to 0.
        if (classifyList != null && classify.getTypeid() != null) {
            for (int i = 0; i < classifyList.size(); i++) {
                if (classify.getTypeid().equals(classifyList.get(i).getTypeid())) {
                    return i;
                }
            }
        }
        // A category that is not found also yields 0, which opens hall position 1, the first
        // category page.
        return 0;
    }

    /** Opens the game hall page on the category at position. */
    private static void openGameHall(Context context, int position) {
        CommentFragmentActivity.start(context, 0, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvClassifyName;

        ViewHolder(View itemView) {
            super(itemView);
            tvClassifyName = itemView.findViewById(R.id.tv_classify_name);
        }
    }
}
