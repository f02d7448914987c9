/*
 * Connects StartActivity to its layout. The constructor finds the required views under source,
 * stores them in the activity's fields, and routes clicks on tv_skip and rl_skip_container to the
 * activity's onClick through DebouncingOnClickListener. unbind reverses this by nulling those
 * fields and detaching both listeners, and it can succeed only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  /**
   * Kept only so unbind can detach its click listener; skipContainerView is held for the same
   * reason.
   */
  private View skipView;

  private View skipContainerView;

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // tv_skip is looked up once and then used both as the tvSkip field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIndecators = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.ll_indicators, "field 'llIndecators'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_skip_container, "method 'onClick'");
    skipContainerView = view;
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
    StartActivity target = this.target;
    // A second call finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bottom = null;
    target.viewpager = null;
    target.tvSkip = null;
    target.llIndecators = null;

    skipView.setOnClickListener(null);
    skipView = null;
    skipContainerView.setOnClickListener(null);
    skipContainerView = null;
  }
}
