/*
 * Binds the seller screen's views into a SellSmallAccountNewActivity and routes their clicks to
 * it. The constructor looks up each required view in source by id and casts it into a field on
 * target. For each clickable view it also attaches a debouncing listener that forwards to
 * target.onClick, and keeps its own reference to that view. unbind reverses this: it clears the
 * target reference, nulls the activity's fields and detaches every listener it attached. The
 * constructor runs once per binding, and unbind may be called only once, because a second call
 * throws.
 */
package com.quasanex.app.huov7.shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.LoadStatusView;
import com.jisheng.yxq.R;

public class SellSmallAccountNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private SellSmallAccountNewActivity target;

  /**
   * Views with click bindings are stored here as well as on target, so unbind can still detach
   * their listeners after target's fields are nulled, including the two views that have no field
   * at all.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View cvSelectGameView;

  private View cvSelecSmallAccountView;

  private View cvSelecServerView;

  private View tvCommitView;

  private View tvImgTipView;

  private View tvSellAgreementView;

  @UiThread
  public SellSmallAccountNewActivity_ViewBinding(final SellSmallAccountNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string is used
    // only to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    // castView fails with a descriptive error instead of a bare ClassCastException if the layout's
    // view is not an ImageView.
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares target.onClick, which has to tell them apart by the id of
        // p0.
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and casts in one call; no
    // extra reference is kept because there is no listener to remove later.
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tv_titleRight' and method 'onClick'");
    target.tv_titleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tv_titleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    // Some ids come from com.quasanex.app.huov7.R and others from com.jisheng.yxq.R; each must match
    // the R class whose layout defines it.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.cv_select_game, "field 'cv_select_game' and method 'onClick'");
    target.cv_select_game = Utils.castView(view, com.quasanex.app.huov7.R.id.cv_select_game, "field 'cv_select_game'", CardView.class);
    cvSelectGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.cv_selec_small_account, "field 'cv_selec_small_account' and method 'onClick'");
    target.cv_selec_small_account = Utils.castView(view, com.quasanex.app.huov7.R.id.cv_selec_small_account, "field 'cv_selec_small_account'", CardView.class);
    cvSelecSmallAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_account_name = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.cv_selec_server, "field 'cv_selec_server' and method 'onClick'");
    target.cv_selec_server = Utils.castView(view, com.quasanex.app.huov7.R.id.cv_selec_server, "field 'cv_selec_server'", CardView.class);
    cvSelecServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_server_name = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tv_server_name'", TextView.class);
    target.et_goods_name = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_goods_name, "field 'et_goods_name'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et_goods_des = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_goods_des, "field 'et_goods_des'", EditText.class);
    target.tv_number_des = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_number_des, "field 'tv_number_des'", TextView.class);
    target.et_second_pwd = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_second_pwd, "field 'et_second_pwd'", EditText.class);
    target.tv_pwd_tip = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_pwd_tip, "field 'tv_pwd_tip'", TextView.class);
    target.tv_number_img = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_number_img, "field 'tv_number_img'", TextView.class);
    // ZzImageBox has no import, so the compiler resolves it in this class's own package.
    target.imagebox = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.imagebox, "field 'imagebox'", ZzImageBox.class);
    target.et_price = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_cost_rate = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_cost_rate, "field 'tv_cost_rate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_img_tip and tv_sell_agreement get a click binding but no field on target, so their
    // descriptions mention only the method.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_img_tip, "method 'onClick'");
    tvImgTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_sell_agreement, "method 'onClick'");
    tvSellAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a repeated unbind fails
    // the null check instead of running the clearing twice.
    SellSmallAccountNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches these fields gets null, so nothing may
    // use them once unbind has run.
    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_titleRight = null;
    target.loadview = null;
    target.cv_select_game = null;
    target.tv_game_name = null;
    target.cv_selec_small_account = null;
    target.tv_account_name = null;
    target.cv_selec_server = null;
    target.tv_server_name = null;
    target.et_goods_name = null;
    target.tv_number = null;
    target.et_goods_des = null;
    target.tv_number_des = null;
    target.et_second_pwd = null;
    target.tv_pwd_tip = null;
    target.tv_number_img = null;
    target.imagebox = null;
    target.et_price = null;
    target.tv_coin = null;
    target.tv_cost_rate = null;
    target.tv_commit = null;

    // Each anonymous listener captures target, so it is removed before the stored view is dropped;
    // otherwise the view would keep the activity reachable.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    cvSelectGameView.setOnClickListener(null);
    cvSelectGameView = null;
    cvSelecSmallAccountView.setOnClickListener(null);
    cvSelecSmallAccountView = null;
    cvSelecServerView.setOnClickListener(null);
    cvSelecServerView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvImgTipView.setOnClickListener(null);
    tvImgTipView = null;
    tvSellAgreementView.setOnClickListener(null);
    tvSellAgreementView = null;
  }
}
