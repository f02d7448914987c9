/*
 * Robolectric tests for the activity centre and bill screens as the user centre opens them, and
 * for the main screen in forum-only mode. Each test feeds the answers it needs and opens the
 * screen through that screen's own start method. It then checks the texts shown, the paging
 * parameters sent and, for the activity centre, the intent its apply button starts. After each
 * test the screen's controller is taken down, and the static forum-only flag is cleared so later
 * tests start without it.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.game.sdk.SdkConstant;
import com.jisheng.yxq.R;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.game_activites.ui.Apply_game_Activity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.IncomeAndSpendDetailActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user centre's activity centre and bill pages, and the main screen's forum page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserAndForumPagesTest extends ScreenTestSupport {

    @After
    public void closeScreen() {
        // controller may be null when a test opened no screen that way, and the teardown is
        // skipped then.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The flag is static. Clearing it keeps later main screens from opening in forum-only
        // mode.
        SdkConstant.isOnlyShowBbsAndDeal = false;
    }

    @Test
    public void activityCentreShowsTheAppNewsThenTheGameActivitiesToApplyFor() throws Exception {
        api.put("api/v7/news/activityNewsList", "{\"count\":1,\"list\":[{\"title\":\"Summer party\",\"image\":\"\"}]}");
        api.put("api/v7/game/gameActivityListAll", "{\"lastId\":5,\"list\":[{\"gameName\":\"Dragon\","
                + "\"activityName\":\"Top up week\",\"activityId\":12,\"icon\":\"\"}]}");
        // As the user centre's activity entry opens it.
        CommentFragmentActivity screen = open(CommentFragmentActivity.class, c -> CommentFragmentActivity.start(c, 2, null));
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "活动中心"));
        waitForText(root, "Summer party");
        ApiStandIn.Received news = sent("api/v7/news/activityNewsList");
        // The news list asks for page 1 with offset 20.
        assertEquals("1", news.param("page"));
        assertEquals("20", news.param("offset"));

        // Switching to the second tab loads the game activities that can be applied for.
        click(find(root, "游戏活动"));
        View row = waitForText(root, "Top up week");
        // Climbs the parents from the title until one holds tv_apply, which is the row the title
        // sits in.
        while (row.findViewById(R.id.tv_apply) == null) {
            row = (View) row.getParent();
        }
        View apply = row.findViewById(R.id.tv_apply);
        // The first page is requested with lastId 0, not with the 5 that the answer returns.
        assertEquals("0", sent("api/v7/game/gameActivityListAll").param("lastId"));
        click(apply);
        Intent opened = started(screen);
        assertEquals(Apply_game_Activity.class.getName(), opened.getComponent().getClassName());
        // The answer's activityId 12 arrives as a long extra, with the game name beside it.
        assertEquals(12L, opened.getLongExtra("activityId", 0));
        assertEquals("Dragon", opened.getStringExtra("gameName"));
    }

    @Test
    public void billsShowTheIncomeTabThenTheSpendingTab() throws Exception {
        // The bills need a saved token. Only the spending answer is fed; for the income list, the
        // test only confirms the request was sent.
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/consume/cslist", "{\"count\":1,\"list\":[{\"pay_time\":\"2024-01-02 10:30\","
                + "\"amount\":\"6\",\"paytype\":\"支付宝\",\"description\":\"Dragon\"}]}");
        // As the user centre's bill entry opens it.
        IncomeAndSpendDetailActivity screen = open(IncomeAndSpendDetailActivity.class, c -> IncomeAndSpendDetailActivity.launch(c, 0));
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "收入"));
        // Opening on tab 0 sends the income list request, and this call confirms it.
        sentTo("api/v7/user/income/list");

        click(find(root, "支出"));
        ApiStandIn.Received spent = sentTo("api/v7/user/consume/cslist");
        // The list makes its rows only when it is laid out, so each poll lays the screen out
        // before it looks for the amount. An amount of "6" shows as "-6".
        waitOnMainLooper(() -> {
            layOut(screen);
            return shows(root, "-6");
        }, 5000);
        assertTrue(shows(root, "支付宝"));
        assertTrue(shows(root, "10:30"));
        // Spending pages like the other lists: page 1, offset 20.
        assertEquals("1", spent.param("page"));
        assertEquals("20", spent.param("offset"));
    }

    /** Lays the screen out, so that its lists make their rows. */
    private static void layOut(Activity screen) {
        // An exact 720 by 1280 measure gives the lists room to make rows, whatever screen the test
        // is configured for.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    @Test
    public void forumModeOpensTheMainScreenOnTheForumPage() throws Exception {
        // What the start screen sets for the switch page "5".
        SdkConstant.isOnlyShowBbsAndDeal = true;
        // MainActivity starts with argument 0, as in the other tests, while the flag is set.
        MainActivity main = open(MainActivity.class, h -> MainActivity.start(h, 0));
        // The main screen makes its pages once its icon request has answered.
        waitFor(() -> main.findViewById(R.id.webView) != null);
        WebView web = main.findViewById(R.id.webView);
        // The forum page loads AppApi.baseUrl with a time query and registers the bbsCall bridge
        // for its script.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(AppApi.baseUrl + "?time="));
        assertNotNull(shadowOf(web).getJavascriptInterface("bbsCall"));
    }
}
