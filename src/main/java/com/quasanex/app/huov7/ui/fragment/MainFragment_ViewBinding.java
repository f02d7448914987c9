/*
 * Connects MainFragment to its layout. Five views go into the fragment's fields, and the
 * first-recharge and box icons also get debouncing click listeners that both call
 * MainPageUpdateEventonClick with the tapped view. unbind nulls the fields, detaches both
 * listeners and may run only once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quasanex.app.huov7.R;

/** ButterKnife's binder for MainFragment: recyMainTj, srfMainTj, iv_first_recharge, iv_box, iv_every_day_gift, MainPageUpdateEventonClick(). */
public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;
    /**
     * Kept so unbind can detach the listener; these are the same views as iv_first_recharge and
     * iv_box.
     */
    private View viewIvFirstRecharge;
    private View viewIvBox;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;
        target.recyMainTj = Utils.findRequiredViewAsType(source, R.id.recy_main_tj, "field 'recyMainTj'", RecyclerView.class);
        target.srfMainTj = Utils.findRequiredViewAsType(source, R.id.srf_main_tj, "field 'srfMainTj'", SwipeRefreshLayout.class);
        target.iv_first_recharge = Utils.findRequiredViewAsType(source, R.id.iv_first_recharge, "field 'iv_first_recharge'", ImageView.class);
        target.iv_box = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'iv_box'", ImageView.class);
        // The daily gift icon is bound as a field only; this binding attaches no listener to it,
        // so its taps are not routed to MainPageUpdateEventonClick from here.
        target.iv_every_day_gift = Utils.findRequiredViewAsType(source, R.id.iv_every_day_gift, "field 'iv_every_day_gift'", ImageView.class);
        viewIvFirstRecharge = Utils.findRequiredView(source, R.id.iv_first_recharge, "method 'MainPageUpdateEventonClick'");
        viewIvFirstRecharge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both icons call the same method, which must tell them apart by the view passed
                // in.
                target.MainPageUpdateEventonClick(p0);
            }
        });
        viewIvBox = Utils.findRequiredView(source, R.id.iv_box, "method 'MainPageUpdateEventonClick'");
        viewIvBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.MainPageUpdateEventonClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyMainTj = null;
        target.srfMainTj = null;
        target.iv_first_recharge = null;
        target.iv_box = null;
        target.iv_every_day_gift = null;
        // Listener views are detached before being dropped, so they stop calling into the
        // fragment.
        viewIvFirstRecharge.setOnClickListener(null);
        viewIvFirstRecharge = null;
        viewIvBox.setOnClickListener(null);
        viewIvBox = null;
    }
}
