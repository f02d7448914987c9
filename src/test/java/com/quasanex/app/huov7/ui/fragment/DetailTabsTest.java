/*
 * Exercises the tabs of a game's page one at a time. Most tabs are put on screen with show; the
 * welfare tab comes from opening GameDetailActivity itself. Canned answers are put into api per
 * path before a screen is made, and the requests the screens send are read back with sent and
 * count. Loading is asynchronous, so every check that depends on an answer first waits on the main
 * looper with a timeout. closeScreen ends whatever screen the controller holds, so the next test
 * starts with none running.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.model.CommonGiftEvent;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.welvivex.application.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tabs of a game's page (detail, welfare with its gifts and coupons, servers) and the main screen's service tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DetailTabsTest extends ScreenTestSupport {

    /**
     * Goes through pause, stop and destroy in lifecycle order; the null check lets a test that
     * left no controller finish without a failure.
     */
    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void detailTabShowsWhatThePageHandsOver() {
        // GameDetailActivity hands the game over before the tab is built.
        GameDetailFragment detail = GameDetailFragment.newInstance("42");
        // The bean carries one video URL and two images, which is why the media list below counts
        // 3 items.
        detail.setGameBean(GsonUtil.getGson().fromJson("{\"gameid\":\"42\",\"oneword\":\"A sea of islands\","
                + "\"videoUrl\":\"http://v/1.mp4\",\"image\":[\"http://i/1.png\",\"http://i/2.png\"]}", GameBean.class));
        show(detail);
        RecyclerView media = detail.getView().findViewById(com.quasanex.app.huov7.R.id.rv_game_media);
        assertEquals(3, media.getAdapter().getItemCount());
        assertEquals("A sea of islands", ((android.widget.TextView) detail.getView()
                .findViewById(com.quasanex.app.huov7.R.id.tv_game_desc)).getText().toString());
        View likeTitle = detail.getView().findViewById(com.quasanex.app.huov7.R.id.tv_guess_like_title);
        // The guess-like title stays hidden until showGuessLike brings a list.
        assertEquals(View.GONE, likeTitle.getVisibility());

        // A code-200 answer with two games makes the title visible and fills the list in order,
        // Seven then Eight.
        detail.showGuessLike(GsonUtil.getGson().fromJson("{\"code\":200,\"data\":{\"count\":2,\"list\":["
                + "{\"gameid\":\"7\",\"gamename\":\"Seven\"},{\"gameid\":\"8\",\"gamename\":\"Eight\"}]}}", GameBeanList.class));
        assertEquals(View.VISIBLE, likeTitle.getVisibility());
        RecyclerView like = detail.getView().findViewById(com.quasanex.app.huov7.R.id.rv_guess_like);
        assertEquals(Arrays.asList("Seven", "Eight"), texts(like, com.quasanex.app.huov7.R.id.tv_game_name));
        // Clicking the second row opens GameDetailActivity with that row's gameid, 8, as the
        // gameId extra; the intent is read from the host activity's shadow.
        like.getChildAt(1).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("com.quasanex.app.huov7.ui.GameDetailActivity", opened.getComponent().getClassName());
        assertEquals("8", opened.getStringExtra("gameId"));
    }

    @Test
    public void giftTabs() throws Exception {
        // Four common gifts against a first view of three let the test see the show-all button add
        // the fourth.
        api.put("api/v7/gameGift/list", "{\"list\":["
                + "{\"id\":\"1\",\"type\":1,\"title\":\"G1\",\"content\":\"c\"},{\"id\":\"2\",\"type\":1,\"title\":\"G2\",\"content\":\"c\"},"
                + "{\"id\":\"3\",\"type\":1,\"title\":\"G3\",\"content\":\"c\"},{\"id\":\"4\",\"type\":1,\"title\":\"G4\",\"content\":\"c\"}]}");
        api.put("api/v7/gameGift/chargeGiftList", "{\"list\":[{\"id\":\"9\",\"type\":3,\"title\":\"Charge\",\"content\":\"c\",\"payAmount\":\"100\"}]}");
        CommonGiftFragment common = show(CommonGiftFragment.newInstance("42"));
        // The wait keys on the CommonGiftEvent posted after loading; with four gifts its
        // getHasGift is true.
        waitOnMainLooper(() -> events.stream().anyMatch(e -> e instanceof CommonGiftEvent), 15000);
        assertTrue(((CommonGiftEvent) events.stream().filter(e -> e instanceof CommonGiftEvent).findFirst().get()).getHasGift());
        RecyclerView commonList = common.getView().findViewById(com.quasanex.app.huov7.R.id.rcv_common_gift);
        // Three at first, the rest on demand.
        assertEquals(3, commonList.getAdapter().getItemCount());
        common.getView().findViewById(com.quasanex.app.huov7.R.id.iv_show_all_gift).performClick();
        assertEquals(4, commonList.getAdapter().getItemCount());
        // The game id given to newInstance goes out as the gameId parameter.
        assertEquals("42", sent("api/v7/gameGift/list").param("gameId"));

        // This tab reads the charge-gift path rather than the common one, and its list id comes
        // from com.jisheng.yxq.R.
        TimeLimitGiftFragment timeLimit = show(TimeLimitGiftFragment.newInstance("42"));
        RecyclerView chargeList = timeLimit.getView().findViewById(R.id.recyclerView);
        waitOnMainLooper(() -> chargeList.getAdapter().getItemCount() > 0, 15000);
        assertEquals(Arrays.asList("Charge"), texts(chargeList, com.quasanex.app.huov7.R.id.tv_gift_name));
        assertEquals("42", sent("api/v7/gameGift/chargeGiftList").param("gameId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void welfareTabOfAGameShowsItsGiftsAndCouponsToTap() throws Exception {
        // Each tab of the page sends its own request, so every path it reads is answered up front:
        // detail, gifts, coupons, scores, news and comments.
        api.put("api/v7/game/detail", "{\"gameid\":\"42\",\"gamename\":\"Isles\",\"isRelease\":1,"
                + "\"consultInfo\":{\"answerCount\":0,\"playerCount\":5},\"gameTypeList\":[]}");
        api.put("api/v7/gameGift/list", "{\"list\":[{\"id\":\"1\",\"type\":1,\"title\":\"G1\",\"content\":\"c\"},"
                + "{\"id\":\"2\",\"type\":1,\"title\":\"G2\",\"content\":\"c\"}]}");
        // The coupon answer is a bare array, unlike the list-wrapped gift answer; two coupons let
        // the sideways scroll below bring the second one into view.
        api.put("api/v7/game/coupon/listV2", "[{\"couponId\":1,\"amount\":5,\"conditionDescription\":\"满50可用\","
                + "\"validDays\":7,\"totalNum\":10,\"remainNum\":4},{\"couponId\":2,\"amount\":8,"
                + "\"conditionDescription\":\"满80可用\",\"validDays\":7,\"totalNum\":10,\"remainNum\":3}]");
        api.put("api/v7/game/scoreDetail", "[]");
        api.put("api/v7/game/officialNews", "{\"count\":0,\"list\":[]}");
        api.put("api/v7/comment/list", "{\"count\":1,\"list\":[{\"id\":31,\"from_mem_id\":8,\"nickname\":\"阿飞\","
                + "\"content\":\"这游戏挺好玩\",\"userScoring\":4,\"create_time\":1700000000}]}");
        // A game row opens the game's page, on its second tab (福利).
        GameDetailActivity page = open(GameDetailActivity.class, c -> GameDetailActivity.start(c, "42"));
        View root = page.getWindow().getDecorView();
        // Rows are made only once the views are measured and laid out, so each poll lays the page
        // out again before counting children; two gift rows and at least one coupon row end the
        // wait.
        waitFor(() -> {
            layOut(page);
            RecyclerView coupons = root.findViewById(R.id.rlv_coupons);
            RecyclerView gifts = root.findViewById(R.id.rcv_common_gift);
            return gifts != null && gifts.getChildCount() == 2 && coupons != null && coupons.getChildCount() > 0;
        }, 15000);
        assertEquals("42", sent("api/v7/gameGift/list").param("gameId"));
        assertEquals("42", sent("api/v7/game/coupon/listV2").param("gameId"));
        // A released game: its bar offers 收藏 and 点评, and no first-release time.
        assertTrue(seen(root.findViewById(R.id.ll_favorite_container)));
        assertTrue(seen(root.findViewById(R.id.ll_comment_on_container)));
        assertFalse(root.findViewById(R.id.tv_first_publish_time).isShown());
        // 收藏 adds the game, which is not a favourite yet; a second tap takes it out again.
        api.put("api/v7/deal/account/operation_collect", "{}");
        tap(root.findViewById(R.id.ll_favorite_container));
        assertEquals("1", sentTo("api/v7/deal/account/operation_collect").param("operation"));
        waitOnMainLooper(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The second tap comes only after the success toast, once the first request has been
        // answered; waiting for count to reach 2 makes sure the request read next is the second
        // one, with operation 2.
        tap(root.findViewById(R.id.ll_favorite_container));
        waitOnMainLooper(() -> count("api/v7/deal/account/operation_collect") == 2, 5000);
        assertEquals("2", sent("api/v7/deal/account/operation_collect").param("operation"));
        // The rows have their height on the page, which scrolls.
        RecyclerView gifts = root.findViewById(R.id.rcv_common_gift);
        // shownRows keeps only rows and texts that have a height, so the lists hold what is really
        // laid out; at this width only the first coupon is.
        assertEquals(Arrays.asList("G1", "G2"), shownRows(gifts, R.id.tv_gift_name));
        RecyclerView coupons = root.findViewById(R.id.rlv_coupons);
        assertEquals(Arrays.asList("满50可用"), shownRows(coupons, R.id.tv_coupon_type));
        // The coupons lie side by side: the second one is a swipe away.
        coupons.scrollToPosition(1);
        // scrollToPosition only asks for the move; this layout pass carries it out before the rows
        // are read.
        layOut(page);
        assertTrue(shownRows(coupons, R.id.tv_coupon_type).contains("满80可用"));

        // The second gift row carries giftId 2 into GiftDetailActivity.
        click(gifts.getChildAt(1));
        Intent gift = started(page);
        assertEquals(GiftDetailActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("2", gift.getStringExtra("giftId"));
        // Taking a coupon starts with the log-in check, then asks which small account takes it;
        // the account dialog closes from its close entry.
        api.put("api/v7/user/isLogin", "{}");
        api.put("api/v7/user/isFullVerify", "{\"status\":2}");
        api.put("api/v7/game/coupon/smallAccountList", "{\"list\":[{\"nickname\":\"小号一\",\"smallAccountId\":77,\"took\":0}]}");
        // The last coupon row on screen is tapped at its cl_container; with isFullVerify status 2
        // and one small account, this leads to the account dialog.
        tap(coupons.getChildAt(coupons.getChildCount() - 1).findViewById(R.id.cl_container));
        sentTo("api/v7/user/isLogin");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小号一"));
        android.app.Dialog accounts = ShadowDialog.getLatestDialog();
        View close = accounts.findViewById(com.quasanex.app.huov7.R.id.ll_close);
        // The close entry must be visible and labelled 关闭 before it is clicked, and clicking it
        // hides this same dialog.
        assertTrue(seen(close) && shows(close, "关闭"));
        click(close);
        assertFalse(accounts.isShowing());

        // 社区 (once the pager's move has been drawn): its header, then the first comment, under the tabs.
        tap(((SlidingTabLayout) root.findViewById(R.id.tablayout)).getTitleView(3));
        drawn(root);
        waitFor(() -> {
            layOut(page);
            return shows(root, "这游戏挺好玩");
        });
        assertTrue(seen(root.findViewById(R.id.cv_community_container)));
        assertTrue(seen(root.findViewById(R.id.ll_thumbs_up_container)));
    }

    /** The texts of the views with the id in the list's rows that are shown with a height. */
    private static List<String> shownRows(RecyclerView list, int id) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(id);
            // Each condition drops one case: a row with no height yet, a text hidden by itself or
            // a parent, and a text with no height.
            if (row.getHeight() > 0 && text.isShown() && text.getHeight() > 0) {
                shown.add(text.getText().toString());
            }
        }
        return shown;
    }

    /**
     * Measures and lays out the whole window at exactly 720 by 1280 px, then runs what the main
     * looper has queued, so lists build their rows and posted work runs before the test reads
     * them.
     */
    private static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serverTabAndItsReminder() throws Exception {
        // willbe holds one server with status 1 and formerly one with status 2; the list shows the
        // willbe entry first with 提醒, then the other as 已开服.
        api.put("api/v7/game/gameServerList", "{\"willbe\":[{\"serName\":\"S2\",\"startTime\":\"4102444800\",\"status\":\"1\"}],"
                + "\"formerly\":[{\"serName\":\"S1\",\"startTime\":\"946684800\",\"status\":\"2\"}]}");
        api.put("api/v7/game/gamePrebook", "{}");
        GameStartServerFragment servers = show(GameStartServerFragment.newInstance("42"));
        // The list is in view once its page has loaded.
        waitOnMainLooper(() -> findList(servers.getView()) != null
                && findList(servers.getView()).getAdapter().getItemCount() > 1, 15000);
        RecyclerView list = findList(servers.getView());
        assertEquals(Arrays.asList("S2", "S1"), texts(list, R.id.tv_game_name));
        assertEquals(Arrays.asList("提醒", "已开服"), texts(list, R.id.tv_reservation));
        assertEquals("42", sent("api/v7/game/gameServerList").param("gameId"));

        // Tapping 提醒 on the first row sends gamePrebook with the game id and typeId 1, and the
        // server list is then requested a second time; the wait needs both.
        list.getChildAt(0).findViewById(R.id.tv_reservation).performClick();
        waitOnMainLooper(() -> sent("api/v7/game/gamePrebook") != null
                && count("api/v7/game/gameServerList") == 2, 15000);
        ApiStandIn.Received booked = sent("api/v7/game/gamePrebook");
        assertEquals("42", booked.param("gameId"));
        assertEquals("1", booked.param("typeId"));
    }

    @Test
    public void serviceTabLoadsTheHelpPage() {
        CustomerServiceWebFragment service = show(new CustomerServiceWebFragment());
        // As MainActivity finds the page to go back through it.
        WebView webView = service.getView().findViewById(R.id.webView);
        assertNotNull(webView);
        // Only the end of the URL is compared, so the check holds whatever comes before the path.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("api/v7/system/helpInfoH5"));
    }
}
