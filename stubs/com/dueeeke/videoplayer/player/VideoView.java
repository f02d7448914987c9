// Stand-in for dkplayer (com.dueeeke.videoplayer), which no registry serves: keeps state and calls
// back, decodes and draws nothing. Only what the app's MainVideoView needs.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/** A video player view: holds its address, scale, full-screen flag and controller. */
public class VideoView extends FrameLayout {

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    protected String mUrl;
    protected int mScreenScale = SCREEN_SCALE_DEFAULT;
    protected boolean mIsFullScreen;
    protected BaseVideoController mVideoController;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
    }

    public void setVideoController(BaseVideoController videoController) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = videoController;
        if (videoController != null) {
            addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            videoController.setPlayerState(mIsFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        }
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public void startFullScreen() {
        setFullScreen(true);
    }

    public void stopFullScreen() {
        setFullScreen(false);
    }

    private void setFullScreen(boolean fullScreen) {
        if (mIsFullScreen == fullScreen) {
            return;
        }
        mIsFullScreen = fullScreen;
        if (mVideoController != null) {
            mVideoController.setPlayerState(fullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        }
    }
}
