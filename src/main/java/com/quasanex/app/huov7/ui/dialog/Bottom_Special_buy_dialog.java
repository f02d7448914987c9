/*
 * Builds a bottom sheet in code: a 48 dp header with title and close button over a WebView filling
 * the rest, inside a dialog two thirds of the screen tall. The WebView posts the auth parameters
 * of an empty request to the buy page and exposes a CommonJsForWeb to it as "huosdk"; links whose
 * scheme is not http, https or ftp are handed to other apps. show and dismiss share the dialog and
 * WebView fields.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.CommonJsForWeb;

/**
 * The buy sheet of the three-yuan gift pack: the server's buy page in a WebView at the bottom of
 * the screen. The page pays and reports through CommonJsForWeb, which posts
 * ThreegiftsuccessEvent or ThreegiftfailEvent; the screen then closes the sheet.
 */
public class Bottom_Special_buy_dialog {
    /**
     * Set by show and cleared by dismiss; null while no sheet is open.
     */
    private Dialog dialog;
    /**
     * Cleared by the dismiss listener after it destroys the view.
     */
    private WebView webView;

    public void show(final Activity activity) {
        // Closes any sheet still open, so a second show replaces the first instead of stacking.
        dismiss();
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        FrameLayout header = new FrameLayout(activity);
        header.addView(DialogViews.title(activity, "购买礼包"), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = DialogViews.button(activity, "关闭", false, v -> dismiss());
        header.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        sheet.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DialogViews.dp(activity, 48)));
        webView = new WebView(activity);
        // Height 0 with weight 1: the WebView takes whatever height the header leaves.
        sheet.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // startsWith("http") covers https as well; returning false lets the WebView load
                // these itself.
                if (url.startsWith("http") || url.startsWith("ftp")) {
                    return false;
                }
                // The pay apps are reached by their own schemes.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    T.show(activity, "手机还没有安装支持打开此网页的应用！");
                }
                // true in both cases, so the WebView never tries to load a scheme it cannot
                // handle.
                return true;
            }
        });
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // Registered before the page is posted, so the page's scripts can reach it from their
        // first run.
        webView.addJavascriptInterface(new CommonJsForWeb(activity, build.getAuthkey(), null), "huosdk");
        String body = build.getHttpParams().getUrlParams().toString();
        // When the params' string starts with "?", as a query string would, the mark is dropped so
        // the body holds only the pairs: "?a=1&b=2" becomes "a=1&b=2".
        if (body.startsWith("?")) {
            body = body.substring(1);
        }
        // postUrl sends the bytes as a POST body; getBytes uses the platform default charset.
        webView.postUrl(AppApi.buildUrlV8("homepage/welfare/buySanyuanGift"), body.getBytes());

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Two thirds of the screen height in pixels, by integer math: 1920 becomes 1280.
        lp.height = activity.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // On close by any route (button, touch outside, back) the listener destroys the WebView in
        // the field and nulls it.
        dialog.setOnDismissListener(d -> {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
