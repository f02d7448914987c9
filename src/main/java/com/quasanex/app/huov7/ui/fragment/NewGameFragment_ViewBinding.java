/*
 * Connects NewGameFragment to its layout by storing its game list and swipe-refresh views in the
 * fragment's fields, and unbind sets both back to null. A lookup that fails stops the constructor
 * with an exception.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quasanex.app.huov7.R;

/** ButterKnife's binder for NewGameFragment: recy_main_newgame, srf_main_newgame. */
public class NewGameFragment_ViewBinding implements Unbinder {
    private NewGameFragment target;

    @UiThread
    public NewGameFragment_ViewBinding(final NewGameFragment target, View source) {
        this.target = target;
        target.recy_main_newgame = Utils.findRequiredViewAsType(source, R.id.recy_main_newgame, "field 'recy_main_newgame'", RecyclerView.class);
        target.srf_main_newgame = Utils.findRequiredViewAsType(source, R.id.srf_main_newgame, "field 'srf_main_newgame'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGameFragment target = this.target;
        // Target is null after the first unbind, so a second call throws here rather than touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recy_main_newgame = null;
        target.srf_main_newgame = null;
    }
}
