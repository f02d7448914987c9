/*
 * Wraps a CardView with one required text view, reached only through bind. bind looks up that text
 * view by id and returns a binding holding the card and the text. If the id is absent, it throws
 * NullPointerException naming it. A root that is not a CardView fails the cast with
 * ClassCastException. Fields are final and set once in the private constructor.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jisheng.yxq.R;

public final class LayoutHonorValueUpgradeAndDowngradeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvHonorVipUpgradeAndDowngrade;

    private LayoutHonorValueUpgradeAndDowngradeBinding(@NonNull CardView rootView,
            @NonNull TextView tvHonorVipUpgradeAndDowngrade) {
        this.rootView = rootView;
        this.tvHonorVipUpgradeAndDowngrade = tvHonorVipUpgradeAndDowngrade;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorValueUpgradeAndDowngradeBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "tvHonorVipUpgradeAndDowngrade";
            TextView tvHonorVipUpgradeAndDowngrade = rootView.findViewById(R.id.tv_honor_vip_upgrade_and_downgrade);
            if (tvHonorVipUpgradeAndDowngrade == null) {
                break missingId;
            }

            return new LayoutHonorValueUpgradeAndDowngradeBinding((CardView) rootView,
                    tvHonorVipUpgradeAndDowngrade);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
