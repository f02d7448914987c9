/*
 * Binds a detail-record row with a LinearLayout root. The row holds a "more" icon, a right-side
 * container and four texts: content, date, remark and time. inflate builds the row and delegates
 * to bind. bind looks up six children in a fixed order and throws naming the first one that is
 * missing. The constructor then stores the views under shorter field names for callers to fill or
 * toggle.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Fields are declared in alphabetical order, which differs from the order of the constructor
 * parameters; assignment is by name, not by position.
 */
public final class ItemHonorVipDetailRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView time;

  /**
   * The arguments follow the lookup order in bind: image, container, then the four text views.
   */
  private ItemHonorVipDetailRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout llRightContainer, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvRemark, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = tvContent;
    this.date = tvDate;
    this.more = ivMore;
    this.remark = tvRemark;
    this.rightContainer = llRightContainer;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHonorVipDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row is added to it afterwards when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_honor_vip_detail_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHonorVipDetailRecordBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups stop at the first miss. For example, if ll_right_container is missing, the later
    // text lookups never run and the report names llRightContainer.
    missingId: {
      missingId = "ivMore";
      ImageView ivMore = (ImageView) rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "llRightContainer";
      // The container is cast to LinearLayout; a view of another type under this ID causes a
      // ClassCastException, not the missing-view exception.
      LinearLayout llRightContainer = (LinearLayout) rootView.findViewById(R.id.ll_right_container);
      if (llRightContainer == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = (TextView) rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvRemark";
      TextView tvRemark = (TextView) rootView.findViewById(R.id.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top element to be a LinearLayout.
      return new ItemHonorVipDetailRecordBinding((LinearLayout) rootView, ivMore, llRightContainer,
          tvContent, tvDate, tvRemark, tvTime);
    }
    // missingId holds the last name set before the break, which is the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
