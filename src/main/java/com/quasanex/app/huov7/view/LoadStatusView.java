package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Cover over a page's content while its data loads: a spinner while loading, a "tap to retry" hint
 * after a failure (a tap calls the refresh listener), and nothing (gone) before its page loads and
 * once the data is shown.
 */
public class LoadStatusView extends FrameLayout {

    public interface OnLoadRefreshListener {
        void onLoadRefresh();
    }

    private ProgressBar progressBar;
    private TextView failView;
    private OnLoadRefreshListener onLoadRefreshListener;

    public LoadStatusView(Context context) {
        super(context);
        init();
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A background set in XML is kept. Without one, white hides the content under the cover.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Clickable, so taps do not reach the content underneath.
        setClickable(true);
        progressBar = new ProgressBar(getContext());
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        failView = new TextView(getContext());
        failView.setText("加载失败，点击重试");
        failView.setGravity(Gravity.CENTER);
        failView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing and the hint stays.
                if (onLoadRefreshListener != null) {
                    // Loading is shown before the listener runs, so a listener that fails at once
                    // can call showFail and have it stick.
                    showLoading();
                    onLoadRefreshListener.onLoadRefresh();
                }
            }
        });
        addView(failView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The cover starts gone until a page calls showLoading.
        showSuccess();
    }

    /**
     * Each show method sets both children, since showSuccess hides only the cover and leaves them
     * as they were.
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        failView.setVisibility(GONE);
    }

    public void showFail() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        failView.setVisibility(VISIBLE);
    }

    public void showSuccess() {
        setVisibility(GONE);
    }

    public void setOnLoadRefreshListener(OnLoadRefreshListener onLoadRefreshListener) {
        this.onLoadRefreshListener = onLoadRefreshListener;
    }
}
