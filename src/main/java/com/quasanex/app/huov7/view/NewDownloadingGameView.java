package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.down.TasksManagerModel;

/** DownloadingGameItem with the game's icon at the start of the row. */
public class NewDownloadingGameView extends DownloadingGameItem {

    ImageView ivGameImg;

    public NewDownloadingGameView(Context context) {
        super(context);
        addIcon();
    }

    public NewDownloadingGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addIcon();
    }

    public NewDownloadingGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addIcon();
    }

    private void addIcon() {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        ivGameImg = new ImageView(getContext());
        ivGameImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = size / 4;
        row.addView(ivGameImg, 0, params);
    }

    @Override
    public void setTask(TasksManagerModel task) {
        super.setTask(task);
        Glide.with(getContext()).load(task.getGameIcon()).into(ivGameImg);
    }
}
