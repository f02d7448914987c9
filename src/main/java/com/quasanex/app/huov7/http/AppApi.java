/*
 * Builds the shared request parameters and URLs for server calls. createParams puts app, client,
 * package, channel, timestamp, signature, device and login fields into an HttpParams.
 * buildQueryString writes the same fields as a URL query string. Both compute the signature as an
 * MD5 of the caller's string, the current second and the client key, so a request must go out with
 * the timestamp it was signed with. The static name fields are shared, writable state, and
 * loadHtmlContent displays an HTML fragment in a WebView.
 */
package com.quasanex.app.huov7.http;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.control.LoginControl;
import com.welvivex.security.MD5;

public class AppApi {
    public static String baseUrl = "https://api.example/bbsapp";
    /** The list or topic a game's page was last opened from, for the click statistics. */
    public static String sourceName = "";
    /** The name of the game category chosen last. */
    public static String categoryName = "";
    public static String source = "";

    public static HttpParams createParams(String str) {
        // Logs the SDK settings under the devuser tag; the client key and app key are printed as
        // asterisks rather than their values.
        L.debug("devuser","获取的  HS_APPID  为  ==>  "+SdkConstant.HS_APPID);
        L.debug("devuser","获取的  HS_CLIENTID  为  ==>  "+SdkConstant.HS_CLIENTID);
        L.debug("devuser","获取的  HS_CLIENTKEY  为  ==>  "+"***");
        L.debug("devuser","获取的  HS_APPKEY  为  ==>  "+"***");
        L.debug("devuser","获取的  HS_AGENT  为  ==>  "+SdkConstant.HS_AGENT);
        L.debug("devuser","获取的  FROM  为  ==>  "+SdkConstant.FROM);
        L.debug("devuser","获取的  BASE_URL  为  ==>  "+SdkConstant.BASE_URL);
        L.debug("devuser","获取的  BASE_SUFFIX_URL  为  ==>  "+SdkConstant.BASE_SUFFIX_URL);
        L.debug("devuser","获取的  BASE_IP  为  ==>  "+SdkConstant.BASE_IP);
        L.debug("devuser","获取的  PROJECT_CODE  为  ==>  "+189);
        L.debug("devuser","获取的  USE_URL_TYPE  为  ==>  "+SdkConstant.USE_URL_TYPE);
        L.debug("devuser","获取的  APP_PACKAGENAME  为  ==>  "+SdkConstant.APP_PACKAGENAME);
        L.debug("devuser","获取的  RSA_PUBLIC_KEY  为  ==>  "+ "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDNQSTyl7r5rInAuZmGuCGPfOd2IWWKOZDbU06D69OfF+OKzbOczaYzuDaMOXbt72/b+FEDmTftvrRXQhuyUSZ/2tvaKkBWnq28NHW9spvkVDtnDLQCYrc73i1SpDRl3R4lihWSpK9ZMKthrDbPK1qFCQmyeNdOWZe+aNFxLVcIgwIDAQAB");
        HttpParams httpParams = new HttpParams();
        httpParams.put("app_id",SdkConstant.HS_APPID);
        httpParams.put("client_id",SdkConstant.HS_CLIENTID);
        httpParams.put("pkg_name",SdkConstant.APP_PACKAGENAME);
        httpParams.put("from",SdkConstant.FROM);
        // The timestamp is in seconds, not milliseconds: for example, 1,234,567 ms becomes 1234.
        long time = System.currentTimeMillis() / 1000;
        httpParams.put("timestamp",time+"");
        // The signature input is str, then the timestamp, then the client key. For str "a" and
        // time 1234, the hashed text is "a1234" followed by the key.
        String content = new StringBuffer(str)
                .append(time).append(SdkConstant.HS_CLIENTKEY)
                .toString();
        String sign = MD5.md5(content);
        httpParams.put("sign", sign);
        httpParams.put("agentgame", SdkConstant.HS_AGENT);
        // app版本号
        httpParams.put("verid","1.87.7");
        // 基础设备信息
        httpParams.put("device",GsonUtil.getGson().toJson(SdkConstant.deviceBean));
        // 用户已登陆
        if(!TextUtils.isEmpty(LoginControl.getToken())){
            // The token is added only when it is non-empty, so requests from a logged-out user
            // carry no user_token key at all.
            httpParams.put("user_token",LoginControl.getToken());
        }
        return httpParams;
    }

    /**
     * Joins the base URL, the suffix and apiPath with no separator added, so apiPath must supply
     * any slash that the suffix does not end with.
     */
    public static String buildUrl(String apiPath) {
        return SdkConstant.BASE_URL+SdkConstant.BASE_SUFFIX_URL+apiPath;
    }

    /**
     * Same as buildUrl, but uses the V8 suffix in place of BASE_SUFFIX_URL.
     */
    public static String buildUrlV8(String apiPath) {
        return SdkConstant.BASE_URL+SdkConstant.BASE_SUFFIX_URL_V8+apiPath;
    }

    /**
     * Returns the shared parameters as a query string. isFirst selects a leading ? for a URL with
     * no query yet, and otherwise & to append to an existing query. Only the device JSON is URL
     * encoded; every other value, the user token included, is appended as it is.
     */
    static public String buildQueryString(String param, boolean isFirst) {
        long time = System.currentTimeMillis() / 1000;

        StringBuffer sb = new StringBuffer();
        if(isFirst){
            sb.append("?");
        }else {
            sb.append("&");
        }
        sb.append("app_id=");
        sb.append(SdkConstant.HS_APPID);

        sb.append("&client_id=");
        sb.append(SdkConstant.HS_CLIENTID);

        sb.append("&from=");
        sb.append(SdkConstant.FROM);

        sb.append("&timestamp=");
        sb.append(time);

        sb.append("&pkg_name=");
        sb.append(SdkConstant.APP_PACKAGENAME);

        // Uses the same signing rule as createParams, with param in place of str. The timestamp
        // written into the query above is the one that gets signed.
        String content = new StringBuffer(param)
                .append(time).append(SdkConstant.HS_CLIENTKEY)
                .toString();
        String sign = MD5.md5(content);
        sb.append("&sign=");
        sb.append(sign);

        // agentgame
        sb.append("&agentgame=");
        sb.append(SdkConstant.HS_AGENT);

        // The device JSON is URL encoded before it is appended.
        sb.append("&device=");
        sb.append(Uri.encode(GsonUtil.getGson().toJson(SdkConstant.deviceBean)));

        // 用户已登陆
        if(!TextUtils.isEmpty(LoginControl.getToken())){
            sb.append("&user_token=");
            sb.append(LoginControl.getToken());
        }

        return sb.toString();
    }

    /***
     * 加载HTML文件格式内容
     *
     * @param webView
     * @param content
     */
    public static void loadHtmlContent(WebView webView, String content) {
        // Wraps content in a minimal HTML document with a UTF-8 meta tag, placing it straight
        // after head with no body tag. It then loads the result with a null base URL, so relative
        // links in content have no page address to resolve against.
        WebSettings setting = webView.getSettings();
        //编码格式设置为utf-8
        setting.setDefaultTextEncodingName("UTF-8");
        String htmlContent = "<!Doctype html><html xmlns=http://www.w3.org/1999/xhtml><head>" +
                "<meta http-equiv=Content-Type content=\"text/html;charset=utf-8\">" +
                "</head>" + content + "</html>";
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }
}
