// Stand-in for dkplayer's VideoView (com.dueeeke.videoplayer): a video player view. It keeps its
// url, position, mute, loop and screen state and tells its controller and listeners of each play
// state change, but decodes and draws nothing: a started video plays at its start position and
// never advances.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2,
            STATE_PLAYING = 3, STATE_PAUSED = 4, STATE_PLAYBACK_COMPLETED = 5, STATE_BUFFERING = 6,
            STATE_BUFFERED = 7;
    public static final int PLAYER_NORMAL = 10, PLAYER_FULL_SCREEN = 11;
    public static final int SCREEN_SCALE_DEFAULT = 0, SCREEN_SCALE_CENTER_CROP = 5;

    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();
    private BaseVideoController controller;
    private PlayerFactory playerFactory;
    private String url;
    private long position;
    private int playState = STATE_IDLE;
    private boolean fullScreen, mute, looping, locked, changeScale;
    private int screenScale;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCurUrl() {
        return url;
    }

    /**
     * The factory is only stored here; no player is made from it, whereas dkplayer's VideoView
     * makes its player from the factory.
     */
    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public BaseVideoController getVideoController() {
        return controller;
    }

    public void setOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.clear();
        addOnVideoViewStateChangeListener(listener);
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.remove(listener);
    }

    /** Where the next start begins, in milliseconds. */
    public void skipPositionWhenPlay(int position) {
        this.position = position;
    }

    /**
     * dkplayer prepares asynchronously through its player, but here preparing, prepared and
     * playing all reach the controller and listeners before start returns.
     */
    public void start() {
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        VideoViewManager.instance().setCurrent(this);
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING || playState == STATE_BUFFERING || playState == STATE_BUFFERED) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    public void replay(boolean resetPosition) {
        if (resetPosition) position = 0;
        start();
    }

    public void release() {
        if (playState == STATE_IDLE) return;
        position = 0;
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public long getCurrentPosition() {
        return position;
    }

    /** Nothing is decoded, so a prepared video has a nominal length of a minute (0 before that). */
    public long getDuration() {
        return playState == STATE_IDLE || playState == STATE_ERROR || playState == STATE_PREPARING ? 0 : 60000;
    }

    /**
     * Always 0 here, where dkplayer reports how much its player has buffered.
     */
    public int getBufferedPercentage() {
        return 0;
    }

    public void seekTo(long position) {
        this.position = position;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setLock(boolean locked) {
        this.locked = locked;
    }

    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
    }

    public void setChangeScale(boolean changeScale) {
        this.changeScale = changeScale;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Only the flag, the orientation and the controller and listener states change here;
     * dkplayer's VideoView also moves its player into the activity's decor view.
     */
    public void startFullScreen() {
        if (fullScreen) return;
        fullScreen = true;
        // The controller's screen first: a shared player may be made on the application context.
        Activity activity = PlayerUtils.scanForActivity(controller != null ? controller.getContext() : getContext());
        if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    /** Leaves full screen on back; true when that used the press. */
    public boolean onBackPressed() {
        if (controller != null && controller.onBackPressed()) return true;
        if (!fullScreen) return false;
        stopFullScreen();
        return true;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) controller.setPlayState(state);
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(listeners)) listener.onPlayStateChanged(state);
    }

    private void setPlayerState(int state) {
        if (controller != null) controller.setPlayerState(state);
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(listeners)) listener.onPlayerStateChanged(state);
    }
}
