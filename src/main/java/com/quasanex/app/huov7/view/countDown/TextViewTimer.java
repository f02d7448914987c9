package com.quasanex.app.huov7.view.countDown;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view showing a countdown: setTime gives the seconds left, and the listener turns them into
 * the text (CountDownDefault shows HH:mm:ss).
 */
public class TextViewTimer extends AppCompatTextView {

    /**
     * Decides the text. It gets the seconds exactly as passed to setTime, negative values
     * included.
     */
    public interface OnTimeListener {
        void onTime(TextViewTimer view, long seconds);
    }

    private OnTimeListener listener;

    public TextViewTimer(Context context) {
        super(context);
    }

    public TextViewTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnTimeListener listener) {
        this.listener = listener;
    }

    /** Seconds left. */
    public void setTime(long seconds) {
        // Without a listener, setTime does nothing and the text stays as it was.
        if (listener != null) {
            listener.onTime(this, seconds);
        }
    }
}
