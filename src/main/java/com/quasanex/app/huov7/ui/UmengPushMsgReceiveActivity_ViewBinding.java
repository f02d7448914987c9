/*
 * Binds the activity's pager, skip button and indicator container from the given root view,
 * routing skip clicks to onClick, and undoes all of this in unbind, which may run only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class UmengPushMsgReceiveActivity_ViewBinding implements Unbinder {
  private UmengPushMsgReceiveActivity target;

  /**
   * Kept so unbind can detach the click listener from the skip button.
   */
  private View skipView;

  @UiThread
  public UmengPushMsgReceiveActivity_ViewBinding(final UmengPushMsgReceiveActivity target,
      View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // tv_skip is both a field and a click target, so it is looked up once and then cast into
    // tvSkip.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    // DebouncingOnClickListener drops repeated clicks delivered in quick succession before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIndecators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'llIndecators'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UmengPushMsgReceiveActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvSkip = null;
    target.llIndecators = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
