/*
 * Looks up the fragment's tab layout and view pager in the given view and stores them in its
 * fields. The lookup fails if either view is missing or of another type. unbind clears both fields
 * and may run only once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.viewpager.SViewPager;

/** ButterKnife's binder for CoinAndRechargeDetailFragment: tablayout, viewpager. */
public class CoinAndRechargeDetailFragment_ViewBinding implements Unbinder {
    private CoinAndRechargeDetailFragment target;

    @UiThread
    public CoinAndRechargeDetailFragment_ViewBinding(final CoinAndRechargeDetailFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not a SlidingTabLayout;
        // the quoted string names the field in that error.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinAndRechargeDetailFragment target = this.target;
        // target is cleared on the first unbind, so a second call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}
