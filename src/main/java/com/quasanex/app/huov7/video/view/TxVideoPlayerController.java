/*
 * Drives an on-screen control overlay for a video player built on BaseVideoController: it loads
 * its layout, wires taps, seek-bar drags and gestures, and maps the player's numeric play states
 * and window modes onto the cover, error panel, center start button and top and bottom bars.
 * Visibility goes through show and hide, which share the base flags mShowing and mIsLocked, and
 * show arms the mFadeOut runnable so the bars disappear after hideDelay. Progress flows from the
 * player to the seek bar and time labels in setProgress, and back from user drags to seekTo, with
 * the tracking flag keeping the two directions apart. In full screen a battery receiver keeps the
 * battery icon current, and it is unregistered again on return to normal mode.
 */
package com.quasanex.app.huov7.video.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.quasanex.app.huov7.R;
import com.game.sdk.log.L;
import com.game.sdk.log.T;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own click and seek-bar listener, so onClick tells the source apart by comparing the
 * view against the fields set in initView.
 */
public class TxVideoPlayerController extends BaseVideoController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    protected GestureDetector gestureDetector;
    /**
     * Milliseconds the controls stay up after show() before mFadeOut hides them; showForDelay
     * passes it to postDelayed.
     */
    protected int hideDelay = 4 * 1000;
    private ImageView backButton;
    private LinearLayout topBar;
    private ImageView fullScreenButton;
    private LinearLayout errorLayout;
    private TextView retryText;
    private LinearLayout bottomBar;
    private ImageView playPauseButton;
    private TextView positionText;
    private TextView durationText;
    private SeekBar seekBar;
    private ImageView centerStart;
    private TextView timeText;
    private ImageView batteryIcon;
    private LinearLayout batteryTimeLayout;
    private TextView lengthText;
    private ImageView coverImage;
    private OnBackClickListener backClickListener;
    private OnStartClickListener startClickListener;
    /**
     * Each animation instance is shared, so the same one is started on both the top and the bottom
     * bar.
     */
    private Animation alphaInAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.video_anim_alpha_in);
    private Animation alphaOutAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.video_anim_alpha_out);

    /**
     * True while the user drags the seek bar; setProgress returns early so playback updates do not
     * move the thumb under the finger.
     */
    private boolean tracking;
    /**
     * Lets full screen register the receiver once and normal mode unregister it only if
     * registered, since unregistering a receiver that is not registered throws.
     */
    private boolean batteryReceiverRegistered;
    /**
     * The battery-changed broadcast is sticky, so registering this receiver delivers the current
     * battery state at once.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // Charging and full states pick a fixed icon; only other states are shown by level.
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                batteryIcon.setImageResource(R.drawable.battery_charging);
            } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
                batteryIcon.setImageResource(R.drawable.battery_full);
            } else {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                // Level as a percent of scale, e.g. level 45 of scale 100 gives 45, which lands in
                // the battery_50 bucket below.
                int percentage = (int) ((((float) level / scale) * 100));
                // Thresholds are upper-inclusive and checked in ascending order, so the first
                // match wins; a value above 100 sets no icon.
                if (percentage <= 10) {
                    batteryIcon.setImageResource(R.drawable.battery_10);
                } else if (percentage <= 20) {
                    batteryIcon.setImageResource(R.drawable.battery_20);
                } else if (percentage <= 50) {
                    batteryIcon.setImageResource(R.drawable.battery_50);
                } else if (percentage <= 80) {
                    batteryIcon.setImageResource(R.drawable.battery_80);
                } else if (percentage <= 100) {
                    batteryIcon.setImageResource(R.drawable.battery_100);
                }

            }
        }
    };

    public TxVideoPlayerController(@NonNull Context context) {
        super(context);
    }

    public TxVideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TxVideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tx_video_palyer_controller;
    }

    @Override
    public void hide() {
        // Acts only when showing. In full screen with the lock on, the bars stay on screen yet
        // mShowing still becomes false, so the next single tap calls show rather than hide.
        if (mShowing) {
            if (mMediaPlayer.isFullScreen()) {
                if (!mIsLocked) {
                    hideControlViews();
                }
            } else {
                hideControlViews();
            }
            mShowing = false;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Every view looked up here is dereferenced below or in the state methods, so each id must
        // exist in the loaded layout.
        centerStart = findViewById(com.jisheng.yxq.R.id.center_start);
        coverImage = findViewById(R.id.image);
        topBar = findViewById(R.id.top);
        backButton = findViewById(com.jisheng.yxq.R.id.iv_back);
        TextView titleText = findViewById(R.id.title);
        batteryTimeLayout = findViewById(R.id.battery_time);
        batteryIcon = findViewById(R.id.battery);
        timeText = findViewById(R.id.time);
        // The clock is set once here and refreshed only while the user drags the seek bar, not on
        // a timer.
        timeText.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));

        bottomBar = findViewById(R.id.bottom);
        playPauseButton = findViewById(R.id.restart_or_pause);
        positionText = findViewById(R.id.position);
        durationText = findViewById(R.id.duration);
        seekBar = findViewById(R.id.seek);
        fullScreenButton = findViewById(R.id.full_screen);
        lengthText = findViewById(R.id.length);
        errorLayout = findViewById(R.id.error);
        retryText = findViewById(R.id.retry);

        // All clickable children route to onClick on this instance, which dispatches by view
        // identity.
        centerStart.setOnClickListener(this);
        backButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        retryText.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        // The touch listener returns the detector's result, so taps the detector handles are
        // consumed.
        gestureDetector = new GestureDetector(getContext(), new MyGestureListener());
        setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed: the controls and a toast are shown instead of leaving.
        if (mIsLocked) {
            show();
            T.show(getContext(), "请先解锁屏幕");
            return true;
        }
        // With no hosting Activity there is no orientation to restore, so the base handling
        // decides.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return super.onBackPressed();
        }
        // In full screen, back forces portrait and leaves full screen, returning true so the
        // Activity does not also act on it.
        if (mMediaPlayer.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mMediaPlayer.stopFullScreen();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The center button only forwards to the registered listener; nothing here starts
        // playback.
        if (v == centerStart) {
            if (startClickListener != null) {
                startClickListener.onStartClick();
            }
        } else if (v == backButton) {
            // Toggles full screen before notifying the listener; setPlayerState and the completion
            // case make this button visible only in full screen, so the toggle leaves it.
            doStartStopFullScreen();
            if (backClickListener != null) {
                backClickListener.onBackClick();
            }
        } else if (v == playPauseButton) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
        } else if (v == fullScreenButton) {
            doStartStopFullScreen();
        } else if (v == retryText) {
            mMediaPlayer.replay(true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates made by setProgress are ignored; only user drags refresh the label.
        if (!fromUser) {
            return;
        }
        // Maps the bar position to a media position, multiplying before dividing so integer
        // division keeps the ratio, e.g. duration 120000 with progress 250 of max 1000 gives
        // 30000. The actual seek waits for release.
        long newPosition = (mMediaPlayer.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        if (positionText != null) {
            positionText.setText(stringForTime((int) newPosition));
        }
        timeText.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        // Stops periodic progress updates and the pending auto-hide so neither fires mid-drag.
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Same mapping as onProgressChanged; the only seekTo for a drag happens here on release.
        long newPosition = (mMediaPlayer.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        mMediaPlayer.seekTo((int) newPosition);
        tracking = false;
        // Progress updates resume and show() re-arms the auto-hide that onStartTrackingTouch
        // cancelled.
        post(mShowProgress);
        show();
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.backClickListener = onBackClickListener;
    }

    public void setOnStartClickListener(OnStartClickListener onStartClickListener) {
        this.startClickListener = onStartClickListener;
    }

    @Override
    public void setPlayState(int playState) {
        // Base handling runs first; states not listed below leave these widgets unchanged.
        super.setPlayState(playState);
        switch (playState) {
            // Clears the lock on both controller and player, empties both progress tracks and
            // shows the center start button.
            case 0:
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                centerStart.setVisibility(View.VISIBLE);
                break;
            // Hides every overlay element at once; the bars return only through show(), the cover
            // only through the completion case.
            case 1:
                coverImage.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                topBar.setVisibility(GONE);
                bottomBar.setVisibility(GONE);
                centerStart.setVisibility(View.GONE);
                lengthText.setVisibility(GONE);

                break;
            case 4:
                playPauseButton.setImageResource(R.drawable.ic_player_start);
                centerStart.setVisibility(View.VISIBLE);
                break;
            // Posting mShowProgress starts the progress loop; in this switch only the completion
            // case removes it.
            case 3:
                post(mShowProgress);
                centerStart.setVisibility(View.GONE);
                playPauseButton.setImageResource(R.drawable.ic_player_pause);

                break;
            // Shows the top bar with the error panel; the bottom bar keeps whatever visibility it
            // had.
            case -1:
                topBar.setVisibility(VISIBLE);
                errorLayout.setVisibility(VISIBLE);
                break;
            // While buffering and after it, the button icon follows isPlaying rather than the
            // state number.
            case 6:
                L.log("STATE_BUFFERING");
                if (mMediaPlayer.isPlaying()) {
                    playPauseButton.setImageResource(R.drawable.ic_player_pause);
                } else {
                    playPauseButton.setImageResource(R.drawable.ic_player_start);
                }

                break;
            case 7:
                L.log("STATE_BUFFERED");
                if (mMediaPlayer.isPlaying()) {
                    playPauseButton.setImageResource(R.drawable.ic_player_pause);
                } else {
                    playPauseButton.setImageResource(R.drawable.ic_player_start);
                }

                break;
            case 5:
                L.log("STATE_PLAYBACK_COMPLETED");
                hide();
                coverImage.setVisibility(VISIBLE);
                centerStart.setVisibility(View.VISIBLE);
                // The progress loop is removed before the bar is zeroed, so a pending update
                // cannot move it forward again; seekTo(0) rewinds the player to match the reset
                // labels.
                removeCallbacks(mShowProgress);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                positionText.setText("00:00");
                mMediaPlayer.seekTo(0);

                // The back button is kept only in full screen, where it is the way out.
                backButton.setVisibility(mMediaPlayer.isFullScreen() ? VISIBLE : GONE);

                // The lock is cleared both here and in the player so neither side stays locked
                // after completion.
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                break;
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        // Only the two window modes named in the logs are handled; other values change nothing.
        switch (playerState) {
            case 10:
                L.log("PLAYER_NORMAL");
                // Normal mode fills the parent, hides the back button and battery/time row, and
                // drops the battery receiver since that row is hidden.
                setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                backButton.setVisibility(GONE);
                fullScreenButton.setImageResource(R.drawable.ic_player_enlarge);
                fullScreenButton.setVisibility(View.VISIBLE);
                batteryTimeLayout.setVisibility(GONE);
                if (batteryReceiverRegistered) {
                    getContext().unregisterReceiver(batteryReceiver);
                    batteryReceiverRegistered = false;
                }
                break;
            case 11:
                L.log("PLAYER_FULL_SCREEN");
                backButton.setVisibility(VISIBLE);
                fullScreenButton.setVisibility(View.GONE);
                fullScreenButton.setImageResource(R.drawable.ic_player_shrink);
                batteryTimeLayout.setVisibility(VISIBLE);
                if (!batteryReceiverRegistered) {
                    getContext().registerReceiver(batteryReceiver,
                            new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    batteryReceiverRegistered = true;
                }
                // The top bar is shown only if the controls are already showing, keeping it in
                // step with mShowing.
                if (mShowing) {
                    topBar.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    protected int setProgress() {
        // Returns 0 without touching any widget when there is no player or the user is dragging.
        if (mMediaPlayer == null || tracking) {
            return 0;
        }
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Scales in floating point, e.g. position 30000 of duration 120000 with max 1000
                // gives 250. A zero or unknown duration disables the bar instead of dividing by
                // zero.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = mMediaPlayer.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                // Times 10 fits a bar max of 1000, e.g. 40 percent gives 400; at 95 or above the
                // track is pinned to the max.
                seekBar.setSecondaryProgress(percent * 10);
            }
        }
        if (durationText != null) {
            durationText.setText(stringForTime(duration));
        }
        if (positionText != null) {
            positionText.setText(stringForTime(position));
        }
        return position;
    }

    @Override
    public void show() {
        // Every call restarts the hideDelay countdown, even when the controls are already showing.
        showForDelay(hideDelay);
    }

    private void hideControlViews() {
        topBar.setVisibility(GONE);
        topBar.startAnimation(alphaOutAnimation);
        bottomBar.setVisibility(GONE);
        bottomBar.startAnimation(alphaOutAnimation);
    }

    private void showControlViews() {
        bottomBar.setVisibility(VISIBLE);
        bottomBar.startAnimation(alphaInAnimation);
        topBar.setVisibility(VISIBLE);
        topBar.startAnimation(alphaInAnimation);
    }

    /**
     * Exposes the cover view that the completion case shows again.
     */
    public ImageView getCoverImage() {
        return coverImage;
    }
    /**
     * Shows the bars only on a hidden-to-shown change but always cancels and re-posts mFadeOut; a
     * delay of 0 keeps the controls up until hide(). When locked in full screen the bars stay
     * hidden yet mShowing still becomes true.
     */
    private void showForDelay(int delay) {
        if (!mShowing) {
            if (mMediaPlayer.isFullScreen()) {
                if (!mIsLocked) {
                    showControlViews();
                }
            } else {
                showControlViews();
            }
            mShowing = true;
        }
        removeCallbacks(mFadeOut);
        if (delay != 0) {
            postDelayed(mFadeOut, delay);
        }
    }

    /**
     * Double tap toggles playback unless locked; single tap confirmed, which fires only once no
     * second tap follows, toggles the controls.
     */
    protected class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!mIsLocked) {
                doPauseResume();
            }
            // Both handlers return true so the detector treats the taps as consumed.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mShowing) {
                hide();
            } else {
                show();
            }
            return true;
        }
    }

    /**
     * Callbacks the host sets through the setters; each is optional and skipped when null.
     */
    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnStartClickListener {
        void onStartClick();
    }

}
