/*
 * Shows the watched videos as a vertical pager with one shared MainVideoView. start puts the list
 * and the starting index in the Intent; onCreate reads them back, fills the adapter and scrolls to
 * that index. ViewPagerLayoutManager's callbacks drive playback: onInitComplete plays the start
 * page, onPageSelected moves the player when the page changes, and onPageRelease releases it when
 * its page leaves. currentPosition records which page holds the player. The activity stays
 * registered on EventBus from onCreate to onDestroy to receive tap events.
 */
package com.quasanex.app.huov7.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.video.model.DanmakuOpenOrCloseEvent;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.model.SimpleClickEvent;
import com.quasanex.app.huov7.video.provider.RecommendVideoProviderDK;
import com.quasanex.app.huov7.video.util.OnViewPagerListener;
import com.quasanex.app.huov7.video.util.TikTokController;
import com.quasanex.app.huov7.video.util.ViewPagerLayoutManager;
import com.quasanex.app.huov7.view.MainVideoView;
import com.welvivex.log.SP;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays the watched videos one page at a time, from the one tapped in the history list. One
 * player view moves to the page in view. The barrage switch is the video tab's setting
 * ("danmakuIsOpen"); the video tab follows changes made here (DanmakuOpenOrCloseEvent, tagged
 * with this screen's name).
 */
public class HistoryVideoPlayActivity extends ImmerseActivity {
    /**
     * Passed to the provider and sent with barrage events, so listeners can tell this screen's
     * posts from the video tab's.
     */
    static final String TAG_NAME = "HistoryVideoPlayActivity";

    RecyclerView rclv_video;
    ImageView iv_danmaku_switch;
    ViewPagerLayoutManager layoutManager;
    MainVideoView videoView;
    private TikTokController controller;
    final Items items = new Items();
    /**
     * playVideoAt indexes into this list while the adapter shows items, which is filled from it,
     * so both must keep the same order.
     */
    private ArrayList<GameVideoBean> videos;
    /**
     * -1 means no page holds the player yet, so the first selected page, even page 0, differs from
     * it and starts playing.
     */
    int currentPosition = -1;
    boolean danmakuOpen;

    public static void start(Context context, ArrayList<GameVideoBean> videos, int position) {
        Intent intent = new Intent(context, HistoryVideoPlayActivity.class);
        // putExtra takes the ArrayList as a Serializable, which is why GameVideoBean and its
        // labels implement it.
        intent.putExtra("videos", videos);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_video_play);
        // The unchecked cast mirrors putExtra in start. A missing extra leaves an empty list, so
        // the pager shows no pages instead of failing on null.
        videos = (ArrayList<GameVideoBean>) getIntent().getSerializableExtra("videos");
        if (videos == null) {
            videos = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);

        videoView = new MainVideoView(this);
        // Looping repeats the current video until another page is chosen.
        videoView.setLooping(true);
        controller = new TikTokController(this);
        videoView.setVideoController(controller);

        rclv_video = findViewById(R.id.rclv_recommend_video);
        layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        rclv_video.setLayoutManager(layoutManager);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // The page provider of the recommended videos, shared through its tag.
        adapter.register(GameVideoBean.class, new RecommendVideoProviderDK(this, 0, TAG_NAME));
        items.addAll(videos);
        rclv_video.setAdapter(adapter);
        // Only scrolls here; playback waits for onInitComplete, because the page's view does not
        // exist until layout.
        layoutManager.scrollToPosition(position);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Plays the start index from the Intent; playVideoAt returns early if that page is
                // not laid out yet.
                playVideoAt(position);
            }

            @Override
            public void onPageRelease(boolean isNext, int releasedPosition) {
                // Only the page holding the player releases it; other pages leaving the screen are
                // ignored.
                if (releasedPosition == currentPosition) {
                    videoView.release();
                }
            }

            @Override
            public void onPageSelected(int selectedPosition, boolean isBottom) {
                // Settling again on the same page does nothing, so a drag that snaps back does not
                // restart the video.
                if (selectedPosition != currentPosition) {
                    playVideoAt(selectedPosition);
                }
            }
        });

        findViewById(R.id.iv_video_close).setOnClickListener(v -> finish());
        iv_danmaku_switch = findViewById(R.id.iv_danmaku_switch);
        // Defaults to true, so barrages are on until switched off; the key is shared with the
        // video tab.
        danmakuOpen = SP.getBoolean("danmakuIsOpen", true);
        updateDanmakuSwitch();
        iv_danmaku_switch.setOnClickListener(v -> {
            danmakuOpen = !danmakuOpen;
            updateDanmakuSwitch();
            // Saved before the event is posted, so a listener that reads the setting sees the new
            // value.
            SP.putBoolean("danmakuIsOpen", danmakuOpen).commit();
            EventBus.getDefault().post(new DanmakuOpenOrCloseEvent(danmakuOpen, TAG_NAME));
        });
        // Stays registered until onDestroy; onSimpleClickEvent runs on the main thread.
        EventBus.getDefault().register(this);
    }

    /** Moves the player into the page's video container and plays that page's video. */
    void playVideoAt(int position) {
        // findViewByPosition returns null for a page that is not laid out, and the bounds check
        // keeps videos.get in range.
        View page = layoutManager.findViewByPosition(position);
        if (page == null || position < 0 || position >= videos.size()) {
            return;
        }
        currentPosition = position;
        // A view can have only one parent and addView rejects a child that still has one, so the
        // player leaves its old page first.
        ViewParent parent = videoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
        ((FrameLayout) page.findViewById(R.id.video_container)).addView(videoView);
        GameVideoBean video = videos.get(position);
        // Loads the cover into the controller's thumb, which stays visible until the video reaches
        // the playing state.
        Glide.with(this).load(video.getVideoCoverImage()).into(controller.getThumb());
        videoView.setUrl(video.getVideoUrl());
        videoView.setPlayerFactory(IjkPlayerFactory.create(this));
        videoView.start();
    }

    private void updateDanmakuSwitch() {
        iv_danmaku_switch.setImageResource(danmakuOpen ? R.mipmap.danmaku_open_bg : R.mipmap.danmaku_close_bg);
    }

    /** A single tap on the page pauses or resumes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleClickEvent(SimpleClickEvent event) {
        // Toggles by the player's current state, so each tap flips between paused and playing.
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume: leaving the screen pauses the video and coming back resumes it.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void finish() {
        // the video tab starts its own video again when it shows next
        SdkConstant.isHistoryClose = true;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Frees the player for good; onPause only paused it.
        videoView.release();
    }
}
