/*
 * Supplies the two state views that a refresh component asks for: a full-area switcher for the
 * loading, empty, error and content states, and a text footer for paging states. LoadViewHelper
 * must be attached before any show call, because attach creates the VaryViewHelper that every show
 * method draws through. Each of its loading, empty and error methods builds a fresh centered
 * vertical layout and hands it to that helper, while showContent restores the wrapped target.
 * LoadMoreHelper creates one gray footer TextView on attach, adds it through the FootViewAdder,
 * and then rewrites that footer's text, height and click listener for each state. The optional
 * emptyText replaces the default empty-state caption.
 */
package com.quasanex.hlrefresh.imp;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quasanex.hlrefresh.ILoadViewFactory;
import com.quasanex.hlrefresh.vary.VaryViewHelper;
import com.jisheng.yxq.R;

public class HsLoadViewFactory implements ILoadViewFactory {

    /**
     * Custom caption for the empty state; null keeps the built-in default text.
     */
    String emptyText = null;

    public HsLoadViewFactory() {
    }

    /**
     * Passing null here behaves the same as the no-argument constructor.
     */
    public HsLoadViewFactory(String emptyText) {
        this.emptyText = emptyText;
    }

    @Override
    public ILoadView getLoadView() {
        // Each call returns a new helper with its own fields, so one factory can serve several
        // targets without sharing state.
        return new LoadViewHelper();
    }

    @Override
    public ILoadMoreView getLoadMoreView() {
        return new LoadMoreHelper();
    }

    /**
     * All fields are set by attach; calling a show method first throws a NullPointerException on
     * varyHelper.
     */
    private class LoadViewHelper implements ILoadView {
        private Context context;
        private VaryViewHelper varyHelper;
        private View.OnClickListener retryListener;

        @Override
        public void attach(View targetView, View.OnClickListener retryListener) {
            // The application context is kept only for the toast; the layouts built later take
            // their context from varyHelper instead.
            context = targetView.getContext().getApplicationContext();
            this.retryListener = retryListener;
            varyHelper = new VaryViewHelper(targetView);
        }

        @Override
        public void showErrorToast(Exception e) {
            // The exception is not inspected, so every error shows the same fixed text.
            Toast.makeText(context, "网络加载失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showContent() {
            // Puts the original target view back in place of whatever state layout was shown.
            varyHelper.restoreView();
        }

        @Override
        public void showEmpty() {
            // A new view tree is built on every call rather than cached and reused.
            Context context = varyHelper.getContext();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.default_empty_icon);
            // Tapping the empty icon runs the retry listener given to attach, so an empty result
            // can be reloaded.
            imageView.setOnClickListener(retryListener);
            layout.addView(imageView);
            TextView textView = new TextView(context);
            textView.setText(emptyText == null ? "暂无数据" : emptyText);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // For example, at density 2.0, dpToPx turns 14 dp into (int)(28 + 0.5) = 28 px of
            // space above the caption.
            params.setMargins(0, dpToPx(context, 14), 0, 0);
            layout.addView(textView, params);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // MATCH_PARENT lets the state layout fill the area the target occupied, so the
            // centered children sit in its middle.
            varyHelper.showLayout(layout, layoutParams);
        }

        @Override
        public void showLoading() {
            Context context = varyHelper.getContext();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Uses the platform's default indeterminate progress bar style.
            ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
            layout.addView(progressBar);
            TextView textView = new TextView(context);
            textView.setText("加载中...");
            textView.setGravity(Gravity.CENTER);
            layout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, dpToPx(context, 12), 0, 0);
            layout.addView(textView, params);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            varyHelper.showLayout(layout, layoutParams);
        }

        @Override
        public void showError(Exception e) {
            Context context = varyHelper.getContext();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            TextView textView = new TextView(context);
            textView.setText("网络加载失败");
            textView.setGravity(Gravity.CENTER);
            layout.setGravity(Gravity.CENTER);
            layout.addView(textView);
            // In the error state the caption sits above the image, the reverse of the empty state,
            // and tapping the image retries.
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.bga_refresh_loading);
            imageView.setOnClickListener(retryListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, dpToPx(context, 12), 0, 0);
            layout.addView(imageView, params);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            varyHelper.showLayout(layout, layoutParams);
        }
    }

    /**
     * attach must run before any show method, since each of them reads footView.
     */
    private class LoadMoreHelper implements ILoadMoreView {

        protected TextView footView;
        protected View.OnClickListener clickListener;

        @Override
        public void attach(FootViewAdder adder, View.OnClickListener clickListener) {
            // The footer takes its context from the content view it is added below.
            Context context = adder.getContentView().getContext();
            TextView footView = new TextView(context);
            footView.setTextColor(Color.GRAY);
            footView.setPadding(0, dpToPx(context, 16), 0, dpToPx(context, 16));
            footView.setGravity(Gravity.CENTER);
            adder.addFootView(footView);
            this.footView = footView;
            this.clickListener = clickListener;
            // Right after it is added, the footer starts in the tap-to-load-more state.
            showLoadMore();
        }

        @Override
        public void showLoadMore() {
            // The adder may or may not have given the footer layout params; when there are none,
            // full width and wrapped height are created.
            ViewGroup.LayoutParams layoutParams = footView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                footView.setLayoutParams(layoutParams);
            } else {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                footView.setLayoutParams(layoutParams);
            }
            footView.setText("点击加载更多");
            // Only the load-more and error states keep the click listener, so a tap starts a
            // request only from those states.
            footView.setOnClickListener(clickListener);
        }

        @Override
        public void showNoMore() {
            ViewGroup.LayoutParams layoutParams = footView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = 1;
            } else {
                // A 1 px height keeps the footer in place but leaves too little room to show its
                // text.
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                footView.setLayoutParams(layoutParams);
            }
            footView.setText("---------我是有底线的------");
            // Without a listener, taps on the end marker start no request.
            footView.setOnClickListener(null);
        }

        @Override
        public void showLoading() {
            ViewGroup.LayoutParams layoutParams = footView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                footView.setLayoutParams(layoutParams);
            } else {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                footView.setLayoutParams(layoutParams);
            }
            footView.setText("正在加载中..");
            // Clearing the listener while loading keeps repeated taps from starting another load.
            footView.setOnClickListener(null);
        }

        @Override
        public void showError(Exception e) {
            ViewGroup.LayoutParams layoutParams = footView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                footView.setLayoutParams(layoutParams);
            }
            footView.setText("加载失败，点击重新加载");
            // The error state reuses the load-more listener, so a tap retries the same page
            // request.
            footView.setOnClickListener(clickListener);
        }
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel; for example, 14 dp at density 2.75 gives 38.5 + 0.5 = 39.0, so
     * 39 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
