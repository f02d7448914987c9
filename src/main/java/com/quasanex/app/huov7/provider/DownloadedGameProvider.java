package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.quasanex.app.huov7.down.ApklDownloadListener;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.HashSet;
import java.util.Set;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A downloaded game of the download manager: its icon and name and its button (install or open,
 * through DownloadHelper). While editing, a tap ticks the row instead; the ticked games are in
 * getSelected().
 */
public class DownloadedGameProvider extends ItemViewProvider<TasksManagerModel, DownloadedGameProvider.ViewHolder> {
    private final Set<String> selected = new HashSet<>();
    private boolean editing;

    public void setEditing(boolean editing) {
        this.editing = editing;
        selected.clear();
    }

    /** The game ids ticked. */
    public Set<String> getSelected() {
        return selected;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(com.quasanex.app.huov7.R.layout.item_downloaded_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TasksManagerModel task) {
        GlideUtils.loadImage(holder.ivGameImg, task.getGameIcon(), R.mipmap.default_icon_2);
        holder.tvGameName.setText(task.getGameName());
        holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
        holder.cbSelect.setVisibility(editing ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(selected.contains(task.getGameId()));
        holder.itemView.setOnClickListener(v -> {
            if (!editing) {
                return;
            }
            if (!selected.remove(task.getGameId())) {
                selected.add(task.getGameId());
            }
            holder.cbSelect.setChecked(selected.contains(task.getGameId()));
        });
        holder.tvDownStatus.setOnClickListener(v ->
                DownloadHelper.handleClick(task.getGameId(), new ApklDownloadListener<BaseDownloadTask>() {
                }));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbSelect;
        final ImageView ivGameImg;
        final TextView tvGameName;
        final TextView tvDownStatus;

        ViewHolder(View itemView) {
            super(itemView);
            cbSelect = itemView.findViewById(com.quasanex.app.huov7.R.id.cb_select);
            ivGameImg = itemView.findViewById(R.id.iv_game_img);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvDownStatus = itemView.findViewById(R.id.tv_down_status);
        }
    }
}
