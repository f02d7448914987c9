/*
 * Draws one line of text that scrolls leftward, starting near the right screen edge and moving 5
 * pixels every 50 ms, driven by messages on a Handler. Scrolling runs only while the window has
 * focus. The text width is measured on the first draw after setText. Once the text has moved fully
 * past the left edge plus 100 pixels, the loop stops and the listener's onScrollComplete is
 * called.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.quasanex.app.huov7.base.BaseAppUtil;

public class MarqueeText extends View {

    private int viewWidth;

    private int textWidth; //文本宽度
    private int scrollX = 0;  //滚动距离

    private String text = "";

    private Paint paint;

    private boolean measured;

    /**
     * Built without a Looper argument, so messages run on the thread that creates the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                scrollX -= 5;
                // Requiring textWidth > 0 means nothing stops before a draw has measured the text.
                // Example: with textWidth 300 the loop ends when scrollX reaches -400.
                if (Math.abs(scrollX) >= textWidth + 100 && textWidth > 0 && scrollX < 0) {
                    if (listener != null) {
                        listener.onScrollComplete();
                    }
                    return;
                }
                invalidate();
                handler.sendEmptyMessageDelayed(1, 50);
            }
        }
    };

    public MarqueeText(Context context) {
        this(context, null);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeText(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(dpToPx(getContext(), 14));
        paint.setColor(Color.parseColor("#333333"));

        viewWidth = BaseAppUtil.getScreenWidth(context);
        // Starts 100 pixels left of the screen's right edge; screen width is used, not the view's
        // own width.
        scrollX = viewWidth - 100;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to nearest: at density 3, 14 dp gives 42.5, which truncates to 42.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            // The y argument is the text baseline, fixed at 20 dp from the top.
            canvas.drawText(text, scrollX, dpToPx(getContext(), 20), paint);
        }

        if (!measured) {
            textWidth = (int) paint.measureText(text);
            measured = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            handler.sendEmptyMessage(1);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public interface Listener {
        public void onTextChanged();

        public void onScrollComplete();
    }

    private Listener listener;

    public void setOnRunCompliteListener(Listener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
        // Forces a fresh width measurement on the next draw; scrollX keeps its current value.
        measured = false;

        if (listener != null && !TextUtils.isEmpty(text)) {
            listener.onTextChanged();
        }
    }
}
