package com.quasanex.app.huov7.task.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.game.sdk.SdkConstant;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent;
import com.quasanex.app.huov7.task.model.UpdateScoreEvent;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.welvivex.application.BaseApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The score mall's platform coin and bargain gift pages: their goods, and exchanging one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ScoreMallFragmentsTest extends ScreenTestSupport {

    private static Dialog waitForDialogWith(String text) throws InterruptedException {
        waitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text), 5000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void coinGoodsAreExchangedAfterLogIn() throws Exception {
        api.put("api/v7/score/goodsList", "{\"count\":1,\"list\":[{\"id\":7,\"price\":100,\"ptbPrice\":10}]}");
        FragmentActivity mall = show(ExchangeCoinFragment.newInstance()).requireActivity();
        View list = mall.findViewById(android.R.id.content);
        waitOnMainLooper(() -> texts(list).contains("10平台币"), 5000);
        assertTrue(texts(list).contains("100积分"));
        assertEquals("1", sentTo("api/v7/score/goodsList").param("page"));

        tap(mall.findViewById(R.id.tv_exchange));
        assertEquals(LoginActivityV1.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());

        SdkConstant.isLogin = true;
        tap(mall.findViewById(R.id.tv_exchange));
        Dialog dialog = waitForDialogWith("您确认要使用100积分");
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("兑换10平台币"));
        api.put("api/v7/score/buy", "{}");
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("7", sentTo("api/v7/score/buy").param("id"));
    }

    @Test
    public void bargainGiftsAreExchanged() throws Exception {
        SdkConstant.isLogin = true;
        api.put("api/v7/score/bargainGiftList", "{\"count\":1,\"list\":[{\"id\":\"vip30\",\"content\":\"月度VIP\",\"score\":\"500\"}]}");
        api.put("api/v7/score/exchangeVip", "{\"status\":2,\"msg\":\"兑换成功\"}");
        FragmentActivity mall = show(ExchangeBargainGiftFragment.newInstance()).requireActivity();
        View list = mall.findViewById(android.R.id.content);
        waitOnMainLooper(() -> texts(list).contains("月度VIP"), 5000);
        assertTrue(texts(list).contains("500积分"));

        tap(mall.findViewById(R.id.tv_exchange));
        Dialog dialog = waitForDialogWith("您确认要使用500积分");
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("兑换月度VIP"));
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("vip30", sentTo("api/v7/score/exchangeVip").param("id"));
        waitOnMainLooper(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        List<Object> posted = events;
        assertTrue(posted.stream().anyMatch(e -> e instanceof UpdateScoreEvent));
        assertTrue(posted.stream().anyMatch(e -> e instanceof TaskHallUpdateEvent));
    }
}
