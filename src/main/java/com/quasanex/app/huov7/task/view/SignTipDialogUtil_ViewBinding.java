/*
 * Copies the dialog's views out of a source view into the target's fields, then clears them on
 * unbind. The constructor must run first. Unbind works once and throws after that.
 */
package com.quasanex.app.huov7.task.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public final class SignTipDialogUtil_ViewBinding implements Unbinder {
  private SignTipDialogUtil target;

  @UiThread
  public SignTipDialogUtil_ViewBinding(SignTipDialogUtil target, View source) {
    this.target = target;

    // This lookup throws if the id is absent or the view is not a TextView. The quoted field name
    // appears in that error.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_enter, "field 'tvEnter'", TextView.class);
    // The divider is kept as a plain View, so no type check is made.
    target.lineDevider = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.line_devider, "field 'lineDevider'");
  }

  @Override
  public void unbind() {
    SignTipDialogUtil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference marks this binding as used, so the null check above rejects a second
    // unbind.
    this.target = null;

    target.tvDesc = null;
    target.tvClose = null;
    target.tvEnter = null;
    target.lineDevider = null;
  }
}
