package com.quasanex.app.huov7.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.down.ApklDownloadListener;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.welvivex.log.T;

/**
 * The download button at the bottom of the game detail page: a progress bar under a text that
 * says the next action ("下载", "暂停", "继续", "安装", "打开"). It follows the game's task in
 * TasksManager; a tap (or c()) acts on it.
 */
public class GameDetailDownView extends BaseDownView {

    private final ProgressBar progressBar;
    private final TextView statusView;
    private GameBean gameBean;

    public GameDetailDownView(Context context) {
        this(context, null);
    }

    public GameDetailDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The bar and the text get the same 40dp height. The bar's maximum is 100, so the percents
     * from TasksManager and onTaskProgress map directly onto it.
     */
    public GameDetailDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int height = BaseAppUtil.dpToPx(context, 40f);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setTextColor(Color.WHITE);
        statusView.setTextSize(16);
        statusView.setText("下载");
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        setOnClickListener(v -> download());
    }

    /**
     * The game must not be null. The view first leaves the previous game's listeners, so a reused
     * view stops getting that game's updates before it starts following the new one.
     */
    public void setGameBean(GameBean gameBean) {
        if (this.gameBean != null) {
            TasksManager.getImpl().removeDownView(this.gameBean.getGameid(), this);
        }
        this.gameBean = gameBean;
        TasksManager.getImpl().addDownView(gameBean.getGameid(), this);
        refresh();
    }

    /** Acts on the game's download as a tap on the button does. */
    public void download() {
        if (gameBean == null) {
            return;
        }
        String gameId = gameBean.getGameid();
        // With no task yet, the download is prepared first, which ends in onPrepare. An existing
        // task's tap is left to handleClick, which decides between pause, resume, install and
        // open.
        if (TasksManager.getImpl().getTaskModelByGameId(gameId) == null) {
            DownloadHelper.prepareDownload(gameId, listener);
        } else {
            DownloadHelper.handleClick(gameId, listener);
        }
    }

    /** Shows the game's current status text and progress. */
    private void refresh() {
        if (gameBean == null) {
            return;
        }
        TasksManager manager = TasksManager.getImpl();
        String gameId = gameBean.getGameid();
        statusView.setText(manager.getStatusText(gameId));
        TasksManagerModel model = manager.getTaskModelByGameId(gameId);
        progressBar.setProgress(model == null ? 0 : manager.getProgressPercent(model.getId()));
    }

    private final ApklDownloadListener<BaseDownloadTask> listener = new ApklDownloadListener<BaseDownloadTask>() {
        @Override
        public void onPrepare(TasksManagerModel model, boolean onlyWifi) {
            // This is true only when the user asked for Wi-Fi-only downloads and Wi-Fi is off now.
            // In that case onDownloadRequested shows a hint and starts nothing.
            onDownloadRequested(model, onlyWifi && !BaseAppUtil.isWifiConnected(getContext()));
        }

        @Override
        public void warn(TasksManagerModel model, boolean isUpdate) {
            DownloadHelper.handleWarn(model);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This registers again after a detach, so a view shown again follows the task. It also
        // refreshes, since updates sent while detached were missed.
        if (gameBean != null) {
            TasksManager.getImpl().addDownView(gameBean.getGameid(), this);
            refresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here keeps the manager from updating a view that is off screen.
        if (gameBean != null) {
            TasksManager.getImpl().removeDownView(gameBean.getGameid(), this);
        }
    }

    /**
     * Nothing to release here: the view stays registered until it is detached or given another
     * game.
     */
    @Override
    public void onViewRecycled() {
    }

    @Override
    public void onTaskStateChanged(TasksManagerModel model) {
        refresh();
    }

    @Override
    public void onTaskProgress(TasksManagerModel model, int writeSofar, int totalSize) {
        // The product is taken as a long because an int would overflow. For example, 30,000,000
        // bytes × 100 = 3,000,000,000, above Integer.MAX_VALUE. A total of zero or below leaves
        // the bar as it is.
        if (totalSize > 0) {
            progressBar.setProgress((int) (writeSofar * 100L / totalSize));
        }
        statusView.setText(TasksManager.getImpl().getStatusText(model.getGameId()));
    }

    @Override
    public void onTaskProgressChanged(TasksManagerModel model, int downCount, int allCount) {
    }

    @Override
    public void onTaskError(TasksManagerModel model, Throwable e) {
        refresh();
    }

    @Override
    public void onTaskCancelled() {
        refresh();
    }

    @Override
    public void onTaskSpeedChanged(TasksManagerModel model, int speed, int downCount) {
    }

    @Override
    public void onDownloadRequested(TasksManagerModel model, boolean isJustWifi) {
        // The Wi-Fi check comes first, so neither a known model nor a new request starts while
        // Wi-Fi-only is set and Wi-Fi is off.
        if (isJustWifi) {
            T.show(getContext(), "已设置仅在Wi-Fi下下载，请连接Wi-Fi后再试");
            return;
        }
        if (model != null) {
            DownloadHelper.startDownload(model);
            return;
        }
        if (gameBean == null) {
            return;
        }
        // No task exists yet: a model is built from the game's data with download type 1, and its
        // URL is added once game/down answers.
        TasksManagerModel newModel = new TasksManagerModel();
        newModel.setGameId(gameBean.getGameid());
        newModel.setGameIcon(gameBean.getIcon());
        newModel.setGameName(gameBean.getGamename());
        newModel.setGameDesc(gameBean.getOneword());
        newModel.setDownloadType(1);
        requestDownloadAddress(newModel);
    }

    /**
     * Asks game/down for the game's address: a direct file link ("1") starts the download, any
     * other link opens in the browser.
     */
    private void requestDownloadAddress(final TasksManagerModel model) {
        GameDownRequestBean data = new GameDownRequestBean();
        data.setGameid(model.getGameId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(data));
        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameDownResult result) {
                // Only the first entry of the list is used. An empty list or an empty URL counts
                // as no address.
                if (result == null || result.getList() == null || result.getList().isEmpty()
                        || TextUtils.isEmpty(result.getList().get(0).getUrl())) {
                    T.show(getContext(), "暂无下载地址");
                    return;
                }
                GameDownResult.ListBean address = result.getList().get(0);
                if ("1".equals(address.getType())) {
                    model.setUrl(address.getUrl());
                    // The count is stored as text, for example 1520 becomes "1520".
                    model.setDownCount(result.getDowncnt() + "");
                    DownloadHelper.startDownload(model);
                    // Refreshing after the start shows the new task's status without waiting for
                    // the first callback.
                    refresh();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address.getUrl()));
                    // The view's context need not be an Activity, and starting an activity from
                    // any other context needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("game/down"), httpParamsBuild.getHttpParams(), callback);
    }
}
