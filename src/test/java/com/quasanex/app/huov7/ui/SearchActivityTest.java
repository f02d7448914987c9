/*
 * Walks SearchActivity through one search. The hot list loads on open. A keyword typed and sent
 * with the search icon fills the result list and hides the hot-search block. Tapping a result
 * posts a GoodsSearchEvent and finishes the screen. A second instance opened afterwards must list
 * the keyword in its history, so the history outlives the first activity. lastSent() reads only
 * the latest request, so each check comes right after the step that sent it.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.shop.model.GoodsSearchEvent;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game search screen: hot searches, a searched keyword's games, the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SearchActivityTest extends ScreenTestSupport {

    @Test
    public void searchShowsTheGamesFoundAndKeepsTheKeyword() throws Exception {
        api.put("api/v7/search/hotList", "[{\"id\":\"11\",\"name\":\"Hot Knight\",\"icon\":\"\"}]");
        api.put("api/v7/search/index", "[{\"id\":\"21\",\"name\":\"Dragon Quest\",\"score\":\"8.5\",\"size\":\"1G\"}]");
        // Declared in the manifest, opened by its class.
        SearchActivity search = setUp(SearchActivity.class, new Intent(host, SearchActivity.class));
        // Waits up to 5000 ms on the main looper for the reply to be bound into the hot list.
        waitOnMainLooper(() -> shows(search.rcyHotSearch, "Hot Knight"), 5000);
        assertEquals("api/v7/search/hotList", lastSent().path);

        search.etSearch.setText("dragon");
        click(search.ivSearch);
        waitOnMainLooper(() -> shows(search.rcySearchReault, "Dragon Quest"), 5000);
        assertEquals("api/v7/search/index", lastSent().path);
        // The typed text reaches the server unchanged in the keyword parameter.
        assertEquals("dragon", lastSent().param("keyword"));
        assertEquals(View.GONE, search.llHotSearch.getVisibility());

        // A found game is picked for the caller, and the screen closes.
        click(search.rcySearchReault.getChildAt(0));
        assertTrue(search.isFinishing());
        // events holds what the screen posted; the first GoodsSearchEvent must carry the id of the
        // tapped result, 21 in the reply.
        GoodsSearchEvent picked = (GoodsSearchEvent) events.stream()
                .filter(e -> e instanceof GoodsSearchEvent).findFirst().get();
        assertEquals("21", picked.getGameId());

        // The keyword is kept for the next visit.
        SearchActivity again = setUp(SearchActivity.class, new Intent(host, SearchActivity.class));
        waitOnMainLooper(() -> shows(again.rcyHistory, "dragon"), 5000);
    }
}
