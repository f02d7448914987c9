/*
 * Binds the search screen's views to fields of a SearchActivity and sends clicks on the left title
 * icon to the activity's onClick, then reverses all of it in unbind. The constructor looks up each
 * required view under the given root and casts it to the field's widget type. It keeps the
 * activity and the clicked view so that unbind can clear them. Unbind may run only once for each
 * binding.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private SearchActivity activity;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View ivTitleLeftView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity activity, View source) {
        this.activity = activity;
        View view;
        // findRequiredView throws if the id is absent, and this description names the field and
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        activity.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        // The debouncing listener filters out rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        // Some ids come from the app module's own R class rather than the flavor R
        activity.etSearch = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_search, "field 'etSearch'", EditText.class);
        activity.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        activity.rcyHotSearch = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rcy_hot_search, "field 'rcyHotSearch'", RecyclerView.class);
        activity.llHotSearch = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
        activity.rcySearchReault = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rcy_search_resault, "field 'rcySearchReault'", RecyclerView.class);
        activity.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        activity.activitySearch = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
        activity.rcyHistory = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rcy_history, "field 'rcyHistory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared before the activity's view fields are nulled.
        SearchActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first makes any later unbind call hit the exception above.
        this.activity = null;
        activity.ivTitleLeft = null;
        activity.etSearch = null;
        activity.ivSearch = null;
        activity.rcyHotSearch = null;
        activity.llHotSearch = null;
        activity.rcySearchReault = null;
        activity.swrefresh = null;
        activity.activitySearch = null;
        activity.rcyHistory = null;
        // Removing the listener drops the anonymous listener's reference to the activity.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
    }
}
