package com.quasanex.hlrefresh.imp;

import android.view.View;

/** Full-page states shown in place of a list: loading, empty, error, or the list itself. */
public interface ILoadView {
    /** targetView is the view the states replace; retryListener reloads the list. */
    void attach(View targetView, View.OnClickListener retryListener);

    void showLoading();

    void showEmpty();

    /**
     * The first load failed with nothing to show; retryListener reloads.
     */
    void showError(Exception e);

    /** A failure while the list already shows data. */
    void showErrorToast(Exception e);

    /**
     * Shows targetView itself again, in place of the state pages.
     */
    void showContent();
}
