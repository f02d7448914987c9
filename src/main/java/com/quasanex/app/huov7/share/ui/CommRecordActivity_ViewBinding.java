/*
 * Connects a CommRecordActivity to its inflated layout. The constructor looks up seven views in
 * the given source view, writes them into the activity's fields, and sends clicks on the back
 * image to the activity's onClick. unbind reverses all of this by nulling those fields and
 * detaching the listener, and it can succeed only once per binding.
 */
package com.quasanex.app.huov7.share.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class CommRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value here is how a second
   * unbind is detected.
   */
  private CommRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View viewTitleLeft;

  @UiThread
  public CommRecordActivity_ViewBinding(final CommRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not a RecyclerView, so a layout change that drops or retypes it fails at bind time
    // rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    // These two ids come from the com.quasanex.app.huov7 R class while the others use the imported R,
    // so both resource sets must define them.
    target.tv_time_text = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
    target.tv_rewards_text = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_rewards_text, "field 'tv_rewards_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;
    target.tvTitleRight = null;
    target.tv_time_text = null;
    target.tv_rewards_text = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
