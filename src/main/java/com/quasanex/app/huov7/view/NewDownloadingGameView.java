/*
 * Shows a download task row as DownloadingGameItem does, but with its own layout and with the
 * task's game icon loaded into ivGameImg each time setTask runs, after the superclass has handled
 * the task.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.util.GlideUtils;

/** DownloadingGameItem with the game's icon at the start of the row. */
public class NewDownloadingGameView extends DownloadingGameItem {

    ImageView ivGameImg;

    public NewDownloadingGameView(Context context) {
        super(context);
    }

    public NewDownloadingGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewDownloadingGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides the superclass's layout choice with the layout that holds the game icon.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.new_downloading_game_view;
    }

    @Override
    public void setTask(TasksManagerModel task) {
        super.setTask(task);
        // The icon is loaded only after super.setTask has run, with R.mipmap.default_icon_2 passed
        // along to the image load.
        GlideUtils.loadImage(ivGameImg, task.getGameIcon(), R.mipmap.default_icon_2);
    }
}
