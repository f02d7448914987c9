/*
 * Binds the server-name TextView and selection CheckBox of a ServerItemProvider.ViewHolder to
 * views under the row's source view, and clears both in unbind.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class ServerItemProvider$ViewHolder_ViewBinding implements Unbinder {
  private ServerItemProvider.ViewHolder holder;

  @UiThread
  public ServerItemProvider$ViewHolder_ViewBinding(ServerItemProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The lookup throws an exception naming the field if the id is absent or the view is not of
    // the requested type.
    holder.tv_server_name = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tv_server_name'", TextView.class);
    holder.rb_small_select = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rb_small_select, "field 'rb_small_select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerItemProvider.ViewHolder holder = this.holder;
    // A repeated unbind throws because the first call already dropped the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_server_name = null;
    holder.rb_small_select = null;
  }
}
