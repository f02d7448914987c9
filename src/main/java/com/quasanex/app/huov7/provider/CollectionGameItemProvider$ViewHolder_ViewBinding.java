/*
 * Looks up every view of one collection-list row by its resource id and stores it in the matching
 * field of that row's holder, then empties those fields again on unbind. The constructor must run
 * with the row's inflated view before any holder field is read. After unbind the holder's view
 * fields are null again, and the binding cannot be used a second time.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.recyclerview.swipe.BGASwipeItemLayout;

public class CollectionGameItemProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields receive the views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CollectionGameItemProvider.ViewHolder target;

  /**
   * Each lookup is a required one. If the row layout lacks an id, or holds a view of another class
   * where a type is given, Utils throws, and the quoted field description is what names the field
   * in that error.
   */
  @UiThread
  public CollectionGameItemProvider$ViewHolder_ViewBinding(
      CollectionGameItemProvider.ViewHolder target, View source) {
    this.target = target;

    target.bgaSwipeItemLayout = Utils.findRequiredViewAsType(source, R.id.item_swipe_root, "field 'bgaSwipeItemLayout'", BGASwipeItemLayout.class);
    target.tv_item_swipe_delete = Utils.findRequiredViewAsType(source, R.id.tv_item_swipe_delete, "field 'tv_item_swipe_delete'", TextView.class);
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    // view_space and ll_rating_container are bound as plain View, so for them only the id's
    // presence matters, not the view's class.
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    target.ll_rating_container = Utils.findRequiredView(source, R.id.ll_rating_container, "field 'll_rating_container'");
    target.tv_game_rating = Utils.findRequiredViewAsType(source, R.id.tv_game_rating, "field 'tv_game_rating'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_type = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.tv_game_size = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_size, "field 'tv_game_size'", TextView.class);
    target.tv_played_count = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_played_count, "field 'tv_played_count'", TextView.class);
    target.ll_game_tag_container = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.ll_game_tag_container, "field 'll_game_tag_container'", LinearLayout.class);
    target.tv_game_tag_one = Utils.findRequiredViewAsType(source, R.id.tv_game_tag_one, "field 'tv_game_tag_one'", TextView.class);
    target.ll_tag_two_container = Utils.findRequiredViewAsType(source, R.id.ll_tag_two_container, "field 'll_tag_two_container'", LinearLayout.class);
    target.tv_game_tag_two = Utils.findRequiredViewAsType(source, R.id.tv_game_tag_two, "field 'tv_game_tag_two'", TextView.class);
    target.ll_tag_three_container = Utils.findRequiredViewAsType(source, R.id.ll_tag_three_container, "field 'll_tag_three_container'", LinearLayout.class);
    target.tv_game_tag_three = Utils.findRequiredViewAsType(source, R.id.tv_game_tag_three, "field 'tv_game_tag_three'", TextView.class);
    target.iv_offline = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'iv_offline'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionGameItemProvider.ViewHolder target = this.target;
    // A second call fails loudly here instead of quietly clearing an already emptied holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so from this point any later unbind
    // throws.
    this.target = null;

    // Nulling each field removes the holder's references to the row's views, so the holder no
    // longer keeps them reachable.
    target.bgaSwipeItemLayout = null;
    target.tv_item_swipe_delete = null;
    target.tv_ranking = null;
    target.view_space = null;
    target.iv_game_icon = null;
    target.ll_rating_container = null;
    target.tv_game_rating = null;
    target.tv_open_time = null;
    target.tv_game_name = null;
    target.tv_game_type = null;
    target.tv_game_size = null;
    target.tv_played_count = null;
    target.ll_game_tag_container = null;
    target.tv_game_tag_one = null;
    target.ll_tag_two_container = null;
    target.tv_game_tag_two = null;
    target.ll_tag_three_container = null;
    target.tv_game_tag_three = null;
    target.iv_offline = null;
  }
}
