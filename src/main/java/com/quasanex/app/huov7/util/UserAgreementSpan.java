package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.ui.PrivacyPolicyActivity;

/**
 * A link in text that opens the user agreement: page 2 of PrivacyPolicyActivity (page 1 is the
 * privacy policy, see PrivacyPolicySpan). Shown blue, without underline.
 */
public class UserAgreementSpan extends ClickableSpan {
    /**
     * Kept as long as the span lives; used only to open the page on click.
     */
    private final Context context;

    public UserAgreementSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        openPolicyPage(context, 2);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#3b86ff"));
        // Without this the link would be underlined, as ClickableSpan does by default.
        ds.setUnderlineText(false);
    }

    /** Opens PrivacyPolicyActivity on a page. */
    static void openPolicyPage(Context context, int page) {
        PrivacyPolicyActivity.start(context, page);
    }
}
