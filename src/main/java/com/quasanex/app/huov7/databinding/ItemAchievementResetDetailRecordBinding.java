/*
 * Inflates or binds a list row with a LinearLayout root and three text views: date, task name and
 * time. inflate builds the view tree and then hands it to bind. bind looks up each child by ID and
 * throws as soon as one is absent, so a returned binding always holds all three views.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemAchievementResetDetailRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView time;

  /**
   * The parameters arrive in the same order that bind looks the views up.
   */
  private ItemAchievementResetDetailRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull TextView taskName, @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.taskName = taskName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementResetDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that fit it, but with
    // attachToRoot false. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_achievement_reset_detail_record, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementResetDetailRecordBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Each name is recorded before its lookup so that a break reports exactly which view is
      // missing.
      missingId = "tvDate";
      TextView tvDate = (TextView) rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvTaskName";
      TextView tvTaskName = (TextView) rootView.findViewById(R.id.tv_task_name);
      if (tvTaskName == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemAchievementResetDetailRecordBinding((LinearLayout) rootView, tvDate, tvTaskName,
          tvTime);
    }
    // Reached only when a lookup returned null; the message names the ID of the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
