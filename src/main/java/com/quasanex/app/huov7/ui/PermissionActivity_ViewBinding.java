/*
 * ButterKnife binder that sets PermissionActivity's iv_bg ImageView when it is constructed and
 * clears it again in unbind.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quasanex.app.huov7.R;

/** ButterKnife's binder for PermissionActivity: iv_bg. */
public class PermissionActivity_ViewBinding implements Unbinder {
    private PermissionActivity target;

    @UiThread
    public PermissionActivity_ViewBinding(PermissionActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
        this.target = target;
        // Throws if the layout has no iv_bg, and the field name appears in the error message.
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionActivity target = this.target;
        // Because target is nulled on the first unbind, a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_bg = null;
    }
}
