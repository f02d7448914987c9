/*
 * Binds a CardCouponIntroduceActivity to its layout. The constructor resolves the title-bar views,
 * a RecyclerView, a SwipeRefreshLayout and a root LinearLayout, storing each in the activity. Only
 * the two title-bar views get debouncing click listeners, and both forward to the activity's
 * onClick. unbind nulls the activity fields and detaches those two listeners, and it may run only
 * once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class CardCouponIntroduceActivity_ViewBinding implements Unbinder {
  private CardCouponIntroduceActivity target;

  /**
   * Held here so unbind can still detach the listener once target.ivTitleLeft is null.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  @UiThread
  public CardCouponIntroduceActivity_ViewBinding(final CardCouponIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not under source.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // Both listeners route to the same onClick, which must distinguish the back icon from the
    // right title text by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // recyclerView and swrefresh get no listeners, so unbind only nulls their fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.activityCardCouponIntroduce = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.activity_card_coupon_introduce, "field 'activityCardCouponIntroduce'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponIntroduceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.recyclerView = null;
    target.swrefresh = null;
    target.activityCardCouponIntroduce = null;

    // Only the two views given listeners in the constructor are detached here.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
