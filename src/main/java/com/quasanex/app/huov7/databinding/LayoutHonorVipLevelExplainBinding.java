/*
 * Gives typed access to the one RecyclerView in a layout whose root is a CardView. Only bind is
 * provided, so the caller must already hold the view tree.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jisheng.yxq.R;

public final class LayoutHonorVipLevelExplainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerViewHonorVipLevel;

  private LayoutHonorVipLevelExplainBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerViewHonorVipLevel) {
    this.rootView = rootView;
    this.recyclerViewHonorVipLevel = recyclerViewHonorVipLevel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHonorVipLevelExplainBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the field name in the throw below is fixed text rather than a recorded
    // variable.
    missingId: {
      id = R.id.recyclerView_honor_vip_level;
      RecyclerView recyclerViewHonorVipLevel = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewHonorVipLevel == null) {
        break missingId;
      }

      // rootView must be a CardView; another root type throws ClassCastException here.
      return new LayoutHonorVipLevelExplainBinding((CardView) rootView, recyclerViewHonorVipLevel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat("recyclerViewHonorVipLevel"));
  }
}
