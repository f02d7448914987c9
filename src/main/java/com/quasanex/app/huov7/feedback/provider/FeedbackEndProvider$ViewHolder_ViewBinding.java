/*
 * Binds the two views of FeedbackEndProvider.ViewHolder and releases them. The constructor finds
 * each required view in source, checks its type, and assigns it to the holder's field. unbind
 * nulls those fields and drops the holder reference.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class FeedbackEndProvider$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackEndProvider.ViewHolder holder;

  @UiThread
  public FeedbackEndProvider$ViewHolder_ViewBinding(FeedbackEndProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent or the view is not a RelativeLayout. The
    // quoted field name goes into that error message.
    holder.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    holder.tv_no_more_data = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_no_more_data, "field 'tv_no_more_data'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FeedbackEndProvider.ViewHolder holder = this.holder;
    // The holder reference is cleared on the first unbind, so a second call fails here instead of
    // silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rl_container = null;
    holder.tv_no_more_data = null;
  }
}
