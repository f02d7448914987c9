// Stand-in for dkplayer (com.dueeeke.videoplayer), which no registry serves: keeps state and calls
// back, decodes and draws nothing. Only what the app's own controllers here need.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** Controls laid over a VideoView; the video view tells it its play and player states. */
public abstract class BaseVideoController extends FrameLayout {

    /** The controller's own views, inflated from getLayoutId() (when that is not 0). */
    protected View mControllerView;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        if (getLayoutId() != 0) {
            mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        }
    }

    /** A play state of VideoView (STATE_...). */
    public void setPlayState(int playState) {
    }

    /** A player state of VideoView (PLAYER_NORMAL or PLAYER_FULL_SCREEN). */
    public void setPlayerState(int playerState) {
    }
}
