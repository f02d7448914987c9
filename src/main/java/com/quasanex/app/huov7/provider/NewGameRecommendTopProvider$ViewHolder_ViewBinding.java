/*
 * Finds the banner and indicator row of the recommended-games header by resource id and stores
 * them in the holder, then clears both fields on unbind. A lookup fails with an exception if an id
 * is missing or has the wrong type. A second unbind throws.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.convenientbanner.ConvenientBanner;

public class NewGameRecommendTopProvider$ViewHolder_ViewBinding implements Unbinder {
  private NewGameRecommendTopProvider.ViewHolder target;

  @UiThread
  public NewGameRecommendTopProvider$ViewHolder_ViewBinding(NewGameRecommendTopProvider.ViewHolder target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.ll_indicators = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.ll_indicators, "field 'll_indicators'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameRecommendTopProvider.ViewHolder target = this.target;
    // The null target marks bindings already cleared, so repeating unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.ll_indicators = null;
  }
}
