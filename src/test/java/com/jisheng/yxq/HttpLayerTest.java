package com.jisheng.yxq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.so.SdkNative;
import com.jisheng.yxq.stub.ApiStandIn;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;
import com.welvivex.manager.AppManager;
import com.welvivex.security.HttpEncrypt;
import com.welvivex.security.MD5;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Requests through NetRequest + AppApi.createParams and through HttpParamsBuild +
 * HttpCallbackDecode reach the API stand-in; the callbacks get their beans, or their failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HttpLayerTest {
    /** What HttpJsonCallBackDialog gets: the whole answer. */
    public static class ServerListResult {
        int code;
        String msg;
        ServerList data;
    }

    /** What HttpCallbackDecode gets: the answer's data. */
    public static class ServerList {
        List<Map<String, String>> list;
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ApiStandIn api;
    private Context context;
    /**
     * Slot 0 holds success data, slot 1 the failure code from HttpCallbackDecode, and slot 2 the
     * error number from HttpJsonCallBackDialog.
     */
    private final Object[] got = new Object[3];

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start(folder.newFolder("api-data"));
        System.setProperty(SdkNative.BASE_URL_PROPERTY, api.baseUrl());
        context = RuntimeEnvironment.getApplication();
        SdkNative.initParams(context);
    }

    @After
    public void tearDown() {
        api.stop();
        System.clearProperty(SdkNative.BASE_URL_PROPERTY);
        LoginControl.clearLogin();
    }

    @Test
    public void netRequestWithCreateParams() throws Exception {
        // Saved before building the params, so the request should carry it as user_token.
        LoginControl.saveToken("token-7");
        api.put("api/v7/game/serverList", "{\"list\":[{\"name\":\"S1\"}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppManager.getInstance().addActivity(activity);

        HttpParams params = AppApi.createParams("game/serverList");
        params.put("page", 2);
        NetRequest request = NetRequest.of(this).setParams(params).showLoadingDialog(false);
        request.request(AppApi.buildUrl("game/serverList"), new HttpJsonCallBackDialog<ServerListResult>() {
            @Override
            public void onDataSuccess(ServerListResult data) {
                got[0] = data;
            }
        });
        assertTrue(request.getLoadingDialog().isShowing());
        // Waits up to 5 seconds, idling the main looper so that the callback can run.
        waitOnMainLooper(() -> got[0] != null, 5000);

        ServerListResult result = (ServerListResult) got[0];
        assertEquals(200, result.code);
        assertEquals("S1", result.data.list.get(0).get("name"));
        assertFalse(request.getLoadingDialog().isShowing());

        ApiStandIn.Received sent = api.received().get(0);
        assertEquals("api/v7/game/serverList", sent.path);
        assertEquals("2", sent.param("page"));
        assertEquals("token-7", sent.param("user_token"));
        String timestamp = sent.param("timestamp");
        assertNotNull(timestamp);
        // The sign is the MD5 of the API path, the timestamp sent and the client key, concatenated
        // in that order.
        assertEquals(MD5.md5("game/serverList" + timestamp + SdkConstant.HS_CLIENTKEY), sent.param("sign"));
        AppManager.getInstance().removeActivity(activity);
    }

    @Test
    public void httpParamsBuildWithDecode() throws Exception {
        api.put("api/v7/game/serverList", "{\"list\":[{\"name\":\"S2\"}]}");
        HttpParamsBuild build = new HttpParamsBuild("{\"page\":3}");
        RxVolley.post(AppApi.buildUrl("game/serverList"), build.getHttpParams(),
                new HttpCallbackDecode<ServerList>(context, build.getAuthkey()) {
                    @Override
                    public void onDataSuccess(ServerList data) {
                        got[0] = data;
                    }
                });
        waitOnMainLooper(() -> got[0] != null, 5000);

        assertEquals("S2", ((ServerList) got[0]).list.get(0).get("name"));
        ApiStandIn.Received sent = api.received().get(0);
        assertEquals("POST", sent.method);
        assertEquals("3", sent.param("page"));
        assertEquals("1.87.7", sent.param("verid"));
        assertNotNull(sent.param("timestamp"));
        // No token was saved in this test, and tearDown has cleared any saved by another, so none
        // may be sent.
        assertNull(sent.param("user_token"));
        HttpParams unsigned = new HttpParams();
        // Recomputes the signature from the first value of each received parameter and the client
        // key, and expects the sign that was sent.
        sent.params.forEach((k, v) -> unsigned.put(k, v.get(0)));
        assertEquals(HttpEncrypt.sign(unsigned, SdkConstant.HS_CLIENTKEY), sent.param("sign"));

        LoginControl.saveToken("token-8");
        // A token saved afterwards appears in params built afterwards.
        assertEquals("token-8", new HttpParamsBuild("{}").getHttpParams().getTextParams().get("user_token"));
    }

    @Test
    public void failureWhenTheStandInHasNoData() throws Exception {
        HttpParamsBuild build = new HttpParamsBuild("{}");
        HttpCallbackDecode<ServerList> decode = new HttpCallbackDecode<ServerList>(context, build.getAuthkey()) {
            @Override
            public void onDataSuccess(ServerList data) {
                got[0] = data;
            }

            @Override
            public void onFailure(String code, String msg) {
                got[1] = code;
            }
        };
        decode.setShowTs(false);
        RxVolley.post(AppApi.buildUrl("user/none"), build.getHttpParams(), decode);
        NetRequest.of(this).setParams(AppApi.createParams("user/none")).request(AppApi.buildUrl("user/none"),
                new HttpJsonCallBackDialog<ServerListResult>() {
                    @Override
                    public void onDataSuccess(ServerListResult data) {
                        got[0] = data;
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String json) {
                        got[2] = errorNo;
                    }
                });
        // Both requests are in flight at once; waits until each failure slot is filled.
        waitOnMainLooper(() -> got[1] != null && got[2] != null, 5000);

        assertNull(got[0]);
        // HttpCallbackDecode gets the code as the string "404", while the JSON callback gets the
        // integer 404.
        assertEquals("404", got[1]);
        assertEquals(404, got[2]);
    }

    /**
     * Checks the condition before each pass, then runs the pending main-looper tasks and sleeps 10
     * ms so the network threads can post; it throws AssertionError once the time limit passes.
     */
    static void waitOnMainLooper(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
