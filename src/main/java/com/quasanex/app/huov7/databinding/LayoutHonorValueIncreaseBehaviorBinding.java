/*
 * Wraps a CardView around one required text view. bind, the only factory, looks the text view up
 * by id and returns a binding holding both. If the id is absent, it throws NullPointerException
 * naming it. A root that is not a CardView fails the cast with ClassCastException. Both fields are
 * final, so the binding keeps the views found when bind ran.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jisheng.yxq.R;

public final class LayoutHonorValueIncreaseBehaviorBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvHonorVipIncreaseBehavior;

    private LayoutHonorValueIncreaseBehaviorBinding(@NonNull CardView rootView,
            @NonNull TextView tvHonorVipIncreaseBehavior) {
        this.rootView = rootView;
        this.tvHonorVipIncreaseBehavior = tvHonorVipIncreaseBehavior;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorValueIncreaseBehaviorBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "tvHonorVipIncreaseBehavior";
            TextView tvHonorVipIncreaseBehavior = rootView.findViewById(R.id.tv_honor_vip_increase_behavior);
            if (tvHonorVipIncreaseBehavior == null) {
                break missingId;
            }

            return new LayoutHonorValueIncreaseBehaviorBinding((CardView) rootView,
                    tvHonorVipIncreaseBehavior);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
