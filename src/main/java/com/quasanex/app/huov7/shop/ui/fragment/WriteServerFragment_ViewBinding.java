/*
 * Binds WriteServerFragment's server field and commit button, and routes commit clicks to the
 * fragment's onClick. commitView keeps the button so unbind can remove the listener after the
 * fragment's fields are nulled. Constructor and unbind must pair: a second unbind throws because
 * target is already null.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class WriteServerFragment_ViewBinding implements Unbinder {
    private WriteServerFragment target;

    /**
     * This reference lets unbind detach the click listener even after target.tv_commit is set to
     * null.
     */
    private View commitView;

    @UiThread
    public WriteServerFragment_ViewBinding(final WriteServerFragment target, View source) {
        this.target = target;

        View view;
        target.et_server = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'et_server'", EditText.class);
        // The view is looked up once as a plain View, then cast for the field, so the same
        // instance is used for both the field and the listener.
        view = Utils.findRequiredView(source, com.jisheng.yxq.R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
        target.tv_commit = Utils.castView(view, com.jisheng.yxq.R.id.tv_commit, "field 'tv_commit'", TextView.class);
        commitView = view;
        // A DebouncingOnClickListener drops a quick second tap, so one commit posts one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteServerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_server = null;
        target.tv_commit = null;

        // Removing the listener here keeps a later click from reaching a fragment whose views are
        // unbound.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
