/*
 * Animates a number's text from zero up to its value with a ValueAnimator running from 0 to 1.
 * Each frame multiplies the parsed value by the fraction and shows it truncated to the value's own
 * decimal places. A new call, or detaching the view, cancels the running animation.
 */
package com.quasanex.app.huov7.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * A TextView that counts up from 0 to a number, keeping the number's decimal places
 * ("12.50" counts as 0.00 … 12.50). A text that is not a number is shown as it is.
 */
public class NumberAnimTextView extends AppCompatTextView {

    private long duration = 1000L;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberWithAnim(int number) {
        setNumberWithAnim(String.valueOf(number));
    }

    public void setNumberWithAnim(String number) {
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal end;
        try {
            end = new BigDecimal(number.trim());
        } catch (RuntimeException e) {
            setText(number);
            return;
        }
        // A negative scale, as from "1E+3", becomes 0, so the text shows "1000" rather than an
        // exponent.
        final int scale = Math.max(end.scale(), 0);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            // The float fraction goes through BigDecimal.valueOf, so 0.3f multiplies as
            // 0.30000001192092896; for 12.50 that gives 3.7500001490…, which ROUND_DOWN cuts to
            // "3.75".
            BigDecimal value = end.multiply(BigDecimal.valueOf((float) animation.getAnimatedValue()));
            setText(value.setScale(scale, BigDecimal.ROUND_DOWN).toPlainString());
        });
        animator.start();
        // The last frame shows exactly the given number.
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                setText(end.setScale(scale, BigDecimal.ROUND_DOWN).toPlainString());
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling also runs onAnimationEnd, so a view detached in the middle of a count is left
        // showing the final number.
        if (animator != null) {
            animator.cancel();
        }
    }
}
