/*
 * Wraps the sub-rank fragment layout in a typed view holder. inflate creates the tree, attaches it
 * when asked, and calls bind. bind requires a RecyclerView and a VerticalSwipeRefreshLayout, and
 * stores both with the root. Callers take the list and refresh widgets from the public fields and
 * the tree from getRoot.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.VerticalSwipeRefreshLayout;

public final class FragmentSubRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  private FragmentSubRankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull VerticalSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here, so the returned view is the layout root; addView below is the
    // only step that puts it into the parent.
    View root = inflater.inflate(R.layout.fragment_sub_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubRankBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; missingName names the first one not found.
    String missingName;
    missingId: {
      // If the recycler view is missing, the second lookup is skipped and the message names
      // recyclerView.
      missingName = "recyclerView";
      RecyclerView recyclerView =
          (RecyclerView) rootView.findViewById(com.jisheng.yxq.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "swrefresh";
      // The reported name follows the layout ID, swrefresh, not the field name swipeRefresh, so
      // search the layout for that ID. A view with this ID of another type fails the cast instead.
      VerticalSwipeRefreshLayout swipeRefresh =
          (VerticalSwipeRefreshLayout) rootView.findViewById(com.jisheng.yxq.R.id.swrefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentSubRankBinding((LinearLayout) rootView, recyclerView, swipeRefresh);
    }
    // Reached only through a break, with missingName holding the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
