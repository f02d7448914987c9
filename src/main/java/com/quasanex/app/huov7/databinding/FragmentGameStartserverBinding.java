/*
 * Wraps the start-server fragment layout in a typed view holder. inflate builds the view tree from
 * the layout resource, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up a RecyclerView and a SwipeRefreshLayout by ID and keeps them, with the root, in final
 * fields for the fragment to use.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class FragmentGameStartserverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swrefresh;

  private FragmentGameStartserverBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swrefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swrefresh = swrefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameStartserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root instead of the parent, so
    // bind searches the right tree even when the view is attached on the next line.
    View root = inflater.inflate(R.layout.fragment_game_startserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameStartserverBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; missingName names the first one not found.
    String missingName;
    // Any lookup that comes back null breaks out of this block to the throw, so the constructor
    // only runs when both views exist.
    missingId: {
      missingName = "recyclerView";
      RecyclerView recyclerView =
          (RecyclerView) rootView.findViewById(com.jisheng.yxq.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "swrefresh";
      SwipeRefreshLayout swrefresh =
          (SwipeRefreshLayout) rootView.findViewById(com.jisheng.yxq.R.id.swrefresh);
      if (swrefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type fails this cast with a
      // ClassCastException, not the missing-view error.
      return new FragmentGameStartserverBinding((LinearLayout) rootView, recyclerView, swrefresh);
    }
    // If recyclerView is found but swrefresh is not, missingName still holds "swrefresh" from the
    // last assignment, so the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
