/*
 * Connects three views from the trailer screen's layout to fields of a NewGameTrailerActivity and
 * later releases them. The constructor resolves each view from the given source view and stores it
 * on the target, and unbind clears the stored target before nulling the same three fields.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class NewGameTrailerActivity_ViewBinding implements Unbinder {

    private NewGameTrailerActivity target;

    @UiThread
    public NewGameTrailerActivity_ViewBinding(NewGameTrailerActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from the source or the view is not of the
        // requested class, and the quoted text names the field in that error.
        target.iv_titleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
        target.srfl_game_trailer = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.srfl_game_trailer, "field 'srfl_game_trailer'", SwipeRefreshLayout.class);
        target.rcy_game_trailer = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rcy_game_trailer, "field 'rcy_game_trailer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGameTrailerActivity target = this.target;
        // The stored target doubles as the bound marker, so a second unbind throws instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_titleLeft = null;
        target.srfl_game_trailer = null;
        target.rcy_game_trailer = null;
    }
}
