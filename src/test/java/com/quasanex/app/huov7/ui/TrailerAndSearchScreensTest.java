package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home page's new game trailers and its game search (its preview while typing, its results). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TrailerAndSearchScreensTest extends ScreenTestSupport {


    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void trailersListTheComingGamesAndOpenTheirPage() throws Exception {
        // Two trailers; prebookCount shows as "12人已预约" and "3人已预约".
        api.put("api/v7/game/newGameNoticeList", "[{\"id\":301,\"name\":\"Star Sea\",\"icon\":\"\","
                + "\"platformIssueTime\":4102444800,\"prebookCount\":12,\"is_video\":0,\"video\":{}},"
                + "{\"id\":302,\"name\":\"Moon Isle\",\"icon\":\"\",\"platformIssueTime\":4102531200,\"prebookCount\":3,"
                + "\"is_video\":0,\"video\":{}}]");
        // HomeFragment's trailer entry and the home trailer row's "more" open it so.
        NewGameTrailerActivity trailers = open(NewGameTrailerActivity.class, NewGameTrailerActivity::start);
        View root = trailers.getWindow().getDecorView();
        waitFor(() -> shows(root, "Star Sea"));
        assertTrue(seen(find(root, "新游预告")));
        // Trailers are asked with type "1".
        assertEquals("1", sent("api/v7/game/newGameNoticeList").param("type"));
        assertTrue(shows(root, "12人已预约"));
        // Two trailers at once: the cover fills the video's box, the icon stands beside the name, 预约 at the end.
        assertTrue(seen(find(root, "Star Sea")) && seen(find(root, "Moon Isle")) && seen(find(root, "3人已预约")));
        View row = trailers.rcy_game_trailer.getChildAt(0);
        // The cover's rectangle on screen is exactly the video box's.
        assertEquals(onScreen(row.findViewById(R.id.fl_video_container)), onScreen(row.findViewById(R.id.iv_cover)));
        // Left to right: icon, name, 预约; touching edges pass.
        assertTrue(onScreen(row.findViewById(R.id.iv_game_icon)).right <= onScreen(find(row, "Star Sea")).left);
        assertTrue(onScreen(find(row, "Star Sea")).right <= onScreen(find(row, "预约")).left);

        click(trailers.rcy_game_trailer.getChildAt(0));
        Intent detail = started(trailers);
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("gameId"));
        assertTrue(detail.getBooleanExtra("isEnterTrailer", false));
        // platformIssueTime comes in seconds and goes on in milliseconds: 4102444800 × 1000 =
        // 4102444800000.
        assertEquals(4102444800000L, detail.getLongExtra("issueTime", 0));
    }

    /** The texts of the views with the id that the list's rows show. */
    private static List<String> shown(RecyclerView list, int id) {
        // Only the rows laid out as children count, and a row whose view is missing or hidden adds
        // nothing, so a name-only row leaves tv_game_name out.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null && text.isShown()) {
                shown.add(text.getText().toString());
            }
        }
        return shown;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void searchFindsGamesKeepsTheKeywordAndOpensAGame() throws Exception {
        api.put("api/v7/search/hotList", "[{\"id\":\"11\",\"name\":\"Hot Knight\",\"icon\":\"\"}]");
        api.put("api/v7/search/index", "[{\"id\":\"21\",\"name\":\"Dragon Quest\",\"score\":\"8.5\",\"size\":\"1G\"},"
                + "{\"id\":\"22\",\"name\":\"Dragon Age\",\"score\":\"7\",\"size\":\"2G\"}]");
        // HomeFragment's search bar opens it so.
        SearchNewActivity search = open(SearchNewActivity.class, SearchNewActivity::start);
        waitFor(() -> shows(search.rcyHotSearch, "Hot Knight"));
        // The first hot game's rank badge is the background the code sets: nothing covers it.
        ImageView rank = search.rcyHotSearch.getChildAt(0).findViewById(R.id.iv_hot_rank);
        // No image is set on the badge itself, only its background.
        assertTrue(seen(rank) && rank.getDrawable() == null);

        // The user types in the field, so it has the focus.
        shadowOf(search).setCurrentFocus(search.et_search);
        // Typing alone asks for the preview; nothing has been tapped yet.
        search.et_search.setText("dragon");
        // While typing, a preview: the first game in full, the others by name only.
        waitFor(() -> shows(search.rcySearchResult, "Dragon Age"));
        // In the preview only the first game shows its name and size; the second shows only
        // through tv_game_name_two.
        assertEquals(Arrays.asList("Dragon Quest"), shown(search.rcySearchResult, R.id.tv_game_name));
        assertEquals(Arrays.asList("1G"), shown(search.rcySearchResult, R.id.tv_game_size));
        assertEquals(Arrays.asList("Dragon Age"), shown(search.rcySearchResult, R.id.tv_game_name_two));
        // The search button turns the preview into full results.
        click(search.tv_search);
        waitFor(() -> shown(search.rcySearchResult, R.id.tv_game_name).size() == 2);
        // The second row, by name only in the preview, shows its details whole again.
        assertTrue(seen(search.rcySearchResult.getChildAt(1).findViewById(R.id.tv_game_name)));
        assertTrue(seen(search.rcySearchResult.getChildAt(1).findViewById(R.id.tv_played_count)));
        assertEquals(Arrays.asList("1G", "2G"), shown(search.rcySearchResult, R.id.tv_game_size));
        // No row keeps its name-only view.
        assertTrue(shown(search.rcySearchResult, R.id.tv_game_name_two).isEmpty());
        assertEquals("dragon", sent("api/v7/search/index").param("keyword"));
        // The keyword goes as typed, in lower case.
        assertEquals("1", sent("api/v7/search/index").param("searchType"));
        // The hot searches hide while results show.
        assertEquals(View.GONE, search.llHotSearch.getVisibility());

        click(search.rcySearchResult.getChildAt(0));
        assertEquals("21", started(search).getStringExtra("gameId"));
        // The tap is also reported to resultClick with the same game id.
        assertEquals("21", sentTo("api/v8/search/resultClick").param("gameId"));

        // The keyword searched is kept for the next visit.
        SearchNewActivity again = open(SearchNewActivity.class, SearchNewActivity::start);
        waitFor(() -> shows(again.tfl_history, "dragon"));
        assertTrue(seen(find(again.findViewById(R.id.ll_search_history_title), "搜索历史")));

        // Clearing the history asks first.
        tap(again.findViewById(R.id.tv_clear_history));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(seen(find(ask, "确定清空搜索历史吗？")));
        // Confirming clears the history, and its title hides.
        tap(ask.findViewById(R.id.tv_commit));
        assertEquals(View.GONE, again.findViewById(R.id.ll_search_history_title).getVisibility());
    }
}
