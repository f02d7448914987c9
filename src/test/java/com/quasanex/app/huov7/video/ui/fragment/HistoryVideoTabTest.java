package com.quasanex.app.huov7.video.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.ui.HistoryVideoPlayActivity;
import com.welvivex.control.LoginControl;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The video tab's watched videos (its second page): a logged-in user's history from the API; a
 * video of a game still online plays among the online ones; a guest is asked to log in, and left
 * without a log-in, the page asks to retry.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryVideoTabTest extends ScreenTestSupport {


    @After
    public void backToRecommended() {
        GameVideoFragment.currentTab = 0;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @SuppressWarnings("unchecked")
    public void showsTheWatchedVideosAndPlaysTheOnlineOnes() throws Exception {
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/isLogin", "{}");
        api.put("api/v7/video/history", "{\"lastId\":9,\"list\":["
                + "{\"id\":\"8\",\"gameName\":\"Old Game\",\"status\":0,\"videoUrl\":\"https://example.org/8.mp4\"},"
                + "{\"id\":\"9\",\"gameName\":\"旧日星河\",\"status\":1,\"videoUrl\":\"https://example.org/9.mp4\"}]}");
        // The tab opens on its recommended page, which plays its first video.
        api.put("api/v7/video/list", "{\"lastId\":7,\"list\":[{\"id\":\"7\",\"gameId\":\"101\","
                + "\"gameName\":\"Sea\",\"videoUrl\":\"https://example.org/7.mp4\"}]}");
        MainActivity main = open(MainActivity.class, h -> MainActivity.start(h, 2));
        View root = main.getWindow().getDecorView();
        // The main screen makes its pages once its icon request has answered, maybe after setup.
        waitFor(() -> root.findViewById(R.id.tv_history_video) != null, 15000);
        TextView history = root.findViewById(R.id.tv_history_video);
        tap(history);
        waitFor(() -> shows(root, "旧日星河"), 15000);
        // The log-in check's answer marks the tab.
        waitFor(() -> history.getCurrentTextColor() == main.getResources().getColor(R.color.white));
        View game = texts(root, "旧日星河").get(0);
        // 推荐/历史 and the close button stand on the band over the list, clear of its first video.
        drawn(root);
        RecyclerView list = root.findViewById(R.id.rclv_history_video);
        for (int id : new int[]{R.id.tv_recommend_video, R.id.tv_history_video, R.id.iv_video_close}) {
            assertTrue(seen(root.findViewById(id)) && onScreen(root.findViewById(id)).bottom <= onScreen(list).top);
        }
        assertTrue(seen(list.getChildAt(0).findViewById(R.id.iv_icon)));
        // The video of the game taken offline is marked as such.
        assertEquals(1, texts(root, "已下线").size());
        assertEquals("0", sent("api/v7/video/history").param("lastId"));
        assertEquals("20", sent("api/v7/video/history").param("pageSize"));

        tap(row(game));
        Intent play = started(main);
        assertEquals(HistoryVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        List<GameVideoBean> videos = (List<GameVideoBean>) play.getSerializableExtra("videos");
        assertEquals(1, videos.size());
        assertEquals("9", videos.get(0).getId());
        assertEquals(0, play.getIntExtra("position", -1));
        // The offline video stays in the list, marked.
        list.requestLayout();
        drawn(root);
        assertEquals(1, texts(root, "已下线").size());
    }

    @Test
    public void aGuestWhoLeavesTheLoginSeesTheWatchedVideosAskToRetry() throws Exception {
        api.put("api/v7/video/list", "{\"lastId\":7,\"list\":[{\"id\":\"7\",\"gameId\":\"101\",\"gameName\":\"Sea\","
                + "\"videoUrl\":\"https://example.org/7.mp4\"},{\"id\":\"6\",\"gameId\":\"102\",\"gameName\":\"Sky\","
                + "\"videoUrl\":\"https://example.org/6.mp4\"}]}");
        MainActivity main = open(MainActivity.class, h -> MainActivity.start(h, 2));
        View root = main.getWindow().getDecorView();
        waitFor(() -> shows(root, "Sea"), 15000);

        // Swiping to the watched videos: the guest is sent to log in, and the recommended page comes back.
        ViewPager pager = root.findViewById(R.id.vp_video);
        pager.setCurrentItem(1);
        Intent[] login = new Intent[1];
        waitFor(() -> {
            for (Intent i = started(main); i != null && login[0] == null; i = started(main)) {
                login[0] = LoginActivityV1.class.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return login[0] != null;
        });
        assertEquals(0, pager.getCurrentItem());
        assertFalse(shows(root, "加载数据失败，请点击重试！"));

        LoginActivityV1 screen = setUp(LoginActivityV1.class, login[0]);
        tap(screen.findViewById(R.id.iv_titleLeft));
        controller.pause().stop().destroy();
        waitFor(() -> shows(root, "加载数据失败，请点击重试！"));
    }
}
