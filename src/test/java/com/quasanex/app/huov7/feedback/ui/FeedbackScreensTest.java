package com.quasanex.app.huov7.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The feedback screens, opened as the user centre and the game welfare page open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FeedbackScreensTest extends ScreenTestSupport {

    @Test
    public void feedbackRecordsAndAddingOne() throws Exception {
        LoginControl.saveToken("tok-1");
        api.put("api/v7/feedback/list", "{\"lastId\":4,\"list\":[{\"id\":4,\"category\":1,\"content\":\"进不去游戏\","
                + "\"createTime\":1700000000,\"status\":1}]}");
        FeedBackListActivity list = open(FeedBackListActivity.class, FeedBackListActivity::launch);
        View root = list.getWindow().getDecorView();
        waitForText(root, "进不去游戏");

        ApiStandIn.Received sent = sent("api/v7/feedback/list");
        assertEquals("0", sent.param("lastId"));
        assertEquals("20", sent.param("pageSize"));
        tap(list.findViewById(R.id.tv_add_feedback));
        assertEquals(FeedBackApplyActivity.class.getName(), started(list).getComponent().getClassName());
    }

    @Test
    public void applyWithTheGameFilledIn() throws Exception {
        FeedBackApplyActivity apply = open(FeedBackApplyActivity.class,
                h -> FeedBackApplyActivity.launchWithGame(h, "星海", "5"));
        View root = apply.getWindow().getDecorView();
        waitForText(root, "星海");

        tap(apply.findViewById(R.id.tv_app_problem));
        assertEquals(1, apply.viewPager.getCurrentItem());
    }

    @Test
    public void detailShowsTheThreadAndSendsAReply() throws Exception {
        LoginControl.saveToken("tok-1");
        api.put("api/v7/feedback/detail", "{\"feedbackTitle\":{\"type\":1,\"content\":\"充值未到账\",\"memId\":7,\"status\":1},"
                + "\"feedbackReplyList\":[{\"type\":0,\"content\":\"已为您补发\",\"memId\":0,\"status\":1}]}");
        FeedbackDetailActivity detail = open(FeedbackDetailActivity.class, h -> FeedbackDetailActivity.start(h, "12"));
        View root = detail.getWindow().getDecorView();
        waitForText(root, "游戏充值反馈：充值未到账");
        assertTrue(shows(root, "已为您补发"));
        assertEquals("12", sent("api/v7/feedback/detail").param("feedbackId"));

        api.put("api/v7/feedback/reply", "{\"status\":1}");
        ((EditText) detail.findViewById(R.id.et_content)).setText("收到了，谢谢");
        tap(detail.findViewById(R.id.tv_send));
        ApiStandIn.Received reply = sentTo("api/v7/feedback/reply");
        assertEquals("12", reply.param("feedbackId"));
        assertEquals("收到了，谢谢", reply.param("content"));
        waitOnMainLooper(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // the thread is loaded again, with the reply in it
        waitOnMainLooper(() -> api.received().stream().filter(r -> r.path.equals("api/v7/feedback/detail")).count() == 2, 5000);
    }
}
