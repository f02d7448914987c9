/*
 * Binds TransformActivity's six views and routes clicks on the back icon, the fill-all text and
 * the confirm button to the activity's single onClick. References to those three clickable views
 * are kept so that unbind can detach their listeners. unbind clears the fields first and can
 * succeed only once.
 */
package com.quasanex.app.huov7.shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class TransformActivity_ViewBinding implements Unbinder {
  private TransformActivity target;

  /**
   * Kept only so that unbind can remove the listener set in the constructor.
   */
  private View titleLeftView;
  private View allTransformView;
  private View confirmView;

  @UiThread
  public TransformActivity_ViewBinding(final TransformActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and type check are split into findRequiredView and castView, so the untyped view is
    // still at hand for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    titleLeftView = view;
    // Butter Knife's debouncing listener blocks further clicks until a re-enable posted to the
    // view has run, so two rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_number, "field 'et_number'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_all_transform, "field 'tv_all_transform' and method 'onClick'");
    target.tv_all_transform = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_all_transform, "field 'tv_all_transform'", TextView.class);
    allTransformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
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
    TransformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the views again.
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.et_number = null;
    target.tv_count = null;
    target.tv_all_transform = null;
    target.tv_confirm = null;

    // Removing the listeners releases the anonymous classes, which keep the activity reachable
    // through the final target they capture.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    allTransformView.setOnClickListener(null);
    allTransformView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
