// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a share target such as WeChat or QQ.
// Nothing is shared here: share answers the listener with onError (no share service), unless a
// test has set sharesFinish, when it answers onComplete (a finished share). Only tests set it.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    /** Set by a test only: shares finish (onComplete) instead of failing. */
    public static boolean sharesFinish;

    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null && sharesFinish) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        } else if (listener != null) {
            listener.onError(this, ACTION_SHARE, new UnsupportedOperationException("no share service"));
        }
    }

    /** What is shared: a web page with a title, a text, a link and an image. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
