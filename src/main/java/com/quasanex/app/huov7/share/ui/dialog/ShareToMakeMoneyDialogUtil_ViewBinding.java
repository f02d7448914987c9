/*
 * Binds ShareToMakeMoneyDialogUtil's views from a source view and routes the copy button and the
 * four share buttons to its onClick. The constructor fills the target's fields and click
 * listeners; unbind undoes both and may be called only once. Each button id is looked up twice:
 * once typed as LinearLayout for the field, and once as a plain View kept here so unbind can
 * remove its listener.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quasanex.app.huov7.R;

/** ButterKnife's binder for ShareToMakeMoneyDialogUtil: space_top, llCopy, llWx, llWxCircle, llQq, llQzone, onClick(). */
public class ShareToMakeMoneyDialogUtil_ViewBinding implements Unbinder {
    private ShareToMakeMoneyDialogUtil target;
    private View viewLlCopy;
    private View viewLlWx;
    private View viewLlWxCircle;
    private View viewLlQq;
    private View viewLlQzone;

    @UiThread
    public ShareToMakeMoneyDialogUtil_ViewBinding(final ShareToMakeMoneyDialogUtil target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the id is missing from source or
        // the view is not of the given type, so a layout mismatch shows up at bind time.
        target.space_top = Utils.findRequiredViewAsType(source, R.id.space_top, "field 'space_top'", View.class);
        target.llCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
        target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        target.llWxCircle = Utils.findRequiredViewAsType(source, R.id.ll_wx_circle, "field 'llWxCircle'", LinearLayout.class);
        target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        target.llQzone = Utils.findRequiredViewAsType(source, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
        viewLlCopy = Utils.findRequiredView(source, R.id.ll_copy, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap calls onClick once.
        viewLlCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onClick with the tapped view, so onClick must
                // tell the buttons apart by that view.
                target.onClick(p0);
            }
        });
        viewLlWx = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
        viewLlWx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLlWxCircle = Utils.findRequiredView(source, R.id.ll_wx_circle, "method 'onClick'");
        viewLlWxCircle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLlQq = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        viewLlQq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLlQzone = Utils.findRequiredView(source, R.id.ll_qzone, "method 'onClick'");
        viewLlQzone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareToMakeMoneyDialogUtil target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the binder no longer holds the dialog object.
        this.target = null;
        target.space_top = null;
        target.llCopy = null;
        target.llWx = null;
        target.llWxCircle = null;
        target.llQq = null;
        target.llQzone = null;
        // Listeners are removed as well as the references, because each anonymous listener holds
        // the target and would keep it reachable from its view.
        viewLlCopy.setOnClickListener(null);
        viewLlCopy = null;
        viewLlWx.setOnClickListener(null);
        viewLlWx = null;
        viewLlWxCircle.setOnClickListener(null);
        viewLlWxCircle = null;
        viewLlQq.setOnClickListener(null);
        viewLlQq = null;
        viewLlQzone.setOnClickListener(null);
        viewLlQzone = null;
    }
}
