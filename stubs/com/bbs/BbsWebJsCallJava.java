// Stand-in for the forum module's BbsWebJsCallJava (com.bbs): the object the forum's web page
// reaches as "bbsCall". The app names none of its calls, so it offers none.
package com.bbs;

import android.content.Context;
import android.webkit.WebView;

public class BbsWebJsCallJava {
    final Context context;
    final WebView webView;

    public BbsWebJsCallJava(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}
