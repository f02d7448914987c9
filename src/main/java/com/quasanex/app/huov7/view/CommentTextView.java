package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for comments and replies that carry clickable names: a touch that starts on a
 * ClickableSpan goes to the movement method alone, so the span's tap does not also run the view's
 * own click listener; any other touch is a normal click on the view.
 */
public class CommentTextView extends AppCompatTextView {

    /** Whether the current touch started on a clickable span. */
    private boolean onSpan;

    public CommentTextView(Context context) {
        super(context);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onSpan = text instanceof Spannable && getMovementMethod() != null
                    && CustomLinkMovementMethod.findSpan(this, (Spannable) text, event) != null;
        }
        if (onSpan && text instanceof Spannable) {
            return getMovementMethod().onTouchEvent(this, (Spannable) text, event);
        }
        return super.onTouchEvent(event);
    }
}
