/*
 * Binds a dialog layout for a detail-record list: a close icon, a rounded container, a
 * swipe-refresh layout and a RecyclerView, under a LinearLayout root. inflate builds the layout,
 * optionally attaches it, and hands the root to bind. bind verifies seven child ids in a fixed
 * order. It returns a binding only when all are present and otherwise throws, naming the first
 * gap. Because fields are final, the views held stay the ones found when bind ran.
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

public final class LayoutHonorVipDetailRecordDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundAngleRelativeLayout container;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rlvHonorVipDetailRecord;

    @NonNull
    public final View spaceTop;

    @NonNull
    public final SwipeRefreshLayout swrefresh;

    /**
     * Private and called only from bind once every lookup succeeded. Argument order follows bind's
     * lookup order rather than the order the fields are declared.
     */
    private LayoutHonorVipDetailRecordDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull LinearLayout llTopContainer,
            @NonNull RoundAngleRelativeLayout container,
            @NonNull RecyclerView rlvHonorVipDetailRecord, @NonNull View spaceTop,
            @NonNull SwipeRefreshLayout swrefresh, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivClose = ivClose;
        this.rlvHonorVipDetailRecord = rlvHonorVipDetailRecord;
        this.spaceTop = spaceTop;
        this.swrefresh = swrefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorVipDetailRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params. Sizing falls
        // to the dialog or view that later hosts it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHonorVipDetailRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching. The addView below is the only attach step,
        // so the root cannot be added twice.
        View root = inflater.inflate(R.layout.layout_honor_vip_detail_record_dialog, parent, false);
        // attachToParent true with a null parent fails at addView before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout. Otherwise the cast in the return throws ClassCastException
     * after every child check passes.
     */
    @NonNull
    public static LayoutHonorVipDetailRecordDialogBinding bind(@NonNull View rootView) {
        // Each view's name is recorded before its lookup so the exception names the first missing one.
        String missingId;
        // Lookups break to the throw at the first null, and success returns from inside the block,
        // so the throw only happens on a miss. For example, if rlv_honor_vip_detail_record is
        // missing, ivClose, llTopContainer and rlContainer are found, then the break leaves
        // missingId as "rlvHonorVipDetailRecord".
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
            // The message name here is "rlContainer", while the stored field is container. A
            // failure report shows the former.
            RoundAngleRelativeLayout container = rootView.findViewById(com.jisheng.yxq.R.id.rl_container);
            if (container == null) {
                break missingId;
            }

            missingId = "rlvHonorVipDetailRecord";
            RecyclerView rlvHonorVipDetailRecord = rootView.findViewById(R.id.rlv_honor_vip_detail_record);
            if (rlvHonorVipDetailRecord == null) {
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

            return new LayoutHonorVipDetailRecordDialogBinding((LinearLayout) rootView, ivClose,
                    llTopContainer, container, rlvHonorVipDetailRecord, spaceTop, swrefresh,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
