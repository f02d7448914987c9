/*
 * Binder in ButterKnife's form. The constructor looks up two views by id in the given source view
 * and assigns them to the fragment's fields; it fails if a view is missing or has the wrong type.
 * unbind nulls both fields again. Each binder serves one binding, and a second unbind throws.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quasanex.app.huov7.R;

/** ButterKnife's binder for RecommendVideoDKMainFragment: rclv_recommend_video, srfl_recommend_video. */
public class RecommendVideoDKMainFragment_ViewBinding implements Unbinder {
    private RecommendVideoDKMainFragment target;

    @UiThread
    public RecommendVideoDKMainFragment_ViewBinding(final RecommendVideoDKMainFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field in its message, when the id is absent or
        // the view is not a RecyclerView.
        target.rclv_recommend_video = Utils.findRequiredViewAsType(source, R.id.rclv_recommend_video, "field 'rclv_recommend_video'", RecyclerView.class);
        target.srfl_recommend_video = Utils.findRequiredViewAsType(source, R.id.srfl_recommend_video, "field 'srfl_recommend_video'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendVideoDKMainFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rclv_recommend_video = null;
        target.srfl_recommend_video = null;
    }
}
