package com.quasanex.app.huov7.welfarecenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The welfare centre, opened as the main screen opens it after asking whether the user is logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WelfareCenterActivityTest extends ScreenTestSupport {

    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (ApiStandIn.Received r : api.received()) {
            paths.add(r.path);
        }
        return paths;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLoggedInUserGetsTodaysWelfareAfterTheCardsAndCoupons() throws Exception {
        LoginControl.saveToken("tok-1");
        // As the start sets it for a device that asked for no new-user welfare.
        SdkConstant.isRequestNewUserWelfare = false;
        api.put("api/v7/WelfareCenter/gameRechargeCardList", "[{\"gameName\":\"星海\",\"cardName\":\"648充值卡\",\"content\":\"c\",\"gameClassifyList\":[\"RPG\"]}]");
        api.put("api/v7/WelfareCenter/couponList", "[]");
        api.put("api/v7/WelfareCenter/detail", "{\"freshmanGift\":{\"showAccess\":false},\"gloryVipLevel\":2,\"totalScore\":80,"
                + "\"score\":[],\"todayWelfare\":[{\"title\":\"每日签到\",\"content\":\"签到领积分\",\"type\":1,\"status\":0},"
                + "{\"title\":\"新人礼包\",\"content\":\"新人专享\",\"type\":2,\"status\":0},"
                + "{\"title\":\"每日分享\",\"content\":\"分享领积分\",\"type\":4,\"status\":0}]}");
        // true tells the centre the user is logged in, so it asks for the details without asking
        // isLogin.
        WelfareCenterActivity centre = open(WelfareCenterActivity.class, h -> WelfareCenterActivity.start(h, true));
        View list = centre.findViewById(R.id.rl_welfare_list);

        waitForText(list, "每日签到");
        // The exact list means there are no other requests and the detail comes last.
        assertEquals(Arrays.asList("api/v7/WelfareCenter/gameRechargeCardList", "api/v7/WelfareCenter/couponList",
                "api/v7/WelfareCenter/detail"), paths());
        assertTrue(shows(list, "今日福利提醒"));
        assertTrue(shows(list, "648充值卡"));
        // The new users' entries show only where new-user welfare was asked for.
        assertFalse(shows(list, "新人礼包"));
        // A task not yet to take keeps its button's label from the layout.
        TextView check = ((View) find(list, "每日分享").getParent()).findViewById(R.id.tv_check);
        assertTrue(seen(check) && "查看".contentEquals(check.getText()));
        // The score block's entries and the close entry are named and can be seen; the treasure
        // card and the old daily-task card, which the code hides, take their entries with them.
        for (int id : new int[]{R.id.ll_close, R.id.ll_score_mall_container, R.id.ll_goto_halltask_container,
                R.id.ll_vip_container, R.id.rl_daily_task_container_1}) {
            assertTrue(seen(centre.findViewById(id)));
        }
        assertTrue(shows(centre.findViewById(R.id.ll_close), "关闭"));
        assertTrue(shows(list, "积分商城") && shows(list, "任务大厅") && shows(list, "每日任务"));
        assertFalse(shows(list, "积分夺宝"));
        assertFalse(centre.findViewById(R.id.ll_score_treasure_container).isShown());
        assertFalse(centre.findViewById(R.id.ll_daily_task_container).isShown());
    }

    @Test
    public void aLoggedOutUserGetsNoDetails() throws Exception {
        api.put("api/v7/WelfareCenter/couponList", "[]");
        // false marks a logged-out user, so only the coupon list is asked for.
        WelfareCenterActivity centre = open(WelfareCenterActivity.class, h -> WelfareCenterActivity.start(h, false));
        sentTo("api/v7/WelfareCenter/couponList");
        // Waiting for rows means the coupon answer is handled before the absent detail request is
        // checked.
        waitOnMainLooper(() -> ((androidx.recyclerview.widget.RecyclerView) centre.findViewById(R.id.rl_welfare_list))
                .getAdapter().getItemCount() > 0, 5000);
        assertNull(sent("api/v7/WelfareCenter/detail"));
        assertFalse(shows(centre.findViewById(R.id.rl_welfare_list), "今日福利提醒"));
    }
}
