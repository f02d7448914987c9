/*
 * Looks up the rule screen's title text and web view in the source view, stores them in the
 * activity's fields, and sends clicks on the title-bar left icon to activity.onClick. unbind
 * clears those fields and the listener so the views are no longer held once the screen is finished
 * with them.
 */
package com.quasanex.app.huov7.snatchtreasure.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.LollipopFixedWebView;
import com.jisheng.yxq.R;

public final class SnatchTreasureRuleActivity_ViewBinding implements Unbinder {
  private SnatchTreasureRuleActivity activity;

  private View backButton;

  @UiThread
  public SnatchTreasureRuleActivity_ViewBinding(SnatchTreasureRuleActivity activity,
      View source) {
    this.activity = activity;
    activity.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    backButton = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    // Debounced, so rapid repeat taps are dropped before reaching onClick.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SnatchTreasureRuleActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call fails loudly.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tv_titleName = null;
    activity.webView = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
