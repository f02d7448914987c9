package com.quasanex.app.huov7.view.ShowAllTextView;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "全文" (full text) mark at the end of a folded ShowAllTextView: drawn in the link color
 * without underline; a tap calls the listener.
 */
public class ShowAllSpan extends ClickableSpan {

    public interface OnAllSpanClickListener {
        void onClick(View widget);
    }

    private final OnAllSpanClickListener listener;

    public ShowAllSpan(OnAllSpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With no listener, a tap does nothing.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The color comes from the paint's link color, the text view's link color.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
