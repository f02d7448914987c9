/*
 * Robolectric test that logs a user in with canned answers and opens the main screen on its mine
 * tab. It checks that each entry row shows its name, that the counts sit in their rows, and that
 * the daily sign-in and the head image open their screens. The expected names are kept in
 * insertion-ordered maps, which assertNamed checks by looking up each row's id under a root. The
 * account page the head image opens is checked the same way. The static user data in SdkConstant
 * is cleared after the test so it does not carry into other tests.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.game.sdk.SdkConstant;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SigninNewActivity;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mine tab's entries and the account page they lead to, each row named, fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserCenterEntriesTest extends ScreenTestSupport {

    @After
    public void forgetTheUser() {
        // These statics can hold the user's card, nickname and portrait. Clearing them keeps a
        // later test from seeing this user.
        SdkConstant.monthlycardInfo = null;
        SdkConstant.nickName = null;
        SdkConstant.portrait = null;
    }

    /** Each row under root shows its name. */
    private static void assertNamed(View root, Map<Integer, String> rows) {
        // Each assertion carries the expected name as its message, so a failure names the row that
        // lacks it.
        rows.forEach((id, name) -> assertTrue(name, shows(root.findViewById(id), name)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMineTabAndTheAccountPageNameTheirEntries() throws Exception {
        // The saved token plus an empty isLogin answer let the screen treat the user as logged in.
        // In the detail answer, couponCount 2 shows as "2张可用".
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/isLogin", "{}");
        api.put("api/v7/user/detail", "{\"username\":\"player9\",\"nickname\":\"阿明\",\"mobile\":\"13812345678\","
                + "\"realNameStatus\":3,\"ptbcnt\":\"5\",\"myintegral\":\"88\",\"couponCount\":2,\"monthlycard\":{\"status\":0}}");
        // The centre info gives footprint count 7 and comment count 3. The answer count is not
        // checked.
        api.put("api/v7/user/userCenterInfo", "{\"userCenterInfo\":{\"gameNum\":7,\"commentCount\":3,\"answerCount\":1}}");
        MainActivity main = open(MainActivity.class, h -> MainActivity.start(h, 0));
        View root = main.getWindow().getDecorView();
        // The main screen makes its pages once its icon request has answered.
        waitFor(() -> ((ViewPager) root.findViewById(R.id.main_vp)).getAdapter() != null);
        // Tapping the mine tab makes the user centre page, which the test finds by its refresh
        // layout.
        tap(root.findViewById(R.id.rl_tab_mine));
        waitFor(() -> root.findViewById(R.id.swiperefresh_user_center) != null);
        View mine = root.findViewById(R.id.swiperefresh_user_center);
        // Waiting for both the nickname and the coupon text makes sure the detail answer is bound
        // before the rows are checked.
        waitFor(() -> shows(mine, "阿明") && shows(mine, "2张可用"));

        // A LinkedHashMap keeps the order given, so the rows are checked, and a failure reported,
        // in the order listed.
        Map<Integer, String> rows = new LinkedHashMap<>();
        rows.put(R.id.rl_msg_container, "消息");
        rows.put(R.id.tv_daily_singin, "每日签到");
        rows.put(R.id.ll_footprint_container, "足迹");
        rows.put(R.id.ll_gift_bag_container, "礼包");
        rows.put(R.id.ll_coupon_center_container, "领券中心");
        rows.put(R.id.ll_trumpet_recycle_container, "小号回收");
        rows.put(R.id.ll_rebate_container, "返利");
        rows.put(R.id.ll_task_hall_container, "任务大厅");
        rows.put(R.id.ll_monthcard_container, "省钱卡");
        rows.put(R.id.ll_vip_container, "VIP");
        rows.put(R.id.ll_honor_vip_container, "荣誉VIP");
        rows.put(R.id.ll_fill_container, "活动中心");
        rows.put(R.id.ll_device_info_container, "设备信息");
        assertNamed(mine, rows);
        // Beyond showing their names, these two containers must actually be seen on the configured
        // screen.
        assertTrue(seen(mine.findViewById(R.id.ll_activity_center_container_1)));
        assertTrue(seen(mine.findViewById(R.id.ll_device_info_container)));
        // The counts stand in their rows (their answer may come after the user's).
        waitFor(() -> find(mine.findViewById(R.id.ll_footprint_container), "7") != null);
        assertNotNull(find(mine.findViewById(R.id.ll_footprint_container), "7"));
        assertNotNull(find(mine.findViewById(R.id.ll_comment_container), "3"));
        assertNotNull(find(mine.findViewById(R.id.ll_coupon_center_container), "2张可用"));
        // The coins and the likes stand beside their names.
        Map<Integer, String> counts = new LinkedHashMap<>();
        counts.put(R.id.tv_coin_amount, "平台币");
        counts.put(R.id.tv_thumbs_up_amount, "点赞");
        // Each count view must be seen, and its parent must hold the name, so the number and its
        // name share one container.
        counts.forEach((id, name) -> assertTrue(name, seen(mine.findViewById(id))
                && find((View) mine.findViewById(id).getParent(), name) != null));

        tap(mine.findViewById(R.id.tv_daily_singin));
        // peek leaves the intent queued, so started(main) can take it next.
        waitOnMainLooper(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        assertEquals(SigninNewActivity.class.getName(), started(main).getComponent().getClassName());

        // The account page's info answer is fed only now, just before the head image opens that
        // page.
        api.put("api/v7/user/info", "{\"username\":\"player9\",\"nickname\":\"阿明\",\"realNameStatus\":1,\"addressId\":0}");
        tap(mine.findViewById(R.id.riv_head_img));
        waitOnMainLooper(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        AccountManageActivity account = openStarted(main, AccountManageActivity.class);
        View page = account.getWindow().getDecorView();
        // Waiting for the user name shows that the info answer has been bound.
        waitFor(() -> shows(page, "player9"));
        Map<Integer, String> entries = new LinkedHashMap<>();
        entries.put(R.id.rl_updateName, "阿明");
        entries.put(R.id.ll_bind_phone, "绑定手机");
        entries.put(R.id.ll_updatePwd, "修改密码");
        entries.put(R.id.ll_identify, "实名认证");
        entries.put(R.id.ll_delivery_address, "收货地址");
        entries.put(R.id.ll_account_manage, "注销账号");
        entries.put(R.id.ll_agreement, "用户协议");
        assertNamed(page, entries);
        // The info answer has no phone, so the bind row must show "未设置".
        assertNotNull(find(page.findViewById(R.id.ll_bind_phone), "未设置"));
    }
}
