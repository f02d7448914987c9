package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A link in text that opens the privacy policy: page 1 of PrivacyPolicyActivity. Shown blue,
 * without underline.
 */
public class PrivacyPolicySpan extends ClickableSpan {
    private final Context context;

    public PrivacyPolicySpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Both policy links open the screen through the same opener in UserAgreementSpan,
        // differing only by page.
        UserAgreementSpan.openPolicyPage(context, 1);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // This overrides the TextView's link colour for this span only.
        ds.setColor(Color.parseColor("#3b86ff"));
        ds.setUnderlineText(false);
    }
}
