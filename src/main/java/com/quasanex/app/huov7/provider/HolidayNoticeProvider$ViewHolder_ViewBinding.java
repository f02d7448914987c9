/*
 * Fills the three view fields of HolidayNoticeProvider.ViewHolder from the row's root view, and
 * unbind nulls them again. ButterKnife.bind, called in the holder's constructor, finds this class
 * by the holder's binary class name with "_ViewBinding" appended, so the two names must keep
 * matching.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.convenientbanner.ConvenientBanner;

public class HolidayNoticeProvider$ViewHolder_ViewBinding implements Unbinder {
  private HolidayNoticeProvider.ViewHolder holder;

  @UiThread
  public HolidayNoticeProvider$ViewHolder_ViewBinding(HolidayNoticeProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent or the view has another type, and puts the quoted
    // field name in the error message.
    holder.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    holder.iv_holiday_img = Utils.findRequiredViewAsType(source, R.id.iv_holiday_img, "field 'iv_holiday_img'", ImageView.class);
    holder.ll_indicators = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.ll_indicators, "field 'll_indicators'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayNoticeProvider.ViewHolder holder = this.holder;
    // A second unbind finds the holder already dropped and throws, so the fields are never cleared
    // twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.convenientBanner = null;
    holder.iv_holiday_img = null;
    holder.ll_indicators = null;
  }
}
