/*
 * Robolectric test of the history video player. It builds three videos and starts the player at
 * index 1 through its own start method. It then checks the list the player holds, the barrage
 * state read from SP, the barrage switch's place beside the page's countdown, and what tapping the
 * switch and the close button change. The switch's state is shared through the "danmakuIsOpen" SP
 * key and through a DanmakuOpenOrCloseEvent caught in events. Closing sets the static
 * SdkConstant.isHistoryClose.
 */
package com.quasanex.app.huov7.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.video.model.DanmakuOpenOrCloseEvent;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.welvivex.application.BaseApplication;
import com.welvivex.log.SP;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The watched-videos player, opened as the history list opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HistoryVideoPlayActivityTest extends ScreenTestSupport {

    @Test
    public void playsFromTheTappedVideoAndSharesTheBarrageSwitch() throws Exception {
        ArrayList<GameVideoBean> videos = new ArrayList<>();
        // Three videos with ids v1 to v3, differing only in id, game name and address.
        for (String id : new String[]{"v1", "v2", "v3"}) {
            GameVideoBean video = new GameVideoBean();
            video.setId(id);
            video.setGameName("游戏" + id);
            video.setVideoUrl("https://example.org/" + id + ".mp4");
            videos.add(video);
        }
        // The stored switch is on before the player starts, so the player must open with
        // danmakuOpen true.
        SP.putBoolean("danmakuIsOpen", true).commit();
        // setup() runs the activity's lifecycle through to resume, with the intent the start
        // method built.
        HistoryVideoPlayActivity screen = Robolectric.buildActivity(HistoryVideoPlayActivity.class,
                started(h -> HistoryVideoPlayActivity.start(h, videos, 1))).setup().get();

        // Starting at index 1 still keeps all three videos in order, and index 1 holds v2.
        assertEquals(3, screen.items.size());
        assertEquals("v2", ((GameVideoBean) screen.items.get(1)).getId());
        assertTrue(screen.danmakuOpen);
        // The barrage switch leaves the page's countdown uncovered.
        waitFor(() -> screen.layoutManager.findViewByPosition(1) != null);
        View countdown = screen.layoutManager.findViewByPosition(1).findViewById(R.id.ll_play_countdown_container);
        assertTrue(seen(screen.iv_danmaku_switch) && seen(countdown));
        assertFalse(Rect.intersects(onScreen(screen.iv_danmaku_switch), onScreen(countdown)));

        click(screen.iv_danmaku_switch);
        // The default of true means this check passes only if the stored value is now false.
        assertFalse(SP.getBoolean("danmakuIsOpen", true));
        // The first DanmakuOpenOrCloseEvent posted carries the new off state and the player's tag.
        DanmakuOpenOrCloseEvent event = (DanmakuOpenOrCloseEvent) events.stream()
                .filter(e -> e instanceof DanmakuOpenOrCloseEvent).findFirst().get();
        assertFalse(event.isOpen());
        assertEquals("HistoryVideoPlayActivity", event.getTag());

        // Cleared first, so the check below proves that the close button sets it.
        SdkConstant.isHistoryClose = false;
        click(screen.findViewById(R.id.iv_video_close));
        assertTrue(screen.isFinishing());
        assertTrue(SdkConstant.isHistoryClose);
    }
}
