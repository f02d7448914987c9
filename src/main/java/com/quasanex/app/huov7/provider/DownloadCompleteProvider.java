/*
 * Renders each download task as a list row showing name, icon, status and progress. A listener
 * registered per game id at bind time keeps the row current. Tapping the status text hands the
 * game to DownloadHelper along with a second listener that behaves the same way, and tapping the
 * row opens the game's detail screen. The swipingLayout field is shared by every row of this
 * provider and lets only one swiped row stay open; the delete button reports the row's task to the
 * optional OnDeleteListener. When a download pauses or completes, an update event is posted on
 * EventBus.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.ApklDownloadListener;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.UpdateDownloadDataEvent;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.RoundProgressBar;
import com.welvivex.views.recyclerview.swipe.BGASwipeItemLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class DownloadCompleteProvider extends
      ItemViewProvider<TasksManagerModel,DownloadCompleteProvider.ViewHolder> {


    /**
     * Optional callback for the swipe delete button. When it is null, tapping delete only closes
     * the open row.
     */
    private OnDeleteListener deleteListener;

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the TasksManagerModel of the row whose delete button was tapped. The provider
     * itself does not remove the item from the list.
     */
    public interface OnDeleteListener{
        void onDelete( TasksManagerModel task);
    }

    /**
     * The one swipe layout currently open across all rows bound by this provider instance, or null
     * when none is open. The swipe delegate, the touch listener and the delete handler all read
     * and reset it.
     */
    BGASwipeItemLayout swipingLayout = null;
    private Fragment fragment;
    /**
     * The fragment is only passed on to postUpdateEvent when a download pauses or completes.
     */
    public DownloadCompleteProvider(Fragment fragment){
        this.fragment = fragment;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View v = inflater.inflate(R.layout.item_download_game, parent,false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TasksManagerModel task) {

            // The initial status text comes from TasksManager before any callback arrives.
            // pbDownload is reset to 0 so a recycled holder does not show its previous row's
            // progress, and rPb is set to 100.
            holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
            holder.pbDownload.setProgress(0);
            holder.rPb.setValue(100);
            // Registers a listener keyed by this game id on every bind. Each callback reads fresh
            // text and percent values from TasksManager and writes them into the views of this
            // holder.
            TasksManager.getImpl().addTaskListener(task.getGameId(), new ApklDownloadListener<BaseDownloadTask>() {
                @Override
                public void onProgress(TasksManagerModel task, int soFarBytes, int totalBytes) {

                    // The callback's task parameter shadows the bound task here. The progress text
                    // gets a space and the percent appended: a percent of 42 gives the progress
                    // text followed by " 42%". Status and progress text are looked up by game id,
                    // the percent by getId().
                    holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                    holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()) + " "+TasksManager.getImpl().getProgressPercent(task.getId()) + "%");
                    holder.pbDownload.setProgress(TasksManager.getImpl().getProgressPercent(task.getId()));
                }

                @Override
                public void onPaused(TasksManagerModel model, int soFarBytes, int totalBytes) {
                    // Status and progress text use the task bound in onBindViewHolder, while the
                    // percent uses the callback's model.
                    holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                    holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()));
                    holder.pbDownload.setProgress(TasksManager.getImpl().getProgressPercent(model.getId()));
                    // A pause also posts an update event; the pending and error callbacks do not.
                    postUpdateEvent(fragment);
                }

                @Override
                public void onPending(TasksManagerModel task, int soFarBytes, int totalBytes) {
                    holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                    holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()));
                    holder.pbDownload.setProgress(TasksManager.getImpl().getProgressPercent(task.getId()));

                }

                @Override
                public void installed() {
                    holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                    // installed only rewrites the status and fills pbDownload; tvProgress keeps
                    // its last text.
                    holder.pbDownload.setProgress(100);

                }

                @Override
                public void onComplete(TasksManagerModel task) {
                    holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                    holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()));
                    holder.pbDownload.setProgress(100);
                   // Completion sets the bar to 100 rather than reading the percent, then posts an
                   // update event.
                   postUpdateEvent(fragment);

                }

                @Override
                public void onError(TasksManagerModel task, Throwable throwable) {
                    holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                    holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()));
                    holder.pbDownload.setProgress(TasksManager.getImpl().getProgressPercent(task.getId()));
                }

                @Override
                public void warn(TasksManagerModel task, boolean isUpdate) {
                    // Warnings go to DownloadHelper without touching the row's views.
                    DownloadHelper.handleWarn(task);
                }

                @Override
                public void uninstalled() {
                    // uninstalled refreshes both texts and also fills the bar to 100.
                    holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                    holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()));
                    holder.pbDownload.setProgress(100);
                }
            });
            holder.tvGameName.setText(task.getGameName());
            // Loads the game icon into ivGameImg, passing default_icon_2 as the default image.
            GlideUtils.loadRoundImage(holder.ivGameImg,task.getGameIcon(), R.mipmap.default_icon_2,16);

            // Only status 104 gets "100%" appended, and without the space that onProgress inserts.
            // Every other status shows the bare progress text until a callback rewrites it.
            if(TasksManager.getImpl().getStatus(task.getGameId()) == 104){
                holder.tvProgress.setText( TasksManager.getImpl().getProgressText(task.getGameId())+"100%");
            }else {
                holder.tvProgress.setText( TasksManager.getImpl().getProgressText(task.getGameId()));
            }

        // Tapping the status text asks DownloadHelper to act on this game id. It passes a new
        // listener whose callbacks update this holder exactly as the listener registered above
        // does.
        holder.tvDownStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadHelper.handleClick(task.getGameId(), new ApklDownloadListener<BaseDownloadTask>() {
                    @Override
                    public void onProgress(TasksManagerModel task, int soFarBytes, int totalBytes) {

                        holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                        holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()) + " "+TasksManager.getImpl().getProgressPercent(task.getId()) + "%");
                        holder.pbDownload.setProgress(TasksManager.getImpl().getProgressPercent(task.getId()));
                    }

                    @Override
                    public void onPaused(TasksManagerModel model, int soFarBytes, int totalBytes) {
                        holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                        holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()));
                        holder.pbDownload.setProgress(TasksManager.getImpl().getProgressPercent(model.getId()));
                        postUpdateEvent(fragment);
                    }

                    @Override
                    public void onPending(TasksManagerModel task, int soFarBytes, int totalBytes) {
                        holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                        holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()));
                        holder.pbDownload.setProgress(TasksManager.getImpl().getProgressPercent(task.getId()));

                    }

                    @Override
                    public void installed() {
                        holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                        holder.pbDownload.setProgress(100);

                    }

                    @Override
                    public void onComplete(TasksManagerModel task) {
                        holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                        holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()));
                        holder.pbDownload.setProgress(100);
                        postUpdateEvent(fragment);

                    }

                    @Override
                    public void onError(TasksManagerModel task, Throwable throwable) {
                        holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                        holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()));
                        holder.pbDownload.setProgress(TasksManager.getImpl().getProgressPercent(task.getId()));
                    }

                    @Override
                    public void warn(TasksManagerModel task, boolean isUpdate) {
                        DownloadHelper.handleWarn(task);
                    }

                    @Override
                    public void uninstalled() {
                        holder.tvDownStatus.setText(TasksManager.getImpl().getStatusText(task.getGameId()));
                        holder.tvProgress.setText(TasksManager.getImpl().getProgressText(task.getGameId()));
                        holder.pbDownload.setProgress(100);
                    }
                });

            }
        });
            // A tap elsewhere on the row opens the game's detail screen for this game id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    GameDetailActivity.start(view.getContext(), task.getGameId());
                }
            });


        // If another row is open and the touched view is not that layout, the touch closes it and
        // clears the field. It then returns true, so this touch is consumed and does not go on to
        // the row's click handling.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (swipingLayout != null && v != swipingLayout) {
                    swipingLayout.close();
                    swipingLayout = null;
                    return true;
                }
                return false;
            }
        });
        // Keeps swipingLayout pointing at the open row. Opening a different row first closes the
        // previous one, and any close clears the field. Starting to open does nothing.
        holder.bgaSwipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                if (swipingLayout != null && swipeItemLayout != swipingLayout) {
                    swipingLayout.close();
                }
                swipingLayout = swipeItemLayout;
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {

            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                // The field is cleared even if the closed layout is not the one recorded.
                swipingLayout = null;
            }
        });
        // Closes the recycled layout during bind, the same call used elsewhere to close the
        // open row, so a reused holder does not show a stale swipe state.
        holder.bgaSwipeItemLayout.close();
        // Delete first closes whichever row is open, then reports the task bound to this holder if
        // a listener is set.
        holder.tv_item_swipe_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (swipingLayout != null) {
                    swipingLayout.close();
                    swipingLayout = null;
                }

                if(deleteListener != null){
                    deleteListener.onDelete(task);
                }
            }
        });
    }

    /**
     * A static class, so it holds no reference to the provider. ButterKnife.bind fills its fields,
     * which requires them to be non-private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_swipe_root)
        BGASwipeItemLayout bgaSwipeItemLayout;
        @BindView(R.id.tv_item_swipe_delete)
        TextView tv_item_swipe_delete;
        @BindView(com.jisheng.yxq.R.id.iv_game_img)
        ImageView ivGameImg;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView  tvGameName;
        @BindView(R.id.pb_download)
        ProgressBar pbDownload;
        @BindView(com.jisheng.yxq.R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.rPb)
        RoundProgressBar rPb;
        @BindView(R.id.tv_down_status)
        TextView tvDownStatus;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Posts a new UpdateDownloadDataEvent on the default EventBus, which delivers it to
     * subscribers of that event type. Both listeners call it from their pause and complete
     * callbacks.
     */
    private void postUpdateEvent(Fragment fragment){
        String tag = " \u5f53\u524d\u662f\u4e0b\u8f7d\u7ba1\u7406\u754c\u9762\uff0c\u9700\u8981\u66f4\u65b0\u754c\u9762" + fragment;


        EventBus.getDefault().post(new UpdateDownloadDataEvent(""));
    }
}
