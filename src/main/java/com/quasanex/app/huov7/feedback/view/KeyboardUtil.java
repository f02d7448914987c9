package com.quasanex.app.huov7.feedback.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: when the visible part of the window
 * shrinks by more than a quarter of its height the keyboard is taken as shown, and as hidden
 * when it grows back.
 */
public class KeyboardUtil implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardChangeListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    private final View rootView;
    private KeyboardChangeListener listener;
    /**
     * Starts false, so a first layout with the keyboard already up reports it as shown once.
     */
    private boolean shown;

    public KeyboardUtil(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setOnKeyboardChangeListener(KeyboardChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // The height hidden below the visible frame: a 2000px window whose frame bottom is 1200
        // gives 800.
        int keyboardHeight = rootView.getHeight() - visible.bottom;
        // The shown test is more than a quarter of the height: 800 > 500 counts as shown, a 100px
        // gap does not.
        boolean nowShown = keyboardHeight > rootView.getHeight() / 4;
        // Reports changes only, and while no listener is set the state is not updated, so the
        // first layout after setting one reports the current state.
        if (nowShown == shown || listener == null) {
            return;
        }
        shown = nowShown;
        if (shown) {
            listener.onKeyboardShow(keyboardHeight);
        } else {
            listener.onKeyboardHide();
        }
    }
}
