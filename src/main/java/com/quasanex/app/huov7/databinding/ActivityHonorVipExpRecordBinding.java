/*
 * Binds the activity_honor_vip_exp_record layout. inflate builds the view tree and hands its root
 * to bind, which looks up five required views by ID and throws on the first one that is absent.
 * Only the back image, the record list and the swipe-refresh container are kept as fields, and
 * getRoot returns the same LinearLayout that bind received.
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

public final class ActivityHonorVipExpRecordBinding implements ViewBinding {

    /**
     * Found under R.id.rlv_honor_vip_detail_record. bind throws before the constructor runs if
     * this view is absent, so the field is never null.
     */
    @NonNull
    public final RecyclerView detailRecordList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ImageView titleLeft;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * topContainer and title are accepted only because bind checks them, and neither is stored, so
     * a caller that needs them must look them up again from getRoot().
     */
    private ActivityHonorVipExpRecordBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull ImageView titleLeft, @NonNull LinearLayout topContainer,
                                             @NonNull RecyclerView detailRecordList, @NonNull SwipeRefreshLayout swipeRefresh,
                                             @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.titleLeft = titleLeft;
        this.detailRecordList = detailRecordList;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityHonorVipExpRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHonorVipExpRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToParent false so the inflater can build layout params from
        // it. Attaching is done by hand afterwards, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_honor_vip_exp_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHonorVipExpRecordBinding bind(@NonNull View rootView) {
        String id;
        // Each step writes the expected view name into id before its lookup, so a break leaves id
        // naming the first missing view. For example, with iv_titleLeft present and
        // ll_top_container absent, the message ends in llTopContainer.
        missingId:
        {
            id = "ivTitleLeft";
            // iv_titleLeft and swrefresh resolve through com.jisheng.yxq.R, and the other three
            // IDs resolve through this app's R.
            ImageView titleLeft = rootView.findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
            if (titleLeft != null) {
                id = "llTopContainer";
                LinearLayout topContainer = rootView.findViewById(R.id.ll_top_container);
                if (topContainer != null) {
                    id = "rlvHonorVipDetailRecord";
                    RecyclerView detailRecordList = rootView.findViewById(R.id.rlv_honor_vip_detail_record);
                    if (detailRecordList != null) {
                        id = "swrefresh";
                        SwipeRefreshLayout swipeRefresh = rootView.findViewById(com.jisheng.yxq.R.id.swrefresh);
                        if (swipeRefresh != null) {
                            id = "tvTitle";
                            TextView title = rootView.findViewById(R.id.tv_title);
                            if (title != null) {
                                // The cast requires the layout root to be a LinearLayout; any
                                // other root type throws ClassCastException here.
                                return new ActivityHonorVipExpRecordBinding((LinearLayout) rootView, titleLeft,
                                        topContainer, detailRecordList, swipeRefresh, title);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
