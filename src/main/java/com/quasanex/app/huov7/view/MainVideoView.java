package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The app's video player view. It remembers its address (for saving the play progress under it)
 * and its controller; with setChangeScale(true) the video fills its card, cropped, and shows whole
 * in full screen.
 */
public class MainVideoView extends VideoView {

    private String curUrl;
    private boolean changeScale;
    private BaseVideoController videoController;

    public MainVideoView(Context context) {
        super(context);
    }

    public MainVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setUrl(String url) {
        // curUrl is null until setUrl is called.
        curUrl = url;
        super.setUrl(url);
    }

    /** The address last given to setUrl. */
    public String getCurUrl() {
        return curUrl;
    }

    @Override
    public void setVideoController(BaseVideoController videoController) {
        this.videoController = videoController;
        super.setVideoController(videoController);
    }

    public BaseVideoController getVideoController() {
        return videoController;
    }

    /** true: crop to fill while in a card, whole picture in full screen. */
    public void setChangeScale(boolean changeScale) {
        // Setting this to false changes the scale no further, so a scale set earlier stays.
        this.changeScale = changeScale;
        applyScale();
    }

    @Override
    public void startFullScreen() {
        // The scale is applied after super, so isFullScreen already reports the new state.
        super.startFullScreen();
        applyScale();
    }

    @Override
    public void stopFullScreen() {
        super.stopFullScreen();
        applyScale();
    }

    private void applyScale() {
        if (changeScale) {
            // In full screen the whole picture is shown; in the card the picture is cropped to
            // fill it.
            setScreenScale(isFullScreen() ? SCREEN_SCALE_DEFAULT : SCREEN_SCALE_CENTER_CROP);
        }
    }
}
