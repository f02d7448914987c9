/*
 * Binds a dialog layout for a reset-record list: a close icon, a rounded container, and a
 * swipe-refresh layout next to a RecyclerView, under a LinearLayout root. Callers reach bind
 * either through an inflate overload or with a view they already hold. bind checks seven child ids
 * in order and returns a binding only when all are present. Otherwise it throws
 * NullPointerException naming the first id it missed. The fields are final, so the views a caller
 * holds stay the ones found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout;

public final class LayoutAchievementResetRecordDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundAngleRelativeLayout container;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rlvAchievementResetDetailRecord;

    @NonNull
    public final View spaceTop;

    @NonNull
    public final SwipeRefreshLayout swrefresh;

    /**
     * Called only from bind with views that passed the null checks. Parameters arrive in bind's
     * lookup order, not the field declaration order.
     */
    private LayoutAchievementResetRecordDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull LinearLayout llTopContainer,
            @NonNull RoundAngleRelativeLayout container,
            @NonNull RecyclerView rlvAchievementResetDetailRecord, @NonNull View spaceTop,
            @NonNull SwipeRefreshLayout swrefresh, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivClose = ivClose;
        this.rlvAchievementResetDetailRecord = rlvAchievementResetDetailRecord;
        this.spaceTop = spaceTop;
        this.swrefresh = swrefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAchievementResetRecordDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent.
        // Whoever shows it, such as a dialog, decides its size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAchievementResetRecordDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag passed here is always false. Attaching is done below by hand, so the root joins
        // parent at most once.
        View root = inflater.inflate(R.layout.layout_achievement_reset_record_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails before bind is
        // reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because the return casts it. Other root types throw
     * ClassCastException after all lookups pass.
     */
    @NonNull
    public static LayoutAchievementResetRecordDialogBinding bind(@NonNull View rootView) {
        // Each view's name is recorded before its lookup so the exception names the first missing one.
        String missingId;
        // A failed lookup breaks to the throw after this block, and the success path returns
        // inside it, so the exception is raised only on a miss. For example, if space_top is
        // absent, the four earlier lookups pass and missingId is "spaceTop" at the break.
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "llTopContainer";
            LinearLayout llTopContainer = rootView.findViewById(R.id.ll_top_container);
            if (llTopContainer == null) {
                break missingId;
            }

            missingId = "rlContainer";
            // The name in the message is "rlContainer", not the field name container. Search for
            // that string when tracing a failure.
            RoundAngleRelativeLayout container = rootView.findViewById(com.jisheng.yxq.R.id.rl_container);
            if (container == null) {
                break missingId;
            }

            missingId = "rlvAchievementResetDetailRecord";
            RecyclerView rlvAchievementResetDetailRecord = rootView.findViewById(R.id.rlv_achievement_reset_detail_record);
            if (rlvAchievementResetDetailRecord == null) {
                break missingId;
            }

            missingId = "spaceTop";
            View spaceTop = rootView.findViewById(R.id.space_top);
            if (spaceTop == null) {
                break missingId;
            }

            missingId = "swrefresh";
            SwipeRefreshLayout swrefresh = rootView.findViewById(com.jisheng.yxq.R.id.swrefresh);
            if (swrefresh == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutAchievementResetRecordDialogBinding((LinearLayout) rootView, ivClose,
                    llTopContainer, container, rlvAchievementResetDetailRecord, spaceTop, swrefresh,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
