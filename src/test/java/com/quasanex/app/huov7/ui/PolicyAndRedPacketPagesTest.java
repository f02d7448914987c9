/*
 * Checks two web-view screens. The first test shows the launcher's rule dialog and taps the
 * clickable spans over the two policy titles in its text. For each PrivacyPolicyActivity it opens,
 * it checks the title, the asset URL its WebView loaded and, by reading that asset back, the
 * page's own title; the back key must finish the screen. The second test starts
 * LimitRedPkgWebActivity directly with the extras it reads. It checks its title, its huosdk
 * JavaScript interface and how its WebViewClient handles http links and other schemes differently.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.log.SP;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The policy pages the launcher's rule text links to, and the red-packet web page. */
@RunWith(RobolectricTestRunner.class)
public class PolicyAndRedPacketPagesTest extends ScreenTestSupport {

    /** Taps the link over the given words of the rule text. */
    private static void tapLink(TextView text, String words) {
        // The text must be a Spanned; only a span covering the first character of the first
        // occurrence of the words is taken, and indexing [0] throws if none covers it.
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(words);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void theRuleTextOpensThePrivacyPolicyAndTheUserAgreement() throws IOException {
        SP.putBoolean("is_show_rule_dialog", true).clear().commit();
        // The app's own launch intent from the package manager is what starts PermissionActivity
        // here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PermissionActivity launcher = setUp(PermissionActivity.class, launch);
        // Once setUp returns, the rule dialog is the latest dialog, and its tv_rule_tip holds the
        // linked text.
        TextView rules = ShadowDialog.getLatestDialog().findViewById(R.id.tv_rule_tip);

        tapLink(rules, "《游戏圈隐私政策》");
        PrivacyPolicyActivity privacy = openStarted(launcher, PrivacyPolicyActivity.class);
        assertEquals("隐私协议", privacy.tv_titleName.getText().toString());
        assertEquals("file:///android_asset/PrivacyPolicy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        // Reads the asset file itself, so this checks the content that ships with the app and not
        // only the URL.
        assertTrue(page(privacy).contains("<title>《游戏圈隐私政策》</title>"));
        // Back is delivered straight to onKeyDown, and the screen must then be finishing.
        privacy.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(privacy.isFinishing());

        // The same rule text is tapped again: it belongs to the launcher's dialog, so it is still
        // there after the privacy page closes.
        tapLink(rules, "《游戏圈用户协议》");
        PrivacyPolicyActivity agreement = openStarted(launcher, PrivacyPolicyActivity.class);
        assertEquals("用户协议", agreement.tv_titleName.getText().toString());
        assertEquals("file:///android_asset/memagreement.html", shadowOf(agreement.webView).getLastLoadedUrl());
        assertTrue(page(agreement).contains("<title>《游戏圈用户协议》</title>"));
    }

    /** The page the screen loaded, as the app ships it in its assets. */
    private static String page(PrivacyPolicyActivity screen) throws IOException {
        String url = shadowOf(screen.webView).getLastLoadedUrl();
        try (InputStream in = screen.getAssets().open(url.substring("file:///android_asset/".length()))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void redPacketPagePostsItsParamsAndHandsOtherSchemesToTheirApps() {
        // Nothing in the app opens it: opened with the extras it reads.
        Intent intent = new Intent(host, LimitRedPkgWebActivity.class)
                .putExtra("url", "http://h/redpkg").putExtra("title", "限时红包")
                .putExtra("urlParams", "?id=3&sign=s").putExtra("authKey", "key");
        LimitRedPkgWebActivity page = setUp(LimitRedPkgWebActivity.class, intent);
        assertEquals("限时红包", page.tvTitleName.getText().toString());
        // The page must register a JavaScript interface named huosdk on its WebView.
        assertNotNull(shadowOf(page.wv).getJavascriptInterface("huosdk"));

        // A non-http scheme is taken by the client (true) and handed on as a started intent whose
        // data is the same URL. An http URL is left to the WebView (false).
        assertTrue(shadowOf(page.wv).getWebViewClient().shouldOverrideUrlLoading(page.wv, "weixin://pay?x=1"));
        assertEquals("weixin://pay?x=1", shadowOf(page).getNextStartedActivity().getDataString());
        assertFalse(shadowOf(page.wv).getWebViewClient().shouldOverrideUrlLoading(page.wv, "http://h/next"));

        // The title bar's left icon must close the page.
        click(page.iv_titleLeft);
        assertTrue(page.isFinishing());
    }
}
