package com.quasanex.hlrefresh.vary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a target view in its parent for another layout (a loading, empty or error page) and back.
 * The swapped-in layout takes the target's place and index.
 */
public class VaryViewHelper {
    private final View targetView;
    /**
     * The view now sitting in the target's slot in the parent: the target itself or a swapped-in
     * layout.
     */
    private View currentView;

    public VaryViewHelper(View targetView) {
        this.targetView = targetView;
        this.currentView = targetView;
    }

    public Context getContext() {
        return targetView.getContext();
    }

    /**
     * Shows layout where the target (or the previous layout) is now. It takes the target's own
     * layout params, so it keeps the target's place and size; params is used when there are none.
     */
    public void showLayout(View layout, ViewGroup.LayoutParams params) {
        ViewGroup parent = (ViewGroup) currentView.getParent();
        // A detached view has no slot to swap, and a layout already shown is left as it is.
        if (parent == null || layout == currentView) {
            return;
        }
        int index = parent.indexOfChild(currentView);
        parent.removeViewAt(index);
        // A view can have only one parent, and addView throws if layout is still attached
        // elsewhere.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
        parent.addView(layout, index, targetParams != null ? targetParams : params);
        currentView = layout;
    }

    /** Puts the target view back with its own layout params. */
    public void restoreView() {
        if (currentView == targetView) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentView);
        parent.removeViewAt(index);
        // The target goes back at the same index with its own params, so it keeps its old place
        // and size.
        parent.addView(targetView, index, targetView.getLayoutParams());
        currentView = targetView;
    }
}
