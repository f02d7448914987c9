/*
 * Binds MainMakeMoneyFragment's four text views from a source view and sends clicks on the invite
 * view to its onClick. unbind clears the fields and that listener, and throws if called a second
 * time.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quasanex.app.huov7.R;

/** ButterKnife's binder for MainMakeMoneyFragment: tvFriends, tvIncome, tvInvite, tv_des, onClick(). */
public class MainMakeMoneyFragment_ViewBinding implements Unbinder {
    private MainMakeMoneyFragment target;
    private View viewTvInvite;

    /**
     * Binding touches views, so it must run on the main thread.
     */
    @UiThread
    public MainMakeMoneyFragment_ViewBinding(final MainMakeMoneyFragment target, View source) {
        this.target = target;
        target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        // tv_invite is looked up again as a plain View so unbind can remove its listener. The
        // click is debounced, so a double tap reaches onClick once.
        viewTvInvite = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
        viewTvInvite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainMakeMoneyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvFriends = null;
        target.tvIncome = null;
        target.tvInvite = null;
        target.tv_des = null;
        // Removing the listener matters because it holds the fragment, which would otherwise stay
        // reachable from the view.
        viewTvInvite.setOnClickListener(null);
        viewTvInvite = null;
    }
}
