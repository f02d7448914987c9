/*
 * Binds the three views of the trailer section holder by id, and clears them again on unbind. The
 * constructor fills the target's fields, and unbind nulls them so the holder no longer keeps
 * references to the views.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.jisheng.yxq.R;

public class NewGameTrailerMainProvider$ViewHolder_ViewBinding implements Unbinder {
  private NewGameTrailerMainProvider.ViewHolder target;

  @UiThread
  public NewGameTrailerMainProvider$ViewHolder_ViewBinding(NewGameTrailerMainProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type. The quoted
    // field name is used in that failure message.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_more, "field 'tv_more'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recommend_game, "field 'recyclerView'", Home_MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameTrailerMainProvider.ViewHolder target = this.target;
    // A second unbind is rejected, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_more = null;
    target.recyclerView = null;
  }
}
