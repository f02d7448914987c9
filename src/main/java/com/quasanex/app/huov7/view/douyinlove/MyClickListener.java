/*
 * Two delayed runnables on a main-looper handler turn raw touches into callbacks: a long-press
 * timer armed on each down, and a tap-settling timer armed after a first up. The taps counter and
 * the longPressed flag are shared by onTouch and both runnables, all on the main thread. A second
 * up before tapsDone runs makes a double click, and a long press clears any pending taps.
 */
package com.quasanex.app.huov7.view.douyinlove;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener that tells a single tap, a double tap and a long press apart. A single tap is
 * reported only when no second tap follows within the double-tap time. The touch is not consumed,
 * so the view still sees it.
 */
public class MyClickListener implements View.OnTouchListener {

    public interface MyClickCallBack {
        void onSingleClick();

        void onDoubleClick();

        void onLongClick();
    }

    private final MyClickCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ups counted since the last settled gesture; a double click, a long press or tapsDone puts it
     * back to 0.
     */
    private int taps;
    /**
     * Set when the long-press timer fires, so the up that ends that press is not counted as a tap;
     * cleared on each down.
     */
    private boolean longPressed;
    private float downX;
    private float downY;

    private final Runnable tapsDone = new Runnable() {
        @Override
        public void run() {
            if (taps == 1) {
                callBack.onSingleClick();
            }
            taps = 0;
        }
    };

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            taps = 0;
            // Without this, a tap made just before the long press would still be reported as a
            // single click afterwards.
            handler.removeCallbacks(tapsDone);
            callBack.onLongClick();
        }
    };

    public MyClickListener(MyClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressed = false;
                // longPress fires unless an up, a cancel or a move past the slop comes before the
                // long-press timeout.
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // A move beyond the slop on either axis only stops the long press; the up still
                // counts as a tap.
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    handler.removeCallbacks(longPress);
                }
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPress);
                if (!longPressed) {
                    taps++;
                    // Trace: first up sets taps to 1 and posts tapsDone; a second up within the
                    // timeout removes it, sees taps 2 and reports a double click; a third tap
                    // starts over at 1.
                    handler.removeCallbacks(tapsDone);
                    if (taps >= 2) {
                        taps = 0;
                        callBack.onDoubleClick();
                    } else {
                        handler.postDelayed(tapsDone, ViewConfiguration.getDoubleTapTimeout());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel leaves taps alone, so a tapsDone already posted still runs.
                handler.removeCallbacks(longPress);
                break;
            default:
                break;
        }
        return false;
    }
}
