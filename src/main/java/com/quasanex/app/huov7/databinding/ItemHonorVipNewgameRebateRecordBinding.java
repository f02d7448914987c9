/*
 * Turns one inflated row layout into an object with typed fields for its text views, so callers
 * avoid repeated id lookups. The root is a LinearLayout. inflate builds the layout, adds it to the
 * parent if asked, and passes the root to bind. bind checks each required child id in a fixed
 * order. It either builds the binding or throws, naming the first child it could not find.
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

public final class ItemHonorVipNewgameRebateRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final LinearLayout llMiddleContainer;

    @NonNull
    public final TextView rechargeAmount;

    @NonNull
    public final TextView time;

    /**
     * Only bind calls this, and only after every lookup has returned a view. So each field set
     * here is non-null for the life of the binding.
     */
    private ItemHonorVipNewgameRebateRecordBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llMiddleContainer, @NonNull LinearLayout llRightContainer,
            @NonNull TextView content, @NonNull TextView date, @NonNull TextView gameName,
            @NonNull TextView rechargeAmount, @NonNull TextView time) {
        this.rootView = rootView;
        this.llMiddleContainer = llMiddleContainer;
        this.content = content;
        this.date = date;
        this.gameName = gameName;
        this.rechargeAmount = rechargeAmount;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHonorVipNewgameRebateRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attachToParent false. When parent is given, it still
        // supplies the root's layout params. Attaching happens separately below, so the root is
        // added to parent at most once.
        View root = inflater.inflate(R.layout.item_honor_vip_newgame_rebate_record, parent, false);
        // attachToParent true with a null parent reaches addView on null and fails before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this row layout. Any root that is not a LinearLayout fails the
     * cast in the return with ClassCastException.
     */
    @NonNull
    public static ItemHonorVipNewgameRebateRecordBinding bind(@NonNull View rootView) {
        // Each view's name is recorded before its lookup so the exception names the first missing one.
        String missingId;
        // Any failed lookup breaks out of this labelled block to the throw, while full success
        // returns from inside it, so the throw only runs on a miss. For example, if tv_date is
        // absent, the first two lookups succeed and the break fires with missingId holding
        // "tvDate".
        missingId: {
            missingId = "llMiddleContainer";
            LinearLayout llMiddleContainer = rootView.findViewById(R.id.ll_middle_container);
            if (llMiddleContainer == null) {
                break missingId;
            }

            missingId = "llRightContainer";
            LinearLayout llRightContainer = rootView.findViewById(R.id.ll_right_container);
            if (llRightContainer == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView content = rootView.findViewById(R.id.tv_content);
            if (content == null) {
                break missingId;
            }

            missingId = "tvDate";
            TextView date = rootView.findViewById(R.id.tv_date);
            if (date == null) {
                break missingId;
            }

            missingId = "tvGameName";
            TextView gameName = rootView.findViewById(com.jisheng.yxq.R.id.tv_game_name);
            if (gameName == null) {
                break missingId;
            }

            missingId = "tvRechargeAmount";
            TextView rechargeAmount = rootView.findViewById(R.id.tv_recharge_amount);
            if (rechargeAmount == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView time = rootView.findViewById(com.jisheng.yxq.R.id.tv_time);
            if (time == null) {
                break missingId;
            }

            return new ItemHonorVipNewgameRebateRecordBinding((LinearLayout) rootView,
                    llMiddleContainer, llRightContainer, content, date, gameName, rechargeAmount,
                    time);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
