/*
 * Binds the container and text views of the no-more-data holder by id, and clears them on unbind.
 * The constructor fills the target's fields, and unbind nulls them and refuses a second call.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class NoMoreDataProvider$ViewHolder_ViewBinding implements Unbinder {
  private NoMoreDataProvider.ViewHolder target;

  @UiThread
  public NoMoreDataProvider$ViewHolder_ViewBinding(NoMoreDataProvider.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of a different type fails here, and the quoted field name appears in
    // the error.
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.tv_no_more_data = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_no_more_data, "field 'tv_no_more_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoMoreDataProvider.ViewHolder target = this.target;
    // Setting the target to null marks this binding as cleared, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_container = null;
    target.tv_no_more_data = null;
  }
}
