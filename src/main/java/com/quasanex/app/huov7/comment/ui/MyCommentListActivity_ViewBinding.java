/*
 * Connects MyCommentListActivity's annotated fields to views in the inflated hierarchy, sends
 * clicks on the back icon to its onClick, and undoes both on unbind. The constructor looks up each
 * id with Utils.findRequiredView or findRequiredViewAsType, which throw when a view is missing or
 * of the wrong type. The description string in each call names the field in that error. unbind
 * nulls every field, detaches the one click listener and throws if it is called a second time.
 */
package com.quasanex.app.huov7.comment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class MyCommentListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it, and that cleared state is how a repeated unbind is
   * detected.
   */
  private MyCommentListActivity target;

  /**
   * The only view given a listener here, kept so unbind can remove that listener.
   */
  private View clickView;

  @UiThread
  public MyCommentListActivity_ViewBinding(final MyCommentListActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.riv_head_img = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_thumbs_up_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_thumbs_up_count, "field 'tv_thumbs_up_count'", TextView.class);
    target.tv_good_comment_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_good_comment_count, "field 'tv_good_comment_count'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Looked up once and then cast, so the same instance becomes both the ivTitleLeft field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    clickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_downManager, "field 'ivTip'", ImageView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // vip_level and vip_label_bg are declared as plain View, so they are looked up without a type
    // cast.
    target.vip_level = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.vip_level, "field 'vip_level'");
    target.tv_year_vip = Utils.findRequiredViewAsType(source, R.id.tv_year_vip, "field 'tv_year_vip'", TextView.class);
    target.vip_label_bg = Utils.findRequiredView(source, R.id.vip_label_bg, "field 'vip_label_bg'");
    target.iv_current_vip_level = Utils.findRequiredViewAsType(source, R.id.iv_current_vip_level, "field 'iv_current_vip_level'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentListActivity target = this.target;
    // A second unbind fails fast here instead of nulling fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.riv_head_img = null;
    target.tv_nickName = null;
    target.tv_thumbs_up_count = null;
    target.tv_good_comment_count = null;
    target.toolbar = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.iv_share = null;
    target.ivTip = null;
    target.swrefresh = null;
    target.recyclerView = null;
    target.vip_level = null;
    target.tv_year_vip = null;
    target.vip_label_bg = null;
    target.iv_current_vip_level = null;

    // Removing the listener stops the back icon from keeping the released activity reachable
    // through the anonymous listener.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
