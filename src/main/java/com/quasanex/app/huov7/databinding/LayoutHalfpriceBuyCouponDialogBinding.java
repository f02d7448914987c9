/*
 * Binds a dialog layout that shows a web view with a close icon, a left title icon and a title
 * text, under a LinearLayout root. inflate builds the layout, adds it to the parent if asked, and
 * calls bind. bind checks four ids in order and returns a binding or throws, naming the first one
 * missing. Fields are final and set once in the private constructor.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LollipopFixedWebView;

public final class LayoutHalfpriceBuyCouponDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView titleLeft;

    @NonNull
    public final TextView title;

    @NonNull
    public final LollipopFixedWebView webView;

    /**
     * Only bind calls this, after all four views were found, so none of the stored fields can be
     * null.
     */
    private LayoutHalfpriceBuyCouponDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView close, @NonNull ImageView ivTitleLeft, @NonNull TextView title,
            @NonNull LollipopFixedWebView webview) {
        this.rootView = rootView;
        this.close = close;
        this.titleLeft = ivTitleLeft;
        this.title = title;
        this.webView = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHalfpriceBuyCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's size is left to whoever displays
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHalfpriceBuyCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on. The explicit addView below is the only place the root
        // is attached, so it is added at most once.
        View root = inflater.inflate(R.layout.layout_halfprice_buy_coupon_dialog, parent, false);
        // A true flag requires a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHalfpriceBuyCouponDialogBinding bind(@NonNull View rootView) {
        // Each view's name is recorded before its lookup so the exception names the first missing one.
        String missingId;
        // The first null lookup breaks here to the throw, and success returns inside the block.
        // For example, if the web view id is missing, three lookups pass and the message ends in
        // "webview". Error names ("ivClose", "tvTitle") differ from the field names close and
        // title.
        missingId: {
            missingId = "ivClose";
            ImageView close = rootView.findViewById(R.id.iv_close);
            if (close == null) {
                break missingId;
            }

            missingId = "ivTitleLeft";
            ImageView ivTitleLeft = rootView.findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
            if (ivTitleLeft == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView title = rootView.findViewById(R.id.tv_title);
            if (title == null) {
                break missingId;
            }

            missingId = "webview";
            LollipopFixedWebView webview = rootView.findViewById(R.id.webview);
            if (webview == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even though
            // every child was found.
            return new LayoutHalfpriceBuyCouponDialogBinding((LinearLayout) rootView, close,
                    ivTitleLeft, title, webview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
