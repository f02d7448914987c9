package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.welvivex.application.BaseApplication;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The paged list tabs: the coin income records and the hall's games. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ListTabsTest extends FragmentTestBase {

    @Test
    public void coinIncomeRecords() throws Exception {
        api.put("api/v7/user/income/list", "{\"count\":1,\"list\":[{\"pay_time\":\"2024-01-02 10:30\","
                + "\"username\":\"abcdef\",\"gm_num\":\"5\"}]}");
        CoinDetailFragment income = show(CoinDetailFragment.newInstance());
        waitOnMainLooper(() -> findList(income.getView()) != null
                && findList(income.getView()).getAdapter().getItemCount() > 1, 15000);
        RecyclerView list = findList(income.getView());
        assertEquals(Arrays.asList("ab****ef"), texts(list, com.quasanex.app.huov7.R.id.tv_friend_name));
        assertEquals(Arrays.asList("5平台币"), texts(list, com.quasanex.app.huov7.R.id.tv_ptb));
        assertEquals("1", lastSent("api/v7/user/income/list").param("page"));
        assertEquals("20", lastSent("api/v7/user/income/list").param("offset"));
    }

    @Test
    public void hallGamesPageByPage() throws Exception {
        api.put("api/v8/game/hall", "{\"date\":\"d1\",\"list\":[{\"gameId\":\"7\",\"name\":\"Seven\",\"score\":\"8.5\","
                + "\"size\":\"300M\",\"gameClassifyList\":[\"RPG\"],\"badge\":\"今日开服\"}]}");
        GameListFragment games = show(new GameListFragment());
        waitOnMainLooper(() -> games.recyclerView.getAdapter() != null
                && games.recyclerView.getAdapter().getItemCount() > 1, 15000);
        assertEquals(Arrays.asList("Seven"), texts(games.recyclerView, R.id.tv_game_name));
        assertEquals(Arrays.asList("8.5评分"), texts(games.recyclerView, com.quasanex.app.huov7.R.id.tv_game_rating));
        assertEquals("1", lastSent("api/v8/game/hall").param("page"));
        assertEquals("20", lastSent("api/v8/game/hall").param("offset"));

        games.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("com.quasanex.app.huov7.ui.GameDetailActivity", opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("gameId"));
    }
}
