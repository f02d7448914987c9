package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Setting the password of a new phone account registers it and logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SetPasswordActivityTest extends ScreenTestSupport {


    @Test
    public void settingThePasswordRegistersThePhoneAndLogsIn() throws Exception {
        // The answer gives mem_id as the string "8"; it is kept as the user id 8, and user_token
        // as the token.
        api.put("api/v7/user/register/regMobile", "{\"mem_id\":\"8\",\"user_token\":\"tok-8\"}");
        // Nothing in the app opens it: opened as its start() does.
        SetPasswordActivity screen = open(SetPasswordActivity.class, h -> SetPasswordActivity.start(h, "13800000008"));
        EditText pwd = screen.findViewById(com.quasanex.app.huov7.R.id.huo_sdk_et_pwd);
        TextView submit = screen.findViewById(com.quasanex.app.huov7.R.id.tv_submit);
        // The user types in the field, so it has the focus.
        shadowOf(screen).setCurrentFocus(pwd);

        // A run of digits is too simple: nothing is sent.
        pwd.setText("123456");
        click(submit);
        assertEquals("亲，密码太简单，请重新输入", ShadowToast.getTextOfLatestToast());
        // No request at all was made for that path: the password is judged before anything is
        // sent.
        assertNull(sent("api/v7/user/register/regMobile"));

        pwd.setText("abc12345");
        click(submit);
        // The screen closes itself once the registration has answered; the checks below need that
        // answer handled.
        waitFor(screen::isFinishing);
        assertEquals("13800000008", sent("api/v7/user/register/regMobile").param("mobile"));
        assertEquals("abc12345", sent("api/v7/user/register/regMobile").param("password"));
        assertEquals("tok-8", LoginControl.getToken());
        assertEquals(8, LoginControl.getUserId());
        assertTrue(events.contains(LoginActivityV1.LOGIN_SUCCESS));
        // The phone number is what is kept as the last user's name.
        assertEquals("13800000008", UserLoginInfodao.getInstance(screen).getLastUser().username);
    }
}
