package com.quasanex.app.huov7.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.quasanex.rxvolley.NetRequest;
import com.welvivex.fragment.BaseFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment that builds its view only when first shown to the user (its user-visible hint, as a
 * pager sets it). Until then it shows an empty frame. A subclass builds its view in
 * onCreateViewLazy with setContentView, which also binds its ButterKnife fields; the other hooks
 * run only once that has happened:
 * onFragmentStartLazy each time it is shown (its tab selected, or its screen back after a stop),
 * onResumeLazy/onPauseLazy with the fragment's onResume/onPause, onDestroyViewLazy when its view
 * goes.
 */
public class AutoLazyFragment extends BaseFragment {
    protected String TAG = getClass().getSimpleName();
    /** The host activity (also in context once the view is made). */
    protected Context mContext;
    /** A main-thread handler, under the names the fragments use for it. */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The same Handler object as mHandler, not a second one.
     */
    protected Handler handler = mHandler;

    private Bundle savedState;
    /** The empty frame shown until the lazy build; null when the view was built at once. */
    private FrameLayout lazyFrame;
    private boolean isInit;
    /** Set by onStop: the start that follows shows the built page again. */
    private boolean stopped;
    private View contentView;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        savedState = savedInstanceState;
        // Already visible (as the first page of a pager is) means the view is built at once, with
        // no empty frame.
        if (getUserVisibleHint()) {
            initLazy();
        } else {
            lazyFrame = new FrameLayout(context);
            // Goes to super, not this class's setContentView, so the empty frame is neither taken
            // as content nor bound by ButterKnife.
            super.setContentView(lazyFrame);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        // A hint that comes before the view exists finds neither flag set and does nothing;
        // onCreateContentView then sees the hint and builds.
        if (isInit) {
            onFragmentStartLazy();
        } else if (lazyFrame != null) {
            initLazy();
            // onResume already ran while nothing was built and skipped onResumeLazy, so it is
            // caught up here.
            if (isResumed()) {
                onResumeLazy();
            }
        }
    }

    private void initLazy() {
        // Set before building, so onResume/onPause calls from here on reach the lazy hooks.
        isInit = true;
        onCreateViewLazy(savedState);
        onFragmentStartLazy();
    }

    public void setContentView(int layoutResID) {
        // Inflated against the frame when there is one, so its layout params fit the frame; it is
        // not attached, because setContentView adds it.
        setContentView(inflater.inflate(layoutResID, lazyFrame != null ? lazyFrame : container, false));
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        if (lazyFrame != null) {
            lazyFrame.removeAllViews();
            lazyFrame.addView(view);
        } else {
            super.setContentView(view);
        }
        // The earlier binder is released first, so a second setContentView leaves one binder on
        // the latest view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
    }

    /** A view of the content set with setContentView, or null before it is set. */
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a start after a stop counts: the first start is covered by initLazy, and a page
        // that is not visible gets no start.
        if (isInit && stopped && getUserVisibleHint()) {
            onFragmentStartLazy();
        }
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subclass hook runs before its views are unbound, so it can still reach them.
        if (isInit) {
            onDestroyViewLazy();
        }
        // Answers to this page's requests (NetRequest.of(this)) would find its views unbound.
        NetRequest.getRequestQueue().cancelAll(NetRequest.tagOf(this));
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // A new view, for example after a back-stack return, is built lazily again, and a hint
        // arriving before it finds no frame left from the old view.
        isInit = false;
        lazyFrame = null;
        contentView = null;
    }

    /** Builds the view, with setContentView: once per view, when first shown. */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /** Each time the built fragment is shown (also right after onCreateViewLazy). */
    protected void onFragmentStartLazy() {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
