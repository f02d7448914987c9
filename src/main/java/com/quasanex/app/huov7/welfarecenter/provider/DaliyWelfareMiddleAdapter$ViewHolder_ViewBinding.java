/*
 * Binds and unbinds the one view field of DaliyWelfareMiddleAdapter.ViewHolder: the constructor
 * finds the list in the row's view and stores it in the holder, and unbind() clears it again.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quasanex.app.huov7.R;

/** ButterKnife's binder for DaliyWelfareMiddleAdapter.ViewHolder: recyclerView. */
public class DaliyWelfareMiddleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DaliyWelfareMiddleAdapter.ViewHolder target;

    @UiThread
    public DaliyWelfareMiddleAdapter$ViewHolder_ViewBinding(final DaliyWelfareMiddleAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the view is missing or is not a RecyclerView, so a
        // wrong layout fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_thisWeekHotGame, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DaliyWelfareMiddleAdapter.ViewHolder target = this.target;
        // A second unbind() throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
