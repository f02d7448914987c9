/*
 * Runs each account screen as its caller starts it, with responses put under request paths, and
 * checks the parameters of the last request. It also checks what the app keeps afterwards: the
 * token, the user id, the last user, SP settings and posted events. Several tests chain screens by
 * opening the intent that the previous screen started. Most flows end by waiting up to 5000 ms for
 * the screen to finish, because requests complete after the click.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.jisheng.yxq.R;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.model.UpdateMobileEvent;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;
import com.welvivex.log.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account screens, opened as their callers open them and fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountScreensTest extends ScreenTestSupport {

    @Test
    public void logInByAccountAndPassword() throws Exception {
        LoginActivityV1 login = open(LoginActivityV1.class, LoginActivityV1::start);
        ((EditText) login.findViewById(R.id.huo_sdk_et_account)).setText("player01");
        ((EditText) login.findViewById(R.id.huo_sdk_et_pwd)).setText("secret9");

        // Nothing served yet: the failure is shown and the screen stays.
        click(login.findViewById(R.id.btn_login));
        // The failure arrives asynchronously, so this waits for any toast before reading its text.
        waitOnMainLooper(() -> ShadowToast.getLatestToast() != null, 5000);
        // With no response put for the login path, the reported error is "HTTP 404" and the screen
        // stays open.
        assertEquals("HTTP 404", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        api.put("api/v7/user/login", "{\"mem_id\":\"42\",\"user_token\":\"tok-42\"}");
        click(login.findViewById(R.id.btn_login));
        // Finishing the screen is the sign of a successful login. The assertions below depend on
        // that wait.
        waitOnMainLooper(login::isFinishing, 5000);

        ApiStandIn.Received sent = lastSent();
        assertEquals("api/v7/user/login", sent.path);
        assertEquals("player01", sent.param("username"));
        assertEquals("secret9", sent.param("password"));
        // The served mem_id "42" is stored as the number 42, and user_token as the token.
        assertEquals("tok-42", LoginControl.getToken());
        assertEquals(42, LoginControl.getUserId());
        assertTrue(events.contains(LoginActivityV1.LOGIN_SUCCESS));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The account name is also kept as the last user in the login info store.
        assertEquals("player01", UserLoginInfodao.getInstance(login).getLastUser().username);
    }

    @Test
    public void registerFromTheLogInScreenLogsIn() throws Exception {
        LoginActivityV1 login = open(LoginActivityV1.class, LoginActivityV1::start);
        click(login.findViewById(R.id.tv_register));
        // The register screen is opened from the exact intent that the login screen started.
        UserNameRegisterActivityV1 register = setUp(UserNameRegisterActivityV1.class, shadowOf(login).getNextStartedActivity());
        register.huoSdkEtAccount.setText("newbie01");
        register.huoSdkEtPwd.setText("abc12345");
        register.huo_sdk_et_pwd_confirm.setText("abc12345");
        click(register.findViewById(R.id.btn_submit));
        // Without the agreement box checked, submitting only shows a toast, and no request of any
        // kind reaches the API.
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        assertTrue(api.received().isEmpty());

        api.put("api/v7/user/register/regUsername", "{\"mem_id\":\"7\",\"user_token\":\"tok-7\"}");
        register.cb_agree.setChecked(true);
        click(register.findViewById(R.id.btn_submit));
        waitOnMainLooper(register::isFinishing, 5000);

        assertEquals("newbie01", lastSent().param("username"));
        assertEquals("tok-7", LoginControl.getToken());
        // A successful registration also finishes the login screen below it, not just the register
        // screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        api.put("api/v7/sms/send", "{}");
        api.put("api/v7/sms/verify", "{}");
        api.put("api/v7/user/phone/bindMobile", "{}");
        // The current phone number is passed at start and must appear in the phone field.
        AuthPhoneActivity auth = open(AuthPhoneActivity.class, c -> AuthPhoneActivity.start(c, "13800000001"));
        assertEquals("13800000001", auth.etPhone.getText().toString());
        click(auth.tvGetAuthCode);
        // The code button is disabled once the code request is sent. The send uses smstype "2".
        waitOnMainLooper(() -> !auth.tvGetAuthCode.isEnabled(), 5000);
        assertEquals("api/v7/sms/send", lastSent().path);
        assertEquals("2", lastSent().param("smstype"));

        auth.etAuthCode.setText("1234");
        click(auth.btnBind);
        // A verified code finishes this screen and starts the bind screen, which the next line
        // opens from that intent.
        waitOnMainLooper(auth::isFinishing, 5000);
        assertEquals("1234", lastSent().param("smsCode"));
        BindPhoneActivity bind = setUp(BindPhoneActivity.class, shadowOf(auth).getNextStartedActivity());

        bind.etPhone.setText("13900000002");
        bind.etAuthCode.setText("5678");
        click(bind.btnBind);
        waitOnMainLooper(bind::isFinishing, 5000);
        assertEquals("api/v7/user/phone/bindMobile", lastSent().path);
        assertEquals("13900000002", lastSent().param("phone"));
        // The bind posts an UpdateMobileEvent carrying the new number, taken here as the first
        // event of that type.
        UpdateMobileEvent event = (UpdateMobileEvent) events.stream()
                .filter(e -> e instanceof UpdateMobileEvent).findFirst().get();
        assertEquals("13900000002", event.getMobile());
    }

    @Test
    public void emailScreens() throws Exception {
        api.put("api/v7/email/send", "{}");
        api.put("api/v7/user/email/bindEmail", "{}");
        api.put("api/v7/user/password/findByEmail", "{}");
        // The bind screen is opened by its class. The code request carries the typed email, and
        // the bind request carries the typed code.
        BindEmailActivity bind = setUp(BindEmailActivity.class, new Intent(host, BindEmailActivity.class));
        bind.etEmail.setText("me@example.com");
        click(bind.tvGetAuthCode);
        waitOnMainLooper(() -> !bind.tvGetAuthCode.isEnabled(), 5000);
        assertEquals("me@example.com", lastSent().param("email"));
        bind.etAuthCode.setText("9999");
        click(bind.btnBind);
        waitOnMainLooper(bind::isFinishing, 5000);
        assertEquals("api/v7/user/email/bindEmail", lastSent().path);
        assertEquals("9999", lastSent().param("code"));

        LoginActivityV1 login = open(LoginActivityV1.class, LoginActivityV1::start);
        // The forget-password link on the login screen starts the email reset screen, which is
        // opened from that intent.
        click(login.findViewById(R.id.tv_forget_pwd));
        FindPwdByEmailActivity find = setUp(FindPwdByEmailActivity.class, shadowOf(login).getNextStartedActivity());
        find.huoSdkEtAccount.setText("me@example.com");
        find.huoSdkEtCode.setText("1111");
        find.huoSdkEtPwd.setText("newpass1");
        click(find.btnSubmit);
        waitOnMainLooper(find::isFinishing, 5000);
        assertEquals("api/v7/user/password/findByEmail", lastSent().path);
        assertEquals("newpass1", lastSent().param("password"));
        // The reset ends with a toast telling the user to log in with the new password.
        assertEquals("密码已重置，请用新密码登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updatePasswordAndAddress() throws Exception {
        api.put("api/v7/user/password/update", "{}");
        UpdatePwdActivity pwd = open(UpdatePwdActivity.class, UpdatePwdActivity::start);
        ((EditText) pwd.findViewById(R.id.et_old_pwd)).setText("oldpass1");
        ((EditText) pwd.findViewById(R.id.et_new_pwd)).setText("newpass2");
        ((EditText) pwd.findViewById(R.id.et_new_pwd_confirm)).setText("newpass2");
        click(pwd.findViewById(R.id.btn_submit));
        waitOnMainLooper(pwd::isFinishing, 5000);
        // The old and new passwords go as oldpwd and newpwd. The confirm field is not sent.
        assertEquals("oldpass1", lastSent().param("oldpwd"));
        assertEquals("newpass2", lastSent().param("newpwd"));

        api.put("api/v7/user/address/receivingAddress",
                "{\"consignee\":\"Li\",\"mobile\":\"13700000003\",\"address\":\"Road 1\",\"addressId\":5}");
        api.put("api/v7/user/address/saveOrUpdateAddress", "{\"status\":1}");
        UpdateAddressActivity address = open(UpdateAddressActivity.class, UpdateAddressActivity::start);
        EditText street = address.findViewById(R.id.et_delivery_address);
        // The saved address loads after the screen opens, so the edit waits for the field to fill.
        waitOnMainLooper(() -> street.getText().length() > 0, 5000);
        assertEquals("Road 1", street.getText().toString());
        street.setText("Road 2");
        click(address.findViewById(R.id.btn_submit));
        waitOnMainLooper(address::isFinishing, 5000);
        assertEquals("Road 2", lastSent().param("address"));
        // addressId 5 from the loaded address is sent back as "5", so the save updates that
        // address.
        assertEquals("5", lastSent().param("addressId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void accountPageShowsTheLoggedInUserAndTheUserAgreement() throws Exception {
        // The token is saved before the page opens, so the info request carries it as user_token.
        LoginControl.saveToken("tok-3");
        api.put("api/v7/user/info", "{\"username\":\"player03\",\"nickname\":\"Nick\","
                + "\"mobile\":\"13600000004\",\"realNameStatus\":1,\"addressId\":0}");
        AccountManageActivity account = open(AccountManageActivity.class, AccountManageActivity::start);
        TextView name = account.findViewById(R.id.tv_account);
        waitOnMainLooper(() -> name.getText().toString().equals("player03"), 5000);
        assertEquals("api/v7/user/info", lastSent().path);
        assertEquals("tok-3", lastSent().param("user_token"));
        assertEquals("Nick", ((TextView) account.findViewById(R.id.tv_nickName)).getText().toString());
        assertEquals("13600000004", ((TextView) account.findViewById(R.id.tv_bindMobile)).getText().toString());
        // A bound mobile makes the phone row read 修改手机号. realNameStatus 1 shows 未认证, and addressId
        // 0 shows 未设置.
        assertEquals("修改手机号", ((TextView) account.findViewById(R.id.tv_phone_status)).getText().toString());
        assertEquals("未认证", ((TextView) account.findViewById(R.id.tv_id_card)).getText().toString());
        assertEquals("未设置", ((TextView) account.findViewById(R.id.tv_delivery_address)).getText().toString());
        // The details, the account name under its label, stand above 注销账号 (with its ">"), and 退出登录 last.
        assertTrue(seen(name) && find((View) name.getParent(), "账号") != null);
        View cancel = account.findViewById(R.id.ll_account_manage);
        View logout = account.findViewById(R.id.btn_logout);
        assertTrue(seen(logout) && find(cancel, ">") != null);
        // Screen bounds fix the vertical order: agreement row, then the cancel row, then the
        // logout button, with no overlap between them.
        assertTrue(onScreen(account.findViewById(R.id.ll_agreement)).bottom <= onScreen(cancel).top
                && onScreen(cancel).bottom <= onScreen(logout).top);

        // The 用户协议 row opens the user agreement, as the rule dialog's link does.
        tap(account.findViewById(R.id.ll_agreement));
        // The agreement screen is titled 用户协议 and loads its page from the app's bundled assets.
        PrivacyPolicyActivity agreement = openStarted(account, PrivacyPolicyActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_titleName)).getText().toString());
        assertEquals("file:///android_asset/memagreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void settingKeepsWifiOnlyDownloads() {
        SettingActivity setting = open(SettingActivity.class, SettingActivity::start);
        // Clicking the Wi-Fi-only box stores true under JUST_WIFI. The false default makes a
        // missing key fail.
        click(setting.findViewById(R.id.cb_just_wifi));
        assertTrue(SP.getBoolean(SettingActivity.JUST_WIFI, false));
    }
}
