/*
 * Drives the app's launch path under Robolectric from the launcher intent through the rules
 * dialog, the start screen and the main screen, and checks the screens started, the dialogs shown
 * and the requests recorded against the answers put into api. The @Before method makes each test a
 * first launch with permissions granted and home data ready, and @After resets the SdkConstant
 * statics and MainActivity.currentTab that outlive a test in this JVM. The helpers chain screens
 * in order: launch opens PermissionActivity, and openNext runs the clock until a screen has
 * started another, checks that screen's class and sets it up. Each openNext takes the intent off
 * Robolectric's started queue, so a later check of the queue only sees screens started after it.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.game.sdk.SdkConstant;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.vip.ui.VipBuyFailActivity;
import com.quasanex.app.huov7.vip.ui.VipBuyWebActivity;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.sun.net.httpserver.HttpServer;
import com.welvivex.control.LoginControl;
import com.welvivex.log.SP;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start: the launcher's rule dialog on the first launch; agreeing grants the
 * permissions, sets the app up and goes through the start screen to the main screen with the home
 * data from the API stand-in; refusing twice ends with nothing opened; a later launch goes straight
 * on. The agreement is sent with the switch page, the server's start settings reach the
 * screens, and a guest logs in from the entries that need a user. The start settings'
 * update offer, the VIP buy's failure screen, the message count poll after a log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends ScreenTestSupport {
    /**
     * Runs before every test, so each test body only adds or overrides answers for the paths it
     * cares about.
     */
    @Before
    public void firstLaunchWithHomeData() throws Exception {
        // The preferences outlive a test in this JVM: start as a first launch, nothing agreed yet.
        SP.putBoolean("is_show_rule_dialog", true).clear().commit();
        // A log-in (in this JVM) has the home tab ask for the returning user's gift too.
        SdkConstant.isShowReturnGiftDialog = false;
        // Granted before any screen opens, so the launch path runs with the required permissions
        // already held.
        shadowOf(app).grantPermissions(BaseAppUtil.getRequiredPermissions(app));
        // The switch page answer "1" is the default; the video-only test puts "4" here before
        // launching.
        api.put("api/v7/system/appbbs", "\"1\"");
        // One custom entry and one fine game, whose names the first test waits to see on the home
        // tab.
        api.put("api/v8/homepage/customList", "[{\"icon\":\"\",\"name\":\"开服表\",\"target_url_type\":\"1\",\"target_url\":\"\"}]");
        api.put("api/v8/homepage/fineGameList", "[{\"gameId\":\"101\",\"name\":\"星海远航\",\"icon\":\"\",\"gameClassifyList\":[\"角色扮演\"]}]");
    }

    /**
     * Puts back the statics that the start settings and the switch page write, since the next test
     * in the same JVM would otherwise start with them.
     */
    @After
    public void destroyScreens() {
        // clickAgreement is sent as "1" with the switch page after agreeing, so it goes back to 0
        // for the next first launch.
        SdkConstant.clickAgreement = 0;
        // isShowWeal, videoUrl and isHideDeal are what the first-charge test gets from its startup
        // answer.
        SdkConstant.isShowWeal = 0;
        SdkConstant.videoUrl = null;
        SdkConstant.isHideDeal = false;
        // What the start screen sets for the switch page "4" stays for the process.
        SdkConstant.isOnlyShowVideo = false;
        // So is the tab chosen last: a new process starts on the home tab.
        MainActivity.currentTab = 0;
    }

    @Test
    public void agreeingOpensTheMainScreenWithTheHomeDataAndALaterLaunchGoesStraightOn() throws Exception {
        // An offer an earlier set-up posted; this start's answer has none, so none is offered.
        EventBus.getDefault().postSticky(GsonUtil.getGson().fromJson(update("1", "2.0.1", "http://u/v2.apk"), StartupResultBean.class).getUpdateInfo());
        // An empty startup object has no updateInfo, so the sticky offer posted above must not be
        // shown; the return gift request waited for below shows that the home tab went on as it
        // does with no update.
        api.put("api/v7/system/startup", "{}");
        Activity launcher = launch();
        // The latest dialog is the rules dialog, because nothing else has shown one since the
        // launch.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertTrue(((TextView) rules.findViewById(R.id.tv_rule_tip)).getText().toString().contains("《游戏圈隐私政策》"));

        // Agreeing finishes the launcher and starts StartActivity, which in turn starts
        // MainActivity once the clock has run.
        rules.findViewById(R.id.tv_agree).performClick();
        Activity start = openNext(StartActivity.class);
        assertTrue(launcher.isFinishing());
        Activity main = openNext(MainActivity.class);
        assertTrue(start.isFinishing());
        View root = main.getWindow().getDecorView();
        // The home data arrives after the screen is set up, so the clock must run until both names
        // appear.
        waitForClock(() -> shows(root, "星海远航") && shows(root, "开服表"));
        assertTrue(shows(root, "精品推荐"));
        // The game name must come from a fineGameList request that was actually made.
        assertTrue(api.received().stream().anyMatch(r -> r.path.equals("api/v8/homepage/fineGameList")));
        assertEquals("1", sent("api/v7/system/appbbs").param("clickAgreement"));
        // Without update info the returning user's gift is asked.
        waitForClock(() -> sent("api/v7/UserReturn/userReturnInfo") != null);

        // Counts the dialogs shown so far, so the second launch can be checked to show none: the
        // rules were answered and are not offered again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Activity again = launch();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The second launch finishes PermissionActivity at once and starts StartActivity directly.
        assertTrue(again.isFinishing());
        // The earlier intents were taken by openNext, so the next one left is the second launch's.
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBootAdOpensItsPageInTheApp() throws Exception {
        // Two ads give the pager an adapter count of 2; the image strings are empty, which leaves
        // only the urls to check.
        api.put("api/v7/bootScreenImage/list", "[{\"image\":\"\",\"url\":\"https://example.org/ad1.html\"},"
                + "{\"image\":\"\",\"url\":\"https://example.org/ad2.html\"}]");
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        Activity start = openNext(StartActivity.class);
        ViewPager ads = start.findViewById(R.id.viewpager);
        // Waits for a laid-out page as well as the adapter, since the click below needs a child
        // view.
        waitForClock(() -> ads.getAdapter() != null && ads.getChildCount() > 0);
        assertEquals(2, ads.getAdapter().getCount());

        // Clicking the first page starts HuodongWebActivity; the intent is only read here, and no
        // screen is set up for it.
        ads.getChildAt(0).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(HuodongWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/ad1.html", web.getStringExtra("url"));
        // outerUrl true marks the ad page as an outside url opened inside the app.
        assertTrue(web.getBooleanExtra("outerUrl", false));
    }

    @Test
    public void theVideoOnlySwitchPageOpensTheMainScreenOnTheVideos() throws Exception {
        // Switch page "4" makes the main screen open on the videos; @After resets isOnlyShowVideo
        // and currentTab, which that choice leaves set.
        api.put("api/v7/system/appbbs", "\"4\"");
        api.put("api/v7/video/list", "{\"lastId\":8,\"list\":[{\"id\":\"7\",\"gameId\":\"101\","
                + "\"gameName\":\"星海远航\",\"videoUrl\":\"https://example.org/7.mp4\"},{\"id\":\"8\","
                + "\"gameId\":\"102\",\"gameName\":\"云端之城\",\"videoUrl\":\"https://example.org/8.mp4\"}]}");
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        openNext(StartActivity.class);
        Activity main = openNext(MainActivity.class);
        View root = main.getWindow().getDecorView();
        waitForClock(() -> shows(root, "星海远航"));
        assertEquals("0", sent("api/v7/video/list").param("lastId"));
    }

    @Test
    public void refusingTwiceFinishesWithNothingOpened() {
        Activity launcher = launch();
        // The first refusal replaces the rules dialog with a confirm dialog that also has
        // tv_rule_tip, so the same ids are found again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_deny).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertNotNull(confirm.findViewById(R.id.tv_rule_tip));

        // The second refusal only posts the finish, so the main looper must idle before
        // isFinishing is true.
        confirm.findViewById(R.id.tv_deny).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        // No screen was started and no request was recorded: the api is only reached after
        // agreeing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(api.received().isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theStartSettingsShowTheFirstChargeWelfareWithItsVideoAndHideTheDealTab() throws Exception {
        // isShowWeal 1 shows the first-charge icon, videoUrl goes to WealActivity's player, and
        // isHideDeal true leaves the service tab label checked below.
        api.put("api/v7/system/startup", "{\"isShowWeal\":1,\"videoUrl\":\"http://v/first-charge.mp4\",\"isHideDeal\":true}");
        Activity main = startToTheMainScreen();
        // The home page comes with the main screen's pages, once its icon request has answered.
        waitForClock(() -> main.findViewById(R.id.iv_first_recharge) != null
                && main.findViewById(R.id.iv_first_recharge).getVisibility() == View.VISIBLE);
        ImageView icon = main.findViewById(R.id.iv_first_recharge);
        waitForClock(() -> seen(icon));
        assertNotNull(icon.getDrawable());
        // With isHideDeal true, the tab shows the service label checked here.
        assertEquals("客服", ((TextView) main.findViewById(R.id.tv_tab_service)).getText().toString());

        tap(icon);
        WealActivity weal = openNext(WealActivity.class);
        VideoView video = weal.findViewById(R.id.nvp_zyx_introduce);
        // getCurUrl gives back the url the screen passed to setUrl.
        assertEquals("http://v/first-charge.mp4", video.getCurUrl());
        // The video plays in its 16:9 box.
        waitForClock(() -> seen(video));
        assertEquals(weal.findViewById(R.id.rl_container), video.getParent());
    }

    @Test
    public void aGuestLogsInFromTheMessageIconTheHeadImageAndTheNickname() throws Exception {
        // The full answer is given under the ".answer" key, with code 1002 and null data, and each
        // entry tapped below then sends the guest to LoginActivityV1.
        api.put("api/v7/user/isLogin.answer", "{\"code\":1002,\"msg\":\"请先登录\",\"data\":null}");
        Activity main = startToTheMainScreen();
        tap(main.findViewById(R.id.iv_tj_msg));
        openNext(LoginActivityV1.class);
        // The mine tab makes its header views only once shown, hence the wait for riv_head_img.
        tap(main.findViewById(R.id.rl_tab_mine));
        waitForClock(() -> main.findViewById(R.id.riv_head_img) != null);
        tap(main.findViewById(R.id.riv_head_img));
        openNext(LoginActivityV1.class);
        tap(main.findViewById(R.id.tv_nickName));
        LoginActivityV1 login = openNext(LoginActivityV1.class);

        logIn(login);
        // Once logged in, the check answers code 200, so the same entries now lead to the account
        // and message screens.
        api.put("api/v7/user/isLogin.answer", "{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        tap(main.findViewById(R.id.riv_head_img));
        openNext(AccountManageActivity.class);
        // The isLogin check carries the token the login answer gave.
        assertEquals("tok-42", sent("api/v7/user/isLogin").param("user_token"));
        tap(main.findViewById(R.id.rl_tab_main));
        tap(main.findViewById(R.id.iv_tj_msg));
        openNext(MessageNewActivity.class);
    }

    @Test
    public void aGuestLoggingInFromTheHomeMessageIconIsAskedForTheReturnGiftOnComingBack() throws Exception {
        api.put("api/v7/user/isLogin.answer", "{\"code\":1002,\"msg\":\"请先登录\",\"data\":null}");
        Activity main = startToTheMainScreen();
        // controller belongs to the screen set up last, so the main screen's is kept before the
        // log-in screen is set up.
        ActivityController<? extends Activity> mainScreen = controller;
        tap(main.findViewById(R.id.iv_tj_msg));
        LoginActivityV1 login = openNext(LoginActivityV1.class);
        // Stops the main screen as leaving it would, so restart and resume below run its
        // coming-back path.
        mainScreen.pause().stop();
        // Set before the log-in, so the answer is there when the main screen comes back; 40 is the
        // day count the dialog must show.
        api.put("api/v7/UserReturn/userReturnInfo", "{\"days\":40,\"gift\":{\"score\":100}}");
        logIn(login);

        // Back on the home tab, without changing tab.
        mainScreen.restart().resume();
        // The request must carry the new token, which shows that the gift check ran after the
        // log-in and not only at start.
        waitForClock(() -> sent("api/v7/UserReturn/userReturnInfo") != null
                && "tok-42".equals(sent("api/v7/UserReturn/userReturnInfo").param("user_token")));
        dialogShowing("40天不见");
    }

    @Test
    public void theStartSettingsOfferAnUpdateThatDownloadsAndOpensTheInstallerAndAForcedOneCannotBePutOff() throws Exception {
        // Port 0 lets the system pick a free loopback port; the server serves 4096 zero bytes as
        // the apk, so the download has a real http url.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/v2.apk", exchange -> {
            exchange.sendResponseHeaders(200, 4096);
            exchange.getResponseBody().write(new byte[4096]);
            exchange.close();
        });
        files.start();
        // The url is built from the port actually bound; the finally block stops the server even
        // when an assertion fails.
        String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/v2.apk";
        try {
            api.put("api/v7/system/startup", update("1", "2.0.1", url));
            Activity main = startToTheMainScreen();
            View offer = dialogShowing("发现新版本 V2.0.1");
            assertTrue(seen(find(offer, "修复了已知问题")) && seen(find(offer, "立即更新")) && seen(find(offer, "以后再说")));
            // The download service is bound and FileDownloader is set up before the tap that
            // starts the download.
            bindDownloadService();
            FileDownloader.setup(app);
            File apk = new File(FileDownloadUtils.getDefaultSaveFilePath(url));
            // The save path depends only on the url, so its folder is known before the tap; 1 <<
            // 20 blocks total, free and available make that folder report free space.
            ShadowStatFs.registerStats(apk.getParentFile(), 1 << 20, 1 << 20, 1 << 20);
            tap(find(offer, "立即更新"));
            // An installer intent appears only once the download has ended, so waiting for any
            // started intent is enough.
            waitForClock(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent installer = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            // The file length must equal the 4096 bytes the server sent.
            assertEquals(4096, apk.length());
            // downloaded, the optional offer can still be put off
            assertTrue(find(offer, "以后再说").isEnabled());
            tap(find(offer, "以后再说"));
            assertFalse(offer.isShown());
            // While an update was offered, the return gift is not asked, unlike with up_status
            // "0".
            assertNull(sent("api/v7/UserReturn/userReturnInfo"));

            // The mine tab sets the SDK up again, and the server now forces the update.
            api.put("api/v7/system/startup", update("2", "2.0.2", url));
            tap(main.findViewById(R.id.rl_tab_mine));
            View forced = dialogShowing("发现新版本 V2.0.2");
            // With up_status "2" the offer has no put-off button at all.
            assertNull(find(forced, "以后再说"));
        } finally {
            files.stop(0);
        }
    }

    @Test
    public void updateInfoWithNoUpdateStillAsksForTheReturnGift() throws Exception {
        // up_status "0" carries update info but offers nothing.
        api.put("api/v7/system/startup", update("0", "2.0.1", "http://u/v2.apk"));
        startToTheMainScreen();
        waitForClock(() -> sent("api/v7/UserReturn/userReturnInfo") != null);
    }

    /**
     * Builds a startup answer holding only updateInfo, with up_status as a string: "0" offers
     * nothing, "1" an optional update and "2" a forced one; for example, update("1", "2.0.1", url)
     * gives an offer titled V2.0.1 with the content these tests look for.
     */
    private static String update(String status, String version, String url) {
        return "{\"updateInfo\":{\"up_status\":\"" + status + "\",\"version\":\"" + version
                + "\",\"content\":\"修复了已知问题\",\"url\":\"" + url + "\"}}";
    }

    /** Logs in on the log-in screen as player01 (tok-42), and waits for it to close. */
    private void logIn(LoginActivityV1 login) throws Exception {
        // Set just before the tap, so every caller logs in as mem_id 42 with token tok-42, which
        // later requests are checked to carry.
        api.put("api/v7/user/login", "{\"mem_id\":\"42\",\"user_token\":\"tok-42\"}");
        ((EditText) login.findViewById(R.id.huo_sdk_et_account)).setText("player01");
        ((EditText) login.findViewById(R.id.huo_sdk_et_pwd)).setText("secret9");
        tap(login.findViewById(R.id.btn_login));
        // The log-in screen finishing marks the log-in as done.
        waitForClock(login::isFinishing);
    }

    /** Waits for a dialog showing the text, and gives its view. */
    private static View dialogShowing(String text) throws InterruptedException {
        // Checks every shown dialog and not only the latest, because another dialog may be shown
        // after the one wanted; the first decor view showing the text is returned.
        waitForClock(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> shows(d.getWindow().getDecorView(), text)));
        return ShadowDialog.getShownDialogs().stream().map(d -> d.getWindow().getDecorView())
                .filter(v -> shows(v, text)).findFirst().get();
    }

    @Test
    public void anUnpaidVipBuyOpensTheFailureScreenWhoseBuyAgainOpensThePayPage() throws Exception {
        // A saved token plus an empty isLogin answer makes the user count as logged in from the
        // start, so the VIP box opens VipCenterNewActivity and not the log-in.
        LoginControl.saveToken("tok-7");
        api.put("api/v7/user/isLogin", "{}");
        Activity main = startToTheMainScreen();
        tap(main.findViewById(R.id.rl_tab_mine));
        waitForClock(() -> main.findViewById(R.id.ll_vip_container) != null);
        tap(main.findViewById(R.id.ll_vip_container));
        VipCenterNewActivity centre = openNext(VipCenterNewActivity.class);
        ((CheckBox) centre.findViewById(R.id.cb_rule)).setChecked(true);
        tap(centre.findViewById(R.id.tv_open_or_renew_vip));
        VipBuyWebActivity page = openNext(VipBuyWebActivity.class);

        ((CommonJsForWeb) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("huosdk"))
                .payResult(CommonJsForWeb.TYPE_VIP, 0);
        // payResult with TYPE_VIP and 0, called as the page's script would through the huosdk
        // interface, finishes the pay page and starts the failure screen.
        VipBuyFailActivity fail = openNext(VipBuyFailActivity.class);
        assertTrue(page.isFinishing());
        tap(fail.findViewById(R.id.tv_buy_again));
        // Buying again opens a new pay page at the vip buy url.
        assertTrue(openNext(VipBuyWebActivity.class).getIntent().getStringExtra("url").endsWith("api/v7/user/vip/buy"));
    }

    @Test
    public void afterALogInTheMainScreenShowsTheUnreadMessagesWithinThePollsPeriod() throws Exception {
        api.put("api/v7/user/isLogin.answer", "{\"code\":1002,\"msg\":\"请先登录\",\"data\":null}");
        Activity main = startToTheMainScreen();
        // As on a phone, the shown main screen gets the window's focus (Robolectric gives none by
        // itself): its poll asks now and every 10 s.
        ActivityController<? extends Activity> mainScreen = controller;
        mainScreen.windowFocusChanged(true);
        tap(main.findViewById(R.id.iv_tj_msg));
        LoginActivityV1 login = openNext(LoginActivityV1.class);
        logIn(login);

        // The count answer is set after the log-in, so only a poll made after it can show 3: the
        // badge shows systemMessageCount, not allCount.
        api.put("api/v7/user/msg/count", "{\"allCount\":5,\"systemMessageCount\":3}");
        TextView badge = main.findViewById(R.id.tv_msg_count);
        // 15 s covers one 10 s poll period after the log-in, and more than the usual 10 s wait.
        waitFor(() -> badge.isShown() && "3".equals(badge.getText().toString()), 15000);
        assertEquals("tok-42", sent("api/v7/user/msg/count").param("user_token"));
        mainScreen.windowFocusChanged(false);
    }

    /** Agrees to the rules on a first launch and follows the start to the main screen. */
    private Activity startToTheMainScreen() throws InterruptedException {
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        openNext(StartActivity.class);
        Activity main = openNext(MainActivity.class);
        // The main screen makes its pages once its icon request has answered.
        waitForClock(() -> ((ViewPager) main.findViewById(R.id.main_vp)).getAdapter() != null);
        return main;
    }

    /** Launches the app as the launcher icon does. */
    private Activity launch() {
        // The launcher intent comes from the manifest; it must target PermissionActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        return open(PermissionActivity.class, intent);
    }

    /** Waits (running the clock: the start screen waits a second, then asks) for the next screen and opens it. */
    private <T extends Activity> T openNext(Class<T> type) throws InterruptedException {
        // peek leaves the intent queued while waiting, and the next line then takes it off the
        // queue.
        waitForClock(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return setUp(type, intent);
    }

    /**
     * A 10 s wait for most steps; the poll test passes 15 s to waitFor directly.
     */
    private static void waitForClock(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 10000);
    }
}
