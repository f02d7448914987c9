package com.quasanex.app.huov7.video.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.ui.HistoryVideoPlayActivity;
import com.welvivex.control.LoginControl;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The video tab's watched videos (its second page): a logged-in user's history from the API; a
 * video of a game still online plays among the online ones.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryVideoTabTest extends ScreenTestSupport {


    @After
    public void backToRecommended() {
        GameVideoFragment.currentTab = 0;
        // The main screen goes, and its pages leave the event bus.
        controller.pause().stop().destroy();
    }

    @Test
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
        waitFor(() -> root.findViewById(R.id.tv_history_video) != null);
        TextView history = root.findViewById(R.id.tv_history_video);
        tap(history);
        waitFor(() -> shows(root, "旧日星河"), 15000);
        // The log-in check's answer marks the tab (it must come before the screen goes).
        waitFor(() -> history.getCurrentTextColor() == main.getResources().getColor(R.color.white));
        View game = texts(root, "旧日星河").get(0);
        assertEquals("0", sent("api/v7/video/history").param("lastId"));
        assertEquals("20", sent("api/v7/video/history").param("pageSize"));

        while (!(game.getParent() instanceof RecyclerView)) {
            game = (View) game.getParent();
        }
        tap(game);
        Intent play = started(main);
        assertEquals(HistoryVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        List<GameVideoBean> videos = (List<GameVideoBean>) play.getSerializableExtra("videos");
        assertEquals(1, videos.size());
        assertEquals("9", videos.get(0).getId());
        assertEquals(0, play.getIntExtra("position", -1));
    }
}
