/*
 * Binds the seventeen view fields of a BuyTreasureDialogUtil to views found under a source view,
 * and undoes that binding once. The constructor must run on the UI thread, after the layout
 * holding these ids has been inflated into source. unbind sets the saved target to null first, so
 * any later call fails, and then nulls each field the constructor set. A field added to the dialog
 * needs a lookup in the constructor and a matching null in unbind, or it keeps its view after
 * unbind.
 */
package com.quasanex.app.huov7.snatchtreasure.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public final class BuyTreasureDialogUtil_ViewBinding implements Unbinder {
  /**
   * This is the only link to the dialog. It is null once unbind has run, and the unbind guard
   * checks for that.
   */
  private BuyTreasureDialogUtil target;

  @UiThread
  public BuyTreasureDialogUtil_ViewBinding(BuyTreasureDialogUtil target, View source) {
    this.target = target;

    // Throws when the id is missing or the view cannot be cast to the class given, so a layout
    // without any one of these views fails at construction.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    // Uses findRequiredView without a class, so space_top is typed only as View and any view with
    // this id is accepted.
    target.space_top = Utils.findRequiredView(source, R.id.space_top, "field 'space_top'");
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // Expects a RoundedImageView from the welvivex views package; a plain ImageView under this id
    // fails the cast.
    target.riv_treasure_icon = Utils.findRequiredViewAsType(source, R.id.riv_treasure_icon, "field 'riv_treasure_icon'", RoundedImageView.class);
    target.tv_treasure_price = Utils.findRequiredViewAsType(source, R.id.tv_treasure_price, "field 'tv_treasure_price'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_count_five = Utils.findRequiredViewAsType(source, R.id.tv_count_five, "field 'tv_count_five'", TextView.class);
    target.tv_count_ten = Utils.findRequiredViewAsType(source, R.id.tv_count_ten, "field 'tv_count_ten'", TextView.class);
    target.tv_count_fifty = Utils.findRequiredViewAsType(source, R.id.tv_count_fifty, "field 'tv_count_fifty'", TextView.class);
    target.tv_count_hundred = Utils.findRequiredViewAsType(source, R.id.tv_count_hundred, "field 'tv_count_hundred'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_remaining_integral = Utils.findRequiredViewAsType(source, R.id.tv_remaining_integral, "field 'tv_remaining_integral'", TextView.class);
    // This id is read from com.jisheng.yxq.R, while the others come from the imported
    // com.quasanex.app.huov7.R, so a renamed id must change in the class this line names.
    target.tv_buy = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_buy, "field 'tv_buy'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyTreasureDialogUtil target = this.target;
    // Makes the second of two unbind calls throw instead of writing to fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, and every field set above has a null here.
    target.ll_container = null;
    target.space_top = null;
    target.iv_close = null;
    target.riv_treasure_icon = null;
    target.tv_treasure_price = null;
    target.tv_amount = null;
    target.tv_limit = null;
    target.tv_reduce = null;
    target.et_count = null;
    target.tv_add = null;
    target.tv_count_five = null;
    target.tv_count_ten = null;
    target.tv_count_fifty = null;
    target.tv_count_hundred = null;
    target.tv_total_price = null;
    target.tv_remaining_integral = null;
    target.tv_buy = null;
  }
}
