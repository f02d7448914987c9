// Stand-in for ADTextView (com.brioal.adtextviewlib): a one-line strip that shows its texts one
// after another, switching at a set interval.
package com.brioal.adtextviewlib.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

public class ADTextView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private int interval = 3000;
    private int shown;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() < 2) return;
            getChildAt(shown).setVisibility(GONE);
            shown = (shown + 1) % getChildCount();
            getChildAt(shown).setVisibility(VISIBLE);
            main.postDelayed(this, interval);
        }
    };

    /** Sets up the view made for each text. */
    public interface OnItemView {
        void onItemView(TextView view, int position);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The time each text stays, in milliseconds. */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /** Shows these texts in turn, starting with the first. */
    public void init(List<String> texts, OnItemView onItemView) {
        main.removeCallbacks(next);
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            TextView view = new TextView(getContext());
            view.setText(texts.get(i));
            view.setVisibility(i == 0 ? VISIBLE : GONE);
            onItemView.onItemView(view, i);
            addView(view);
        }
        shown = 0;
        main.postDelayed(next, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        main.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
