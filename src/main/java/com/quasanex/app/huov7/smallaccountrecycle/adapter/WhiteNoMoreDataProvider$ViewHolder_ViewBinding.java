/*
 * Connects a WhiteNoMoreDataProvider.ViewHolder to its layout. The constructor looks up the
 * container and text views and stores them in the holder's fields, failing if either is absent or
 * has the wrong type. unbind nulls both fields and the stored target, so calling it a second time
 * throws IllegalStateException.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class WhiteNoMoreDataProvider$ViewHolder_ViewBinding implements Unbinder {
  private WhiteNoMoreDataProvider.ViewHolder target;

  @UiThread
  public WhiteNoMoreDataProvider$ViewHolder_ViewBinding(WhiteNoMoreDataProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.tv_no_more_data = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_no_more_data, "field 'tv_no_more_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteNoMoreDataProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_container = null;
    target.tv_no_more_data = null;
  }
}
