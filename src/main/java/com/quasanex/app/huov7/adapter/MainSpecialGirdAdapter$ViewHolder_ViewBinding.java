/*
 * The constructor fills the holder's field from the inflated view, and unbind clears it and its
 * own target reference.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quasanex.app.huov7.R;

/** ButterKnife's binder for MainSpecialGirdAdapter.ViewHolder: recyclerView. */
public class MainSpecialGirdAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MainSpecialGirdAdapter.ViewHolder target;

    @UiThread
    public MainSpecialGirdAdapter$ViewHolder_ViewBinding(final MainSpecialGirdAdapter.ViewHolder target, View source) {
        this.target = target;
        // ButterKnife's required lookup fails with an exception naming the field when the id is
        // missing or not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_thisWeekHotGame, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainSpecialGirdAdapter.ViewHolder target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
