/*
 * Wraps a CardView whose one required child is a text view. bind is the only way in: it finds that
 * text view by id and returns the binding. If the id is absent, it throws NullPointerException
 * naming it. Passing a root that is not a CardView fails the cast with ClassCastException.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jisheng.yxq.R;

public final class LayoutHonorValueExplainBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvHonorVipExplain;

    private LayoutHonorValueExplainBinding(@NonNull CardView rootView,
            @NonNull TextView tvHonorVipExplain) {
        this.rootView = rootView;
        this.tvHonorVipExplain = tvHonorVipExplain;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorValueExplainBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "tvHonorVipExplain";
            TextView tvHonorVipExplain = rootView.findViewById(R.id.tv_honor_vip_explain);
            if (tvHonorVipExplain == null) {
                break missingId;
            }

            return new LayoutHonorValueExplainBinding((CardView) rootView, tvHonorVipExplain);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
