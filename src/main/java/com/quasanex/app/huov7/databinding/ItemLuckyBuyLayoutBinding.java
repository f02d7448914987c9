/*
 * Binds the item layout for a game offer card, whose root is a CardView, to typed fields: an icon,
 * name, type, server, price, total recharge and a buy label. inflate builds the layout, adds it to
 * the parent if asked, and passes the root to bind. bind looks up nine child ids in a fixed order
 * and either returns a complete binding or throws on the first missing one. All fields are final
 * and set once, so a binding never changes after bind returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemLuckyBuyLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView buy;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView gameType;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView server;

    @NonNull
    public final TextView totalRecharge;

    /**
     * Receives every view that bind has confirmed present, in bind's lookup order. It is private,
     * so bind is the only way to get an instance with all fields non-null.
     */
    private ItemLuckyBuyLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ivGameIcon,
            @NonNull LinearLayout llGameAttribute, @NonNull LinearLayout llRightContainer,
            @NonNull TextView buy, @NonNull TextView gameName, @NonNull TextView gameType,
            @NonNull TextView price, @NonNull TextView server, @NonNull TextView totalRecharge) {
        this.rootView = rootView;
        this.ivGameIcon = ivGameIcon;
        this.buy = buy;
        this.gameName = gameName;
        this.gameType = gameType;
        this.price = price;
        this.server = server;
        this.totalRecharge = totalRecharge;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLuckyBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is held back from the inflater so the root is added at most once, by the
        // explicit addView below. A non-null parent still lets the inflater give the root layout
        // params.
        View root = inflater.inflate(R.layout.item_lucky_buy_layout, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of this card layout. A root that is not a CardView makes the cast in the
     * return throw ClassCastException, even when every child id is found.
     */
    @NonNull
    public static ItemLuckyBuyLayoutBinding bind(@NonNull View rootView) {
        // Each view's name is recorded before its lookup so the exception names the first missing one.
        String missingId;
        // Lookups stop at the first null. For example, if tv_price is missing, the icon, the two
        // containers, tvBuy, tvGameName and tvGameType are found, then the break leaves missingId
        // as "tvPrice". The exception message then ends in that name.
        missingId: {
            missingId = "ivGameIcon";
            ImageView ivGameIcon = rootView.findViewById(R.id.iv_game_icon);
            if (ivGameIcon == null) {
                break missingId;
            }

            missingId = "llGameAttribute";
            LinearLayout llGameAttribute = rootView.findViewById(R.id.ll_game_attribute);
            if (llGameAttribute == null) {
                break missingId;
            }

            missingId = "llRightContainer";
            LinearLayout llRightContainer = rootView.findViewById(R.id.ll_right_container);
            if (llRightContainer == null) {
                break missingId;
            }

            missingId = "tvBuy";
            TextView buy = rootView.findViewById(com.jisheng.yxq.R.id.tv_buy);
            if (buy == null) {
                break missingId;
            }

            missingId = "tvGameName";
            TextView gameName = rootView.findViewById(com.jisheng.yxq.R.id.tv_game_name);
            if (gameName == null) {
                break missingId;
            }

            missingId = "tvGameType";
            TextView gameType = rootView.findViewById(R.id.tv_game_type);
            if (gameType == null) {
                break missingId;
            }

            missingId = "tvPrice";
            TextView price = rootView.findViewById(com.jisheng.yxq.R.id.tv_price);
            if (price == null) {
                break missingId;
            }

            missingId = "tvServer";
            TextView server = rootView.findViewById(R.id.tv_server);
            if (server == null) {
                break missingId;
            }

            missingId = "tvTotalRecharge";
            TextView totalRecharge = rootView.findViewById(R.id.tv_total_recharge);
            if (totalRecharge == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above.
            return new ItemLuckyBuyLayoutBinding((CardView) rootView, ivGameIcon, llGameAttribute,
                    llRightContainer, buy, gameName, gameType, price, server, totalRecharge);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
