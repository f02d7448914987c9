/*
 * Holds the views of a card row whose root is a RelativeLayout: three LinearLayout containers and
 * six text fields for count, name, extra count, level requirement, price and remaining count.
 * inflate builds the tree from the item layout and delegates to bind. bind looks up nine children
 * in a fixed order and fails on the first one it cannot find. Every public field is therefore
 * non-null once a binding exists. Callers fill the text views and can use the containers to show
 * or hide groups of them.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Instances come only from bind, because the constructor is private; inflate also goes through
 * bind.
 */
public final class ItemDoubleCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout remainCountContainer;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView doubleCardName;

  @NonNull
  public final TextView extraCount;

  @NonNull
  public final TextView needLevel;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView remainCount;

  /**
   * The constructor takes the views under their lookup names and stores each one under a shorter
   * field name, e.g. tvDoubleCardName becomes doubleCardName.
   */
  private ItemDoubleCardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llRemaincountContainer,
      @NonNull TextView tvCount, @NonNull TextView tvDoubleCardName, @NonNull TextView tvExtraCount,
      @NonNull TextView tvNeedLevel, @NonNull TextView tvPrice, @NonNull TextView tvRemainCount) {
    this.rootView = rootView;
    this.container = llContainer;
    this.priceContainer = llPriceContainer;
    this.remainCountContainer = llRemaincountContainer;
    this.count = tvCount;
    this.doubleCardName = tvDoubleCardName;
    this.extraCount = tvExtraCount;
    this.needLevel = tvNeedLevel;
    this.price = tvPrice;
    this.remainCount = tvRemainCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent so that layout params are resolved, but it is not
    // attached here. The parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_double_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleCardBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order listed, so when several IDs are missing, only the first one is
    // reported. For example, if both ll_price_container and tv_price are absent, the message names
    // llPriceContainer.
    missingId: {
      missingId = "llContainer";
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingId = "llPriceContainer";
      LinearLayout llPriceContainer = (LinearLayout) rootView.findViewById(R.id.ll_price_container);
      if (llPriceContainer == null) {
        break missingId;
      }

      // The reported name keeps the ID's lowercase "count" (llRemaincountContainer), while the
      // field it fills is called remainCountContainer.
      missingId = "llRemaincountContainer";
      LinearLayout llRemaincountContainer = (LinearLayout) rootView.findViewById(R.id.ll_remaincount_container);
      if (llRemaincountContainer == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = (TextView) rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvDoubleCardName";
      TextView tvDoubleCardName = (TextView) rootView.findViewById(R.id.tv_double_card_name);
      if (tvDoubleCardName == null) {
        break missingId;
      }

      missingId = "tvExtraCount";
      TextView tvExtraCount = (TextView) rootView.findViewById(R.id.tv_extra_count);
      if (tvExtraCount == null) {
        break missingId;
      }

      missingId = "tvNeedLevel";
      TextView tvNeedLevel = (TextView) rootView.findViewById(R.id.tv_need_level);
      if (tvNeedLevel == null) {
        break missingId;
      }

      missingId = "tvPrice";
      // The cast is unchecked until runtime; if a view with this ID exists but is not a TextView,
      // a ClassCastException is thrown instead of the missing-view error.
      TextView tvPrice = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvRemainCount";
      TextView tvRemainCount = (TextView) rootView.findViewById(R.id.tv_remain_count);
      if (tvRemainCount == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws.
      return new ItemDoubleCardBinding((RelativeLayout) rootView, llContainer, llPriceContainer,
          llRemaincountContainer, tvCount, tvDoubleCardName, tvExtraCount, tvNeedLevel, tvPrice,
          tvRemainCount);
    }
    // Reached only through a break out of the labeled block, so missingId always holds the name of
    // a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
