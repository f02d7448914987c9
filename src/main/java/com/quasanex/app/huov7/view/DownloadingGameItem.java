package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;

import java.util.Locale;

/**
 * Row of the downloading list: the game's name, progress, size and speed, a pause/resume option
 * and a delete icon. setTask shows a task and registers the row with TasksManager under its game,
 * whose callbacks then keep it current; the two buttons go to the OnTaskClickListener (the list's
 * screen, which runs the downloads).
 */
public class DownloadingGameItem extends BaseDownView {

    public interface OnTaskClickListener {
        void onDelete(TasksManagerModel task);

        void onOptionClick(TasksManagerModel task);
    }

    View vLine;
    TextView tvGameName;
    ProgressBar progressBar;
    ImageView ivDelete;
    TextView tvDownStatus;
    ImageView ivDownStatus;
    TextView tvDownSize;
    TextView tvDownSpeed;
    LinearLayout llDownOption;
    private TasksManagerModel task;
    private OnTaskClickListener onTaskClickListener;

    public DownloadingGameItem(Context context) {
        super(context);
        initView();
    }

    public DownloadingGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DownloadingGameItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
    }

    /** The row's layout: it holds the views that this class's binder looks up. */
    protected int getLayoutId() {
        return R.layout.downloading_game_item;
    }

    /** Shows the task as it stands and follows its game's callbacks from now on. */
    public void setTask(TasksManagerModel task) {
        if (this.task != null) {
            TasksManager.getImpl().removeDownView(this.task.getGameId(), this);
        }
        this.task = task;
        TasksManager.getImpl().addDownView(task.getGameId(), this);
        progressBar.setProgress(TasksManager.getImpl().getProgressPercent(task.getId()));
        tvDownSize.setText(TasksManager.getImpl().getProgressText(task.getGameId()));
        onTaskStateChanged(task);
    }

    public void setOnTaskClickListener(OnTaskClickListener onTaskClickListener) {
        this.onTaskClickListener = onTaskClickListener;
    }

    public void onClick(View view) {
        if (task == null || onTaskClickListener == null) {
            return;
        }
        if (view == ivDelete) {
            onTaskClickListener.onDelete(task);
        } else if (view == llDownOption) {
            onTaskClickListener.onOptionClick(task);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (task != null) {
            TasksManager.getImpl().addDownView(task.getGameId(), this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (task != null) {
            TasksManager.getImpl().removeDownView(task.getGameId(), this);
        }
    }

    private void showState(String status, boolean downloading) {
        tvDownStatus.setText(status);
        ivDownStatus.setImageResource(downloading ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (!downloading) {
            tvDownSpeed.setText("");
        }
    }

    @Override
    public void onViewRecycled() {
    }

    @Override
    public void onTaskStateChanged(TasksManagerModel model) {
        tvGameName.setText(model.getGameName());
        int status = TasksManager.getImpl().getStatus(model.getGameId());
        showState(TasksManager.statusNames.get(status), status == TasksManager.WAITING || status == TasksManager.DOWNLOADING);
    }

    @Override
    public void onTaskProgress(TasksManagerModel model, int writeSofar, int totalSize) {
        progressBar.setProgress(totalSize > 0 ? (int) (100L * writeSofar / totalSize) : 0);
        tvDownSize.setText(TasksManager.progressText(writeSofar, totalSize));
        showState("下载中", true);
    }

    @Override
    public void onTaskProgressChanged(TasksManagerModel model, int downCount, int allCount) {
    }

    @Override
    public void onTaskError(TasksManagerModel model, Throwable e) {
        showState("下载失败", false);
    }

    @Override
    public void onTaskCancelled() {
        showState("已暂停", false);
    }

    /** speed in KB/s. */
    @Override
    public void onTaskSpeedChanged(TasksManagerModel model, int speed, int downCount) {
        tvDownSpeed.setText(speed >= 1024
                ? String.format(Locale.getDefault(), "%.1fMB/s", speed / 1024f)
                : speed + "KB/s");
    }

    @Override
    public void onDownloadRequested(TasksManagerModel model, boolean isJustWifi) {
        // Downloads are started by the list's screen.
    }
}
