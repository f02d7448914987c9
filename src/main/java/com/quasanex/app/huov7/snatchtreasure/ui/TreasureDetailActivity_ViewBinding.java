/*
 * Stores the detail screen's banner in the activity and attaches debounced click listeners to
 * three views: the title-bar left icon, the code amount text and the snatch button. All three call
 * the same activity.onClick, which has to tell them apart by the view passed in. The banner id
 * comes from the app's own R class, while the three clickable ids come from com.jisheng.yxq.R.
 * unbind removes each listener and drops every reference; calling it twice throws.
 */
package com.quasanex.app.huov7.snatchtreasure.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.convenientbanner.ConvenientBanner;

public final class TreasureDetailActivity_ViewBinding implements Unbinder {
  private TreasureDetailActivity activity;

  private View backButton;

  private View codeAmountView;

  private View snatchButton;

  @UiThread
  public TreasureDetailActivity_ViewBinding(TreasureDetailActivity activity, View source) {
    this.activity = activity;
    activity.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    backButton = Utils.findRequiredView(source, com.jisheng.yxq.R.id.iv_titleLeft, "method 'onClick'");
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Bound with findRequiredView only for its click, so the activity gets no field for this view.
    codeAmountView = Utils.findRequiredView(source, com.jisheng.yxq.R.id.tv_treasure_code_amount, "method 'onClick'");
    codeAmountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    snatchButton = Utils.findRequiredView(source, com.jisheng.yxq.R.id.tv_promptly_snatch_treasure, "method 'onClick'");
    snatchButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TreasureDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.convenientBanner = null;

    backButton.setOnClickListener(null);
    backButton = null;
    codeAmountView.setOnClickListener(null);
    codeAmountView = null;
    snatchButton.setOnClickListener(null);
    snatchButton = null;
  }
}
