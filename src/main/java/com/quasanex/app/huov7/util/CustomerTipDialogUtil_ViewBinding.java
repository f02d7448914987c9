/*
 * Binds four views from a source view into fields of a CustomerTipDialogUtil: description text,
 * close button, enter button and a divider. unbind clears the same fields again.
 */
package com.quasanex.app.huov7.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public final class CustomerTipDialogUtil_ViewBinding implements Unbinder {
  private CustomerTipDialogUtil target;

  @UiThread
  public CustomerTipDialogUtil_ViewBinding(CustomerTipDialogUtil target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view is not a TextView.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.lineDevider = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.line_devider, "field 'lineDevider'");
  }

  @Override
  public void unbind() {
    CustomerTipDialogUtil target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvClose = null;
    target.tvEnter = null;
    target.lineDevider = null;
  }
}
