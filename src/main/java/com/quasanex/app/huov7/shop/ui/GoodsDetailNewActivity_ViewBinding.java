/*
 * Wires ten views of GoodsDetailNewActivity's layout to its onClick and unwires them again. The
 * constructor looks up each view by id with Utils.findRequiredView, which throws when the id is
 * missing from the source view, keeps it in a field, and gives it a DebouncingOnClickListener that
 * forwards to target.onClick. Since all ten share one handler, onClick has to tell them apart by
 * the view it receives. unbind() may run only once: it clears target, then removes each listener
 * and drops each view reference.
 */
package com.quasanex.app.huov7.shop.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds the ten clickable views of GoodsDetailNewActivity to its onClick; the activity reads its
 * other views through the layout's synthetic properties, so no field is bound.
 */
public class GoodsDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag: null after unbind(), which checks it before touching any view.
   */
  private GoodsDetailNewActivity target;

  /**
   * Each view field is kept only so unbind() can later remove that view's listener.
   */
  private View titleLeftView;
  private View customerView;
  private View favoriteView;
  private View buyView;
  private View goodsMoreView;
  private View horizontalImgView;
  private View vertivalImgView;
  private View cardView;
  private View copyPasswordView;
  private View tipMsgView;

  @UiThread
  public GoodsDetailNewActivity_ViewBinding(final GoodsDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    titleLeftView = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer, "method 'onClick'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favorite, "method 'onClick'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_more, "method 'onClick'");
    goodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_horizontal_img, "method 'onClick'");
    horizontalImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vertival_img, "method 'onClick'");
    vertivalImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The card container routes to the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.cv_container, "method 'onClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_password, "method 'onClick'");
    copyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip_msg, "method 'onClick'");
    tipMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() throws here instead of working on fields that are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the view's reference to an anonymous listener that holds
    // target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    goodsMoreView.setOnClickListener(null);
    goodsMoreView = null;
    horizontalImgView.setOnClickListener(null);
    horizontalImgView = null;
    vertivalImgView.setOnClickListener(null);
    vertivalImgView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    copyPasswordView.setOnClickListener(null);
    copyPasswordView = null;
    tipMsgView.setOnClickListener(null);
    tipMsgView = null;
  }
}
