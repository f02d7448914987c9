/*
 * Drives a video player's overlay controls: it looks up and wires the buttons and seek bar from
 * its layout, then keeps their visibility and progress in step with the player. The base
 * controller supplies the player and the mShowing and mIsLocked state, and calls setPlayState,
 * setPlayerState and setProgress. This class responds by toggling the top and bottom containers, a
 * thumbnail, a completion overlay and a thin bottom progress bar. The global SdkConstant flags
 * pick one of three layouts (main video, top video or other) and change how taps and hiding
 * behave. Mute state is shared through SdkConstant.isMute, so each new controller starts with the
 * last setting.
 */
package com.quasanex.app.huov7.video.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.game.sdk.log.T;

public class MainVideoController extends BaseVideoController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected ImageView fullScreenButton;
    protected LinearLayout bottomContainer;
    protected LinearLayout topContainer;
    protected RelativeLayout bottomRootLayout;
    protected SeekBar seekBar;
    protected TextView totalTime;
    protected TextView currTime;
    protected TextView countdown;
    protected GestureDetector gestureDetector;

    /**
     * Delay in milliseconds that show() passes to showWithTimeout before the overlay fades out; a
     * value of 0 would disable auto-hide.
     */
    protected int showTimeout = 4000;

    /**
     * Both animations are loaded once and reused on every show or hide, so all containers share
     * the same instances.
     */
    private Animation showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_anim_alpha_in);
    private Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_anim_alpha_out);


    private ImageView replayButton; //重新播放按钮
    private FrameLayout completeContainer;//视频播放器结束布局
    private ImageView thumb; //视频缩略图
    private ImageView soundControl;
    private ImageView soundBottomControl;
    private ProgressBar bottomProgress;
    private ImageView playButton;
    private ImageView startPlayButton;
    private ImageView stopFullButton;
    private ImageView exitFullButton;
    /**
     * Set between onStartTrackingTouch and onStopTrackingTouch; while true, setProgress returns
     * early so the player's position does not overwrite the thumb being dragged.
     */
    private boolean userSeeking;

    /**
     * Optional and may be null; only the single-tap path outside top-video mode invokes it.
     */
    OnVideoClickListener videoClickListener;

    public interface OnVideoClickListener {
        void onVideoClick();
    }

    public void setOnVideoClickListener(OnVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }


    /**
     * Receives every touch through the listener set in initView. GestureDetector confirms a single
     * tap only after the double-tap window has passed, so a double tap never also runs the
     * single-tap branch.
     */
    protected class MyGestureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {


            // In top-video mode a single tap only toggles the overlay; in other modes it toggles
            // playback unless locked, then notifies the listener even when locked.
            if (SdkConstant.mIsTopVideo) {


                if (mShowing) {

                    hide();
                } else {

                    show();
                }


            } else {
                if (!mIsLocked) {   //没锁屏的时候允许单击暂停
                    doPauseResume();
                }
                if (videoClickListener != null) {
                    videoClickListener.onVideoClick();
                }
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {//双击播放/暂停
            // A double tap toggles playback in every mode but is ignored while the screen is
            // locked.
            if (!mIsLocked) {   //没锁屏的时候允许双击暂停
                doPauseResume();
            }
            return true;

        }
    }


    public MainVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MainVideoController(@NonNull Context context) {
        super(context);
    }

    public ImageView getThumb() {
        return thumb;
    }


    /**
     * After the base toggle, top-video mode reads the player's resulting state to show or hide the
     * large start button and records the pause in SdkConstant.mIsTopVideoPause.
     */
    @Override
    protected void doPauseResume() {
        super.doPauseResume();
        if (SdkConstant.mIsTopVideo) {
            if (mMediaPlayer.isPlaying()) {
                startPlayButton.setVisibility(GONE);
                SdkConstant.mIsTopVideoPause = false;
            } else {
                startPlayButton.setVisibility(VISIBLE);
                SdkConstant.mIsTopVideoPause = true;

            }

        }

    }

    /**
     * The view fields stay null until this method looks them up, so the other methods here depend
     * on it running first. Both mute icons start from SdkConstant.isMute. The bottom bar is then
     * sized per mode: main video gets 30 dp height with 8 dp icon padding; top video gets 40 dp,
     * 12 dp padding and an 8 dp right margin, with the top sound icon and thin progress bar
     * hidden; any other mode uses 30 dp and 8 dp and shows the thin bar. mIsMainVideo is tested
     * first, so it wins if both flags are set.
     */
    @Override
    protected void initView() {
        super.initView();
        fullScreenButton = mControllerView.findViewById(R.id.fullscreen);
        fullScreenButton.setOnClickListener(this);
        bottomContainer = mControllerView.findViewById(R.id.bottom_container);
        bottomRootLayout = mControllerView.findViewById(com.jisheng.yxq.R.id.rl_bottom_container);
        topContainer = mControllerView.findViewById(R.id.top_container);
        seekBar = mControllerView.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTime = mControllerView.findViewById(R.id.total_time);
        currTime = mControllerView.findViewById(R.id.curr_time);
        countdown = mControllerView.findViewById(R.id.tv_countdown);
        thumb = mControllerView.findViewById(R.id.thumb);
        thumb.setOnClickListener(this);
        playButton = (ImageView) mControllerView.findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        startPlayButton = (ImageView) mControllerView.findViewById(R.id.start_play);
        bottomProgress = (ProgressBar) mControllerView.findViewById(R.id.bottom_progress);
        exitFullButton = (ImageView) mControllerView.findViewById(R.id.iv_exit_full);
        exitFullButton.setOnClickListener(this);
        soundControl = (ImageView) mControllerView.findViewById(R.id.iv_sound_control);
        soundControl.setOnClickListener(this);
        soundBottomControl = (ImageView) mControllerView.findViewById(R.id.iv_sound_bottom_controller);
        soundBottomControl.setOnClickListener(this);
        soundControl.setSelected(SdkConstant.isMute);
        soundBottomControl.setSelected(SdkConstant.isMute);
        if (SdkConstant.mIsMainVideo) {
            ViewGroup.LayoutParams layoutParams = bottomRootLayout.getLayoutParams();
            layoutParams.height = BaseAppUtil.dpToPx(bottomRootLayout.getContext(), 30.0F);
            bottomRootLayout.setLayoutParams(layoutParams);

            int padding = BaseAppUtil.dpToPx(soundBottomControl.getContext(), 8.0F);
            soundBottomControl.setPadding(padding, padding, padding, padding);

        } else if (SdkConstant.mIsTopVideo) {
            soundControl.setVisibility(GONE);
            bottomProgress.setVisibility(GONE);

            ViewGroup.LayoutParams layoutParams = bottomRootLayout.getLayoutParams();
            layoutParams.height = BaseAppUtil.dpToPx(bottomRootLayout.getContext(), 40.0F);
            bottomRootLayout.setLayoutParams(layoutParams);

            int padding = BaseAppUtil.dpToPx(soundBottomControl.getContext(), 12.0F);
            soundBottomControl.setPadding(padding, padding, padding, padding);

            RelativeLayout.LayoutParams soundBottomControlLayoutParams = (RelativeLayout.LayoutParams) soundBottomControl.getLayoutParams();
            soundBottomControlLayoutParams.rightMargin = BaseAppUtil.dpToPx(soundBottomControl.getContext(), 8.0F)
            ;
            soundBottomControl.setLayoutParams(soundBottomControlLayoutParams);

        } else {

            ViewGroup.LayoutParams layoutParams = bottomRootLayout.getLayoutParams();
            layoutParams.height = BaseAppUtil.dpToPx(bottomRootLayout.getContext(), 30.0F);
            bottomRootLayout.setLayoutParams(layoutParams);
            int padding = BaseAppUtil.dpToPx(soundBottomControl.getContext(), 8.0F);
            soundBottomControl.setPadding(padding, padding, padding, padding);
            bottomProgress.setVisibility(VISIBLE);
        }
        stopFullButton = (ImageView) mControllerView.findViewById(R.id.iv_stop_full);
        stopFullButton.setOnClickListener(this);
        replayButton = mControllerView.findViewById(R.id.start_replay);
        replayButton.setOnClickListener(this);
        completeContainer = (FrameLayout) mControllerView.findViewById(R.id.complete_container);
        completeContainer.setOnClickListener(this);
        //手势识别
        gestureDetector = new GestureDetector(getContext(), new MyGestureListener());
        // Every touch on the controller goes to the gesture detector, whose return value decides
        // whether the touch is consumed.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_video_controller_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fullscreen://进入全屏
                doStartStopFullScreen();
                break;
            case R.id.iv_play://播放暂停
                doPauseResume();
                break;
            case R.id.iv_exit_full:
            case R.id.iv_stop_full:
                //退出全屏
                doStartStopFullScreen();
                break;
            case R.id.iv_sound_control:
            case R.id.iv_sound_bottom_controller:
                // Flips the player's mute, then copies the player's resulting state to both sound
                // icons and to SdkConstant.isMute, so both icons match and later controllers start
                // with this setting.
                mMediaPlayer.setMute(!mMediaPlayer.isMute());
                soundControl.setSelected(mMediaPlayer.isMute());
                soundBottomControl.setSelected(mMediaPlayer.isMute());
                SdkConstant.isMute = mMediaPlayer.isMute();
                break;
            case R.id.start_play:
            case R.id.thumb:
                doPauseResume();
                break;
            case R.id.start_replay:
                // Restarts playback, then reapplies the shared mute setting so the replay follows
                // the user's last choice.
                mMediaPlayer.replay(true);
                mMediaPlayer.setMute(SdkConstant.isMute);
                break;
        }
    }

    /**
     * Maps the player position onto the seek bar's scale and fills the three time labels. For
     * example, position 30000, duration 120000 and a seek bar max of 1000 give 30000 * 1.0 /
     * 120000 * 1000 = 250, set on both bars. With no player, or while the user drags, it returns 0
     * and leaves all views untouched.
     */
    @Override
    protected int setProgress() {
        if (mMediaPlayer == null || userSeeking) {
            return 0;
        }
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (seekBar != null) {
            // A duration of zero or less disables the seek bar and leaves the progress as it was;
            // the check also keeps the division from using a zero duration.
            if (duration > 0) {
                seekBar.setEnabled(true);
                int pos = (int) (position * 1.0 / duration
                        * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            // The buffered percentage is scaled by 10, so 40 becomes 400; from 95 upward both bars
            // are filled to their own maximum.
            int percent = mMediaPlayer.getBufferedPercentage();
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTime != null)
            totalTime.setText(stringForTime(duration));
        if (currTime != null)
            currTime.setText(stringForTime(position));
        // The countdown shows the remaining time, duration minus position.
        if (countdown != null)
            countdown.setText(stringForTime(duration - position));
        return position;
    }


    /**
     * Applies the base state first, then adjusts views for the codes named by their log lines: 0
     * idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered and
     * -1 error. Any other code changes nothing here.
     */
    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case 0:
                L.log("STATE_IDLE");
                // Idle restores the starting look: overlay hidden, lock cleared on both controller
                // and player, both bars reset to 0, and the thumbnail and start button shown.
                hide();
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                completeContainer.setVisibility(GONE);

                bottomProgress.setVisibility(GONE);
                startPlayButton.setVisibility(VISIBLE);
                thumb.setVisibility(VISIBLE);
                break;
            case 1:
                L.log("STATE_PREPARING");
                completeContainer.setVisibility(GONE);
                startPlayButton.setVisibility(GONE);
                break;
            case 2:
                L.log("STATE_PREPARED");


                // Main and top modes never show the thin bar once prepared; other modes do.
                if (SdkConstant.mIsTopVideo || SdkConstant.mIsMainVideo) {
                    bottomProgress.setVisibility(GONE);
                } else {
                    bottomProgress.setVisibility(VISIBLE);
                }

                startPlayButton.setVisibility(GONE);
                break;
            case 3:
                L.log("STATE_PLAYING");
                // Posts mShowProgress to the view's queue; the completed state and the start of a
                // seek drag remove it again.
                post(mShowProgress);
                playButton.setSelected(true);
                completeContainer.setVisibility(GONE);
                thumb.setVisibility(GONE);

                startPlayButton.setVisibility(GONE);
                bottomRootLayout.setVisibility(VISIBLE);
                break;
            case 4:
                L.log("STATE_PAUSED");
                playButton.setSelected(false);
                startPlayButton.setVisibility(VISIBLE);

                break;
            case 6:
                L.log("STATE_BUFFERING");
                startPlayButton.setVisibility(GONE);
                thumb.setVisibility(GONE);
                // Buffering sets the play button from the player's actual state rather than
                // assuming one, since buffering can happen while playing or paused.
                playButton.setSelected(mMediaPlayer.isPlaying());
                break;
            case 7:
                L.log("STATE_BUFFERED");
                startPlayButton.setVisibility(GONE);
                thumb.setVisibility(GONE);
                playButton.setSelected(mMediaPlayer.isPlaying());
                break;
            case 5:
                L.log("STATE_PLAYBACK_COMPLETED");
                // Completion removes mShowProgress, shows the thumbnail under the completion
                // overlay with its replay button, shows the exit-full button only in full screen,
                // clears the thin bar and releases any lock on controller and player.
                hide();
                removeCallbacks(mShowProgress);
                startPlayButton.setVisibility(GONE);
                thumb.setVisibility(VISIBLE);
                completeContainer.setVisibility(VISIBLE);
                stopFullButton.setVisibility(mMediaPlayer.isFullScreen() ? VISIBLE : GONE);
                bottomProgress.setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                break;
            case -1:
                // An error hides the start button, thumbnail, thin bar and top container.
                L.log("STATE_ERROR");

                startPlayButton.setVisibility(GONE);
                thumb.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                topContainer.setVisibility(GONE);

                break;
        }
    }

    /**
     * Reacts to screen mode: code 10 resets the controller to fill its parent and hides the
     * full-screen-only buttons; code 11 shows the exit buttons. Other codes are ignored.
     */
    @Override
    public void setPlayerState(int playerState) {
        switch (playerState) {
            case 10:  //普通模式
                L.log("PLAYER_NORMAL");
                setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                fullScreenButton.setSelected(false);
                exitFullButton.setVisibility(GONE);
                topContainer.setVisibility(GONE);
                stopFullButton.setVisibility(GONE);
                break;
            case 11:  //全屏模式
                L.log("PLAYER_FULL_SCREEN");
                fullScreenButton.setSelected(true);
                exitFullButton.setVisibility(VISIBLE);
                stopFullButton.setVisibility(VISIBLE);
                // The top container appears only if the overlay is already showing, so entering
                // full screen does not pop up the top bar alone.
                if (mShowing)
                    topContainer.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 返回键处理：锁定时提示解锁，全屏时退出全屏
     */
    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed: the overlay is shown along with a toast asking the user
        // to unlock first.
        if (mIsLocked) {
            show();
            T.show(getContext(), "请先解锁屏幕");
            return true;
        }
        // Changing orientation needs an Activity; if none is found from the context, the base
        // handling decides.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null)
            return super.onBackPressed();
        // In full screen, back forces portrait orientation, leaves full screen and is consumed.
        if (mMediaPlayer.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mMediaPlayer.stopFullScreen();
            return true;
        }
        return super.onBackPressed();
    }


    /**
     * Repeated calls while the overlay is up do not redraw it but restart the fade timer.
     */
    @Override
    public void show() {

        showWithTimeout(showTimeout);
    }

    /**
     * Does nothing when the overlay is already hidden. In full screen a locked controller keeps
     * its controls visible, yet mShowing is still cleared. When unlocked, the thin bottom bar
     * replaces the overlay, except in top-video mode, where it stays hidden.
     */
    @Override
    public void hide() {
        if (mShowing) {
            if (mMediaPlayer.isFullScreen()) {
                if (!mIsLocked)
                    hideControls();
            } else {
                hideControls();
            }

            if (!mIsLocked) {
                if (SdkConstant.mIsTopVideo) {
                    bottomProgress.setVisibility(GONE);
                } else {
                    bottomProgress.setVisibility(VISIBLE);
                }
            }

            mShowing = false;
        }
    }

    /**
     * Views change only when the overlay is hidden; in normal mode the exit-full button is hidden
     * because it belongs to full screen. When unlocked the thin bar is hidden so it does not sit
     * under the controls. Any pending mFadeOut is removed before reposting, so the delay counts
     * from the latest call; a timeout of 0 leaves the overlay up until hide is called.
     */
    private void showWithTimeout(int timeout) {
        if (!mShowing) {
            if (mMediaPlayer.isFullScreen()) {
                if (!mIsLocked)
                    showControls();
            } else {
                showControls();
                exitFullButton.setVisibility(GONE);
            }

            if (!mIsLocked)
                bottomProgress.setVisibility(GONE);
            mShowing = true;
        }
        removeCallbacks(mFadeOut);
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout);
        }
    }


    /**
     * In main and top modes bottomRootLayout is the inverse of the overlay: visible while the
     * containers are hidden and gone while they show.
     */
    private void hideControls() {

        topContainer.setVisibility(GONE);
        topContainer.startAnimation(hideAnimation);
        bottomContainer.setVisibility(GONE);
        bottomContainer.startAnimation(hideAnimation);
        if (SdkConstant.mIsMainVideo || SdkConstant.mIsTopVideo) {
            bottomRootLayout.setVisibility(VISIBLE);
            bottomRootLayout.startAnimation(hideAnimation);
        }
    }

    private void showControls() {

        bottomContainer.setVisibility(VISIBLE);
        bottomContainer.startAnimation(showAnimation);
        topContainer.setVisibility(VISIBLE);
        topContainer.startAnimation(showAnimation);
        if (SdkConstant.mIsMainVideo || SdkConstant.mIsTopVideo) {
            bottomRootLayout.setVisibility(GONE);
            bottomRootLayout.startAnimation(hideAnimation);
        }
    }

    /**
     * Reacts only to user drags. Long arithmetic keeps duration * progress from overflowing int:
     * duration 120000, progress 500 and max 1000 give 60000. Only the label changes here; the
     * actual seek happens on release.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }

        long duration = mMediaPlayer.getDuration();
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTime != null)
            currTime.setText(stringForTime((int) newPosition));
    }

    /**
     * Stops mShowProgress and the auto-hide timer for the length of the drag, so neither moves the
     * thumb nor hides the bar under the finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userSeeking = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the released position the same way onProgressChanged does and seeks there.
        // userSeeking is cleared before mShowProgress is reposted so setProgress no longer returns
        // early, and show() restarts the fade timer removed at drag start.
        long duration = mMediaPlayer.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        mMediaPlayer.seekTo((int) newPosition);
        userSeeking = false;
        post(mShowProgress);
        show();
    }

    /**
     * Returns the top sound icon, null before initView; its selected state mirrors the mute
     * setting.
     */
    public ImageView getSoundControl() {
        return soundControl;
    }

    /**
     * Returns the bottom sound icon, null before initView; its selected state is kept equal to the
     * top icon's.
     */
    public ImageView getSoundBottomControl() {
        return soundBottomControl;
    }
}
