package com.quasanex.app.huov7.video.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The main screen's video tab (page 2): the recommended videos come from the API, a video shows
 * its game, its share button shares it, and its comment button opens the comment sheet for that
 * game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoTabTest extends ScreenTestSupport {

    /** The view with the id in a window the screen shows besides its own (a popup), or null. */
    private static View shown(Activity screen, int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getWindowManager());
        for (View window : windows.getViews()) {
            if (window != screen.getWindow().getDecorView() && window.findViewById(id) != null) {
                return window.findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void showsTheRecommendedVideosAndOpensTheirComments() throws Exception {
        api.put("api/v7/video/list", "{\"lastId\":7,\"list\":[{\"id\":\"7\",\"gameId\":\"101\","
                + "\"gameName\":\"云端猎手\",\"desc\":\"海上冒险\",\"playerNum\":12,\"commentNum\":3,\"videoUrl\":\"https://example.org/7.mp4\"}]}");
        MainActivity main = open(MainActivity.class, h -> MainActivity.start(h, 2));
        View root = main.getWindow().getDecorView();
        waitOnMainLooper(() -> shows(root, "云端猎手"), 5000);

        ApiStandIn.Received list = api.received().stream()
                .filter(r -> r.path.equals("api/v7/video/list")).findFirst().get();
        assertEquals("0", list.param("lastId"));
        assertEquals("10", list.param("limit"));

        RecyclerView videos = root.findViewById(R.id.rclv_recommend_video);
        View page = videos.getChildAt(0);
        assertNotNull(find(page, "云端猎手"));
        // The page shows its countdown, the game's description and play count, and its like,
        // comment, share and download boxes.
        waitFor(() -> seen(page.findViewById(R.id.tv_countdown)));
        assertTrue(seen(find(page, "海上冒险")));
        assertTrue(seen(find(page, "12人玩过")));
        for (int box : new int[]{R.id.ll_thumbs_up_container, R.id.ll_comment_container,
                R.id.ll_share_container, R.id.ll_download_container}) {
            assertTrue(seen(page.findViewById(box)));
        }
        // 推荐/历史, the barrage switch and the close button sit over the video, clear of its countdown.
        Rect video = onScreen(page.findViewById(R.id.video_container));
        Rect countdown = onScreen(page.findViewById(R.id.ll_play_countdown_container));
        for (int id : new int[]{R.id.tv_recommend_video, R.id.tv_history_video, R.id.iv_danmaku_switch, R.id.iv_video_close}) {
            Rect control = onScreen(root.findViewById(id));
            assertTrue(seen(root.findViewById(id)) && video.contains(control) && !Rect.intersects(control, countdown));
        }

        // Its share button opens the share choices; WeChat shares it and tells the server.
        api.put("api/v7/share/video", "{\"title\":\"云端猎手\",\"sharetext\":\"来看\",\"url\":\"https://example.org/s/7\"}");
        tap(videos.getChildAt(0).findViewById(R.id.ll_share_container));
        assertEquals("7", sentTo("api/v7/share/video").param("videoId"));
        waitFor(() -> shown(main, R.id.ll_weixin_container) != null);
        assertTrue(seen(find(shown(main, R.id.ll_weixin_container), "微信")));
        tap(shown(main, R.id.ll_weixin_container));
        assertEquals("7", sentTo("api/v7/share/video/notify").param("videoId"));
        api.put("api/v7/comment/list", "{\"count\":1,\"list\":[{\"id\":31,\"nickname\":\"阿飞\",\"content\":\"好看\",\"like_num\":12}]}");
        tap(videos.getChildAt(0).findViewById(R.id.ll_comment_container));
        VideoCommentDialogFragment sheet = (VideoCommentDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("videoFragment");
        assertNotNull(sheet);
        assertEquals("101", sheet.getArguments().getString("gameId"));

        // A liked comment stays liked when its row is bound again.
        api.put("api/v7/favorite/add", "{\"status\":1}");
        View comments = sheet.getView();
        waitFor(() -> find(comments, "好看") != null);
        TextView count = comments.findViewById(R.id.tv_thumbs_up_count);
        tap(comments.findViewById(R.id.ll_thumbs_up_container));
        waitOnMainLooper(() -> "13".contentEquals(count.getText()), 5000);
        RecyclerView rows = (RecyclerView) row(count).getParent();
        rows.getAdapter().notifyDataSetChanged();
        waitFor(() -> !rows.isLayoutRequested());
        assertEquals("13", ((TextView) comments.findViewById(R.id.tv_thumbs_up_count)).getText().toString());
        assertFalse(comments.findViewById(R.id.ll_thumbs_up_container).isEnabled());
    }
}
