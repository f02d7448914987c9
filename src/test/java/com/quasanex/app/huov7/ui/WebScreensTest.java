/*
 * Opens each web screen through its own static start or launch method and compares the URL its
 * WebView last loaded with what was handed in. The identify screen is also closed and destroyed so
 * that an IdentifyInfoEvent can be seen. The activity page is driven through its log-in path: it
 * first starts LoginActivityV1, then reloads with the token once a token is saved and
 * LOGIN_SUCCESS is posted on the default EventBus.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.model.IdentifyInfoEvent;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The web screens load what their callers hand them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WebScreensTest extends ScreenTestSupport {

    /**
     * Robolectric records loads instead of fetching pages, so the last recorded URL is what every
     * assertion here compares.
     */
    private static String loaded(WebView wv) {
        return shadowOf(wv).getLastLoadedUrl();
    }

    @Test
    public void webViewAndCustomerService() {
        WebViewActivity web = open(WebViewActivity.class, c -> WebViewActivity.start(c, "使用指南", "http://h/explain/app"));
        assertEquals("使用指南", web.tvTitleName.getText().toString());
        assertEquals("http://h/explain/app", loaded(web.webView));
        // A page loaded while refreshing stops the spinner.
        web.swrefresh.setRefreshing(true);
        // onPageFinished is called by hand on the client the screen installed, since no page
        // really finishes loading here.
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, "http://h/explain/app");
        assertFalse(web.swrefresh.isRefreshing());

        CustomerServiceWebActivity service = open(CustomerServiceWebActivity.class,
                c -> CustomerServiceWebActivity.launch(c, "http://h/system/helpInfoH5"));
        assertEquals("http://h/system/helpInfoH5", loaded(service.findViewById(R.id.webView)));
        assertEquals("联系客服", ((TextView) service.findViewById(R.id.tv_titleName)).getText().toString());
    }

    @Test
    public void identifyPageGetsItsParamsAndAsksForAReload() {
        IdentifyWebActivity identify = open(IdentifyWebActivity.class,
                c -> IdentifyWebActivity.start(c, "http://h/web/indentify/appindex_new", "?type=1&sign=s", "key"));
        // The base and the query arrive as two arguments and are loaded joined as they are, with
        // no separator added.
        assertEquals("http://h/web/indentify/appindex_new?type=1&sign=s", loaded(identify.wv));
        click(identify.ivBack);
        assertTrue(identify.isFinishing());
        // The event is looked for only after the controller has destroyed the screen.
        controller.destroy();
        assertTrue(events.stream().anyMatch(e -> e instanceof IdentifyInfoEvent));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void huodongPageThatNeedsALogIn() throws Exception {
        HuodongWebActivity outer = open(HuodongWebActivity.class,
                c -> HuodongWebActivity.startWithTitle(c, false, true, "http://other/page", "?id=3", "3", "会员"));
        assertEquals("http://other/page", loaded(outer.findViewById(R.id.wv_content)));
        assertEquals("会员", ((TextView) outer.findViewById(R.id.tv_titleName)).getText().toString());
        // Its title bar shows the back button and the title.
        waitFor(() -> seen(outer.findViewById(R.id.iv_back)));
        assertTrue(seen(outer.findViewById(R.id.tv_titleName)));

        HuodongWebActivity page = open(HuodongWebActivity.class,
                c -> HuodongWebActivity.start(c, true, false, "http://h/huodong", "?id=3", "3"));
        WebView wv = page.findViewById(R.id.wv_content);
        assertEquals("http://h/huodong?id=3", loaded(wv));
        assertEquals(LoginActivityV1.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The token saved before LOGIN_SUCCESS is the one the reload carries as user_token, next
        // to the original id=3.
        LoginControl.saveToken("tok-9");
        EventBus.getDefault().post(LoginActivityV1.LOGIN_SUCCESS);
        assertTrue(loaded(wv).contains("user_token=tok-9"));
        assertTrue(loaded(wv).contains("id=3"));
    }
}
