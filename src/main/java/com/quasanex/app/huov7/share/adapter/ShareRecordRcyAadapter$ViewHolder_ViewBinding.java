/*
 * Fills the date, time, friend-name and game-name TextViews of a share-record ViewHolder from its
 * row view, and clears them on unbind.
 */
package com.quasanex.app.huov7.share.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ShareRecordRcyAadapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareRecordRcyAadapter.ViewHolder target;

  @UiThread
  public ShareRecordRcyAadapter$ViewHolder_ViewBinding(ShareRecordRcyAadapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not a TextView; the quoted field name
    // goes into that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The time and game-name IDs come from the second R class, while date and friend name use this
    // package's R; all four must exist in the row layout.
    target.tvTime = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecordRcyAadapter.ViewHolder target = this.target;
    // A second unbind throws, so whoever owns this binding must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.tvFriendName = null;
    target.tvGameName = null;
  }
}
