/*
 * Checks the benefit code page: the OK button's enabled state follows the code field, a code with
 * characters other than letters and digits is rejected before any request, and a valid code is
 * sent. The served content is then shown in a result dialog, and confirming that dialog empties
 * the field, which disables OK again.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The benefit code page of the user centre and the VIP centre. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BenefitRedemptionActivityTest extends ScreenTestSupport {

    @Test
    public void redeemsAValidCodeAndClearsItAfterTheResult() throws Exception {
        // A saved token and a served login check let the page act for a logged-in user.
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/isLogin", "{}");
        api.put("api/v7/user/vip/newExchange", "{\"status\":1,\"content\":\"VIP经验+100\"}");
        Benefit_redemption_Activity page = open(Benefit_redemption_Activity.class,
                Benefit_redemption_Activity::startActivity);
        EditText code = page.findViewById(R.id.et_benefit_code);
        View ok = page.findViewById(R.id.tv_ok);
        // With the field empty, OK starts out disabled.
        assertFalse(ok.isEnabled());

        // a code of other than letters and digits is turned down here
        code.setText("VIP-2024");
        click(ok);
        // The rejection is shown as a toast. The check before it makes sure no exchange request
        // was sent.
        waitOnMainLooper(() -> "兑换码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        assertNull(sent("api/v7/user/vip/newExchange"));

        code.setText("VIP2024");
        click(ok);
        // A code of letters and digits only, such as VIP2024, is sent unchanged as code.
        assertEquals("VIP2024", sentTo("api/v7/user/vip/newExchange").param("code"));
        // The result dialog appears asynchronously and is matched by the served content text.
        waitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "VIP经验+100"), 5000);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(shows(result.getWindow().getDecorView(), "兑换成功"));
        click(find(result.getWindow().getDecorView(), "确定"));
        // Confirming the dialog clears the code. An empty field disables OK again, as at the
        // start.
        assertEquals("", code.getText().toString());
        assertFalse(ok.isEnabled());
    }
}
