/*
 * Wraps the ranking fragment layout in a typed view holder. inflate creates the tree and hands its
 * root to bind. bind checks seven views in a fixed order: a frame container, a tab container, a
 * SlidingTabLayout, three rank text views and an SViewPager. The holder keeps the frame container
 * and the three rank texts as public fields. The tab views and the pager are only checked for
 * presence, and the whole tree stays reachable through getRoot.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView downloadRank;

  @NonNull
  public final TextView hotRank;

  @NonNull
  public final TextView newRank;

  /**
   * The parameters match bind's lookup order, but only the container and the three rank texts are
   * stored.
   */
  private FragmentRankBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout tabContainer, @NonNull SlidingTabLayout tablayout,
      @NonNull TextView downloadRank, @NonNull TextView hotRank, @NonNull TextView newRank,
      @NonNull SViewPager vpRank) {
    this.rootView = rootView;
    this.container = container;
    this.downloadRank = downloadRank;
    this.hotRank = hotRank;
    this.newRank = newRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, so the cast to LinearLayout in bind
    // applies to this layout's own root element.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; missingName names the first one not found.
    String missingName;
    missingId: {
      // Each name is set before its lookup, so a failure at any of the seven steps reports that
      // step's view. For example, if fl_container exists but ll_tab_container does not, the
      // message names llTabContainer.
      missingName = "flContainer";
      FrameLayout container = (FrameLayout) rootView.findViewById(R.id.fl_container);
      if (container == null) {
        break missingId;
      }

      missingName = "llTabContainer";
      // This lookup searches the whole tree from rootView, so the cast fails if the view with this
      // ID is not a LinearLayout.
      LinearLayout tabContainer = (LinearLayout) rootView.findViewById(R.id.ll_tab_container);
      if (tabContainer == null) {
        break missingId;
      }

      missingName = "tablayout";
      SlidingTabLayout tablayout =
          (SlidingTabLayout) rootView.findViewById(com.jisheng.yxq.R.id.tablayout);
      if (tablayout == null) {
        break missingId;
      }

      // The three rank texts are checked download, hot, then new. If all three are missing, the
      // message names tvDownloadRank.
      missingName = "tvDownloadRank";
      TextView downloadRank = (TextView) rootView.findViewById(R.id.tv_download_rank);
      if (downloadRank == null) {
        break missingId;
      }

      missingName = "tvHotRank";
      TextView hotRank = (TextView) rootView.findViewById(R.id.tv_hot_rank);
      if (hotRank == null) {
        break missingId;
      }

      missingName = "tvNewRank";
      TextView newRank = (TextView) rootView.findViewById(R.id.tv_new_rank);
      if (newRank == null) {
        break missingId;
      }

      missingName = "vpRank";
      // The pager is checked last. A failure here means the six earlier views were all present.
      SViewPager vpRank = (SViewPager) rootView.findViewById(R.id.vp_rank);
      if (vpRank == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The arguments are passed in the
      // same order they were looked up.
      return new FragmentRankBinding((LinearLayout) rootView, container, tabContainer, tablayout,
          downloadRank, hotRank, newRank, vpRank);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
