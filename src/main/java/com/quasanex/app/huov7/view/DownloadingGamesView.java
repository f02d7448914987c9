package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.TasksManagerModel;

/**
 * Entry to the downloading list at the top of the download manager: the game last reported with
 * its progress, the number of games downloading, and an arrow; a tap opens the list (the screen's
 * click listener). Kept current by the task callbacks of the games it is registered for.
 */
public class DownloadingGamesView extends BaseDownView {

    TextView tvGameName;
    TextView tvProgress;
    TextView tvDownNum;
    ImageView ivGo;

    public DownloadingGamesView(Context context) {
        super(context);
        initView();
    }

    public DownloadingGamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DownloadingGamesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.downloading_games_view, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void onViewRecycled() {
    }

    @Override
    public void onTaskStateChanged(TasksManagerModel model) {
        tvGameName.setText(model.getGameName());
    }

    @Override
    public void onTaskProgress(TasksManagerModel model, int writeSofar, int totalSize) {
        tvGameName.setText(model.getGameName());
        tvProgress.setText((totalSize > 0 ? (int) (100L * writeSofar / totalSize) : 0) + "%");
    }

    /** downCount: games downloading now. */
    @Override
    public void onTaskProgressChanged(TasksManagerModel model, int downCount, int allCount) {
        tvDownNum.setText(String.valueOf(downCount));
    }

    @Override
    public void onTaskError(TasksManagerModel model, Throwable e) {
    }

    @Override
    public void onTaskCancelled() {
    }

    @Override
    public void onTaskSpeedChanged(TasksManagerModel model, int speed, int downCount) {
        tvDownNum.setText(String.valueOf(downCount));
    }

    @Override
    public void onDownloadRequested(TasksManagerModel model, boolean isJustWifi) {
    }
}
