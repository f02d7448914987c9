package com.quasanex.app.huov7.sharesdk;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/** Shares a web page through ShareSDK; each share is counted (Umeng event "share") under the share type. */
public class ShareUtil {
    /**
     * Static, so it holds for every instance until set again. It is never null.
     */
    private static String shareType = "";

    /** What the next shares are for, e.g. "邀请好友". */
    public static void setShareType(String type) {
        // A null type becomes "", so the event map never holds a null type.
        shareType = type == null ? "" : type;
    }

    /** Shares data on its platform; the listener hears how it went. */
    public void share(Context context, ShareDataEvent data, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(data.title);
        params.setTitleUrl(data.titleUrl);
        params.setText(data.text);
        params.setUrl(data.url);
        // Decoding is skipped for 0, which marks a share without an image.
        if (data.imageResId != 0) {
            params.setImageData(BitmapFactory.decodeResource(context.getResources(), data.imageResId));
        }
        // Logged before the share starts, so it counts attempts, whatever the listener later
        // hears.
        Map<String, String> event = new HashMap<>();
        event.put("type", shareType);
        event.put("platform", data.platform);
        MobclickAgent.onEvent(context, "share", event);
        Platform platform = ShareSDK.getPlatform(data.platform);
        // Set before share() so the given listener hears the outcome of this share.
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
