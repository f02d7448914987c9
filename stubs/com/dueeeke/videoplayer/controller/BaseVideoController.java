// Stand-in for dkplayer's BaseVideoController (com.dueeeke.videoplayer): the controls laid over a
// VideoView. It inflates the subclass's layout, hears the player's states, and offers the
// play/pause, full-screen, progress and show/hide helpers the subclasses call.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.Locale;

public abstract class BaseVideoController extends FrameLayout {
    protected View mControllerView;
    protected VideoView mMediaPlayer;
    protected boolean mShowing;
    protected boolean mIsLocked;

    /** Refreshes the progress about once a second while playing. */
    protected final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int position = setProgress();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) postDelayed(this, 1000 - position % 1000);
        }
    };

    protected final Runnable mFadeOut = this::hide;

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
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    /** Set by VideoView.setVideoController. */
    public void setMediaPlayer(VideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** Shows the position; returns it in milliseconds. */
    protected int setProgress() {
        return 0;
    }

    /** Hears a VideoView.STATE_* change. */
    public void setPlayState(int playState) {
    }

    /** Hears a VideoView.PLAYER_* change. */
    public void setPlayerState(int playerState) {
    }

    public void show() {
    }

    public void hide() {
    }

    /** True when the press was used. */
    public boolean onBackPressed() {
        return false;
    }

    protected void doPauseResume() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else if (mMediaPlayer.getCurrentPlayState() == VideoView.STATE_PAUSED) {
            mMediaPlayer.resume();
        } else {
            mMediaPlayer.start();
        }
    }

    protected void doStartStopFullScreen() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isFullScreen()) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mMediaPlayer.stopFullScreen();
        } else {
            mMediaPlayer.startFullScreen();
        }
    }

    /** "mm:ss", or "h:mm:ss" from an hour on. */
    protected String stringForTime(int timeMs) {
        int seconds = timeMs / 1000 % 60, minutes = timeMs / 60000 % 60, hours = timeMs / 3600000;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
