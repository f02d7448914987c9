/*
 * Gives typed access to the list in the award-record pop-up. inflate builds the view tree and
 * hands its root to bind. bind needs one child, the RecyclerView, and throws if it is absent.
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

/**
 * Binding for layout_award_record_content_pop.xml: the list of the award-record pop-up.
 */
public final class LayoutAwardRecordContentPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutAwardRecordContentPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAwardRecordContentPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are ignored, so the caller
    // sizes the view when placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwardRecordContentPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflated root as the return value even when parent is given.
    // Passing true would make the inflater return parent, and bind would receive the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.layout_award_record_content_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAwardRecordContentPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new LayoutAwardRecordContentPopBinding((LinearLayout) rootView, recyclerView);
    }
    // Reached only through the break, with id still holding R.id.recyclerView. getResourceName
    // turns it into a readable name of the form package:id/recyclerView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
