/*
 * Connects GameOtherCategoryFragment's view fields and click handler to a layout. The constructor
 * looks up each required view in source and stores it in the fragment's field, then attaches
 * debounced click listeners to the two sort containers, each forwarding to fragment.onClick.
 * unbind undoes this by clearing every field and listener, and it may run only once per binding.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.VerticalViewPager;

public class GameOtherCategoryFragment_ViewBinding implements Unbinder {
  private GameOtherCategoryFragment fragment;

  /**
   * Kept so that unbind can detach the listener from the left container; rightContainer serves the
   * same purpose.
   */
  private View leftContainer;

  private View rightContainer;

  @UiThread
  public GameOtherCategoryFragment_ViewBinding(final GameOtherCategoryFragment fragment,
      View source) {
    this.fragment = fragment;

    // A missing id or a view of another type fails here, with the quoted field name in the
    // message.
    fragment.rlv_category = Utils.findRequiredViewAsType(source, R.id.rlv_category, "field 'rlv_category'", RecyclerView.class);
    fragment.ll_sort_sontainer = Utils.findRequiredView(source, R.id.ll_sort_sontainer, "field 'll_sort_sontainer'");
    fragment.tv_sort_default = Utils.findRequiredViewAsType(source, R.id.tv_sort_default, "field 'tv_sort_default'", TextView.class);
    fragment.iv_arrow_left = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'iv_arrow_left'", ImageView.class);
    fragment.tv_sort_size = Utils.findRequiredViewAsType(source, R.id.tv_sort_size, "field 'tv_sort_size'", TextView.class);
    fragment.iv_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'iv_arrow_right'", ImageView.class);
    fragment.viewpager = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.viewpager, "field 'viewpager'", VerticalViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_sort_left_container, "method 'onClick'");
    leftContainer = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_right_container, "method 'onClick'");
    rightContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOtherCategoryFragment target = this.fragment;
    // fragment is set to null just below, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.rlv_category = null;
    target.ll_sort_sontainer = null;
    target.tv_sort_default = null;
    target.iv_arrow_left = null;
    target.tv_sort_size = null;
    target.iv_arrow_right = null;
    target.viewpager = null;

    leftContainer.setOnClickListener(null);
    leftContainer = null;
    rightContainer.setOnClickListener(null);
    rightContainer = null;
  }
}
