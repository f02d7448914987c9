package com.quasanex.app.huov7.accountCancellation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Account cancellation, opened from the account page, through the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountOptActivityTest extends ScreenTestSupport {

    @Test
    public void cancelTheAccountWithTheSmsCode() throws Exception {
        // The token saved here is the one the cancellation request must carry later as user_token.
        LoginControl.saveToken("tok-5");
        api.put("api/v7/user/phone/isBindMobile", "{\"status\":1,\"mobile\":\"13812345678\"}");
        AccountOptActivity screen = open(AccountOptActivity.class, AccountOptActivity::start);
        // The screen masks the middle of the number it receives, so 13812345678 becomes
        // 138****5678: the first three and last four digits are kept.
        waitOnMainLooper(() -> screen.tv_bind_mobile.getText().toString().contains("138****5678"), 5000);

        click(screen.findViewById(com.quasanex.app.huov7.R.id.tv_confirm));
        // With the code field still empty, confirming stops at this toast before any verify step.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        api.put("api/v7/sms/send", "{}");
        click(screen.tv_get_code);
        // Once the send request is answered, the button text becomes the start of a countdown,
        // "60s".
        waitOnMainLooper(() -> screen.tv_get_code.getText().toString().equals("60s"), 5000);
        ApiStandIn.Received sent = lastSent();
        assertEquals("api/v7/sms/send", sent.path);
        // The send request carries the full number, not the masked text shown on screen.
        assertEquals("13812345678", sent.param("mobile"));

        // Both replies are registered before confirming, because one tap leads to both the verify
        // request and the cancellation request.
        api.put("api/v7/sms/verify", "{}");
        api.put("api/v7/user/cancellation", "{}");
        screen.et_verify_code.setText("2468");
        click(screen.findViewById(com.quasanex.app.huov7.R.id.tv_confirm));
        // Verify comes first and the cancellation follows; the screen closes itself only after
        // both, so finishing is the signal that the chain completed.
        waitOnMainLooper(screen::isFinishing, 5000);

        // Requests are looked up by path rather than by position, so the order of other calls does
        // not matter here.
        ApiStandIn.Received verify = api.received().stream()
                .filter(r -> r.path.equals("api/v7/sms/verify")).findFirst().get();
        assertEquals("2468", verify.param("smsCode"));
        assertEquals("13812345678", verify.param("phone"));
        ApiStandIn.Received cancel = api.received().stream()
                .filter(r -> r.path.equals("api/v7/user/cancellation")).findFirst().get();
        assertEquals("tok-5", cancel.param("user_token"));
        // A completed cancellation clears the stored token and posts a LogoutEvent for other parts
        // of the app.
        assertNull(LoginControl.getToken());
        assertTrue(events.stream().anyMatch(e -> e instanceof LogoutEvent));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeKeepsTheAccount() throws Exception {
        LoginControl.saveToken("tok-6");
        api.put("api/v7/user/phone/isBindMobile", "{\"status\":1,\"mobile\":\"13812345678\"}");
        AccountOptActivity screen = open(AccountOptActivity.class, AccountOptActivity::start);
        waitOnMainLooper(() -> screen.tv_bind_mobile.getText().toString().contains("138****5678"), 5000);
        // Unlike the first test, no reply is registered for the verify path, so the verify request
        // does not succeed.
        screen.et_verify_code.setText("0000");
        click(screen.findViewById(com.quasanex.app.huov7.R.id.tv_confirm));
        // The test waits for any toast, since the failure is reported to the user only in that
        // way.
        waitOnMainLooper(() -> ShadowToast.getLatestToast() != null, 5000);

        // The test expects verify to be the last request sent, with no cancellation after it, and
        // the token "tok-6" still stored.
        assertEquals("api/v7/sms/verify", lastSent().path);
        assertFalse(screen.isFinishing());
        assertEquals("tok-6", LoginControl.getToken());
    }
}
