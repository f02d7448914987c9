/*
 * Binds the activity_newbie_welfare_layout view tree, whose root is a LinearLayout. inflate
 * creates the views and hands the root to bind, which looks up thirty-one required views in a
 * fixed order and throws on the first one absent, naming it. The found views go to the private
 * constructor, which keeps twenty-two of them in public final fields and drops the rest. Three
 * fields hold views found under IDs unlike their own names, so each field is best traced to its
 * lookup in bind.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.newbiewelfare.view.StickyScrollView;

public final class ActivityNewbieWelfareLayoutBinding implements ViewBinding {

    /**
     * The RecyclerView found under R.id.rlv_exclusive_game_coupon.
     */
    @NonNull
    public final RecyclerView exclusiveGameCouponList;

    /**
     * limitEggContainer and the other RelativeLayout fields are found under rl_ IDs, and all of
     * those IDs come from this app's R.
     */
    @NonNull
    public final RelativeLayout limitEggContainer;

    @NonNull
    public final RelativeLayout newCouponContainer;
    /**
     * Found under rl_recharge_card_container. The similarly named rl_recharge_card_title is a
     * different view that bind checks and then drops.
     */
    @NonNull
    public final RelativeLayout rechargeCardContainer;

    /**
     * saveMoneyCardContainer and saveMoneySecretContainer come from rl_save_money_card_container
     * and rl_save_money_secret_container. The ImageView iv_save_money is checked but not kept.
     */
    @NonNull
    public final RelativeLayout saveMoneyCardContainer;

    @NonNull
    public final RelativeLayout saveMoneySecretContainer;

    /**
     * Found under rlv_recharge_card. The TextView under tv_recharge_card is a separate view, kept
     * as exclusiveCouponTitle.
     */
    @NonNull
    public final RecyclerView rechargeCardList;

    /**
     * Holds the TextView found under R.id.tv_nolimit_amount, passed in as the nolimitAmount
     * parameter. No view with an ID matching this field's name is looked up.
     */
    @NonNull
    public final TextView exclusiveGameCouponTitle;

    /**
     * Holds the TextView found under R.id.tv_recharge_card, passed in as the rechargeCard
     * parameter.
     */
    @NonNull
    public final TextView exclusiveCouponTitle;

    /**
     * Holds the TextView found under R.id.tv_save_money_secret, passed in as the saveMoneySecret
     * parameter.
     */
    @NonNull
    public final TextView newbieRule;

    @NonNull
    public final TextView newbieGet;

    /**
     * Found under tv_newbie_recharge_card, which is separate from tv_recharge_card, the view that
     * feeds exclusiveCouponTitle.
     */
    @NonNull
    public final TextView newbieRechargeCard;

    /**
     * ruleOne, ruleTwo and ruleThree each take the view whose ID ends in the same word.
     */
    @NonNull
    public final TextView ruleOne;

    @NonNull
    public final TextView ruleThree;

    @NonNull
    public final TextView ruleTwo;

    /**
     * Declared as the app's StickyScrollView type rather than a framework scroll view, so callers
     * get that type without casting.
     */
    @NonNull
    public final StickyScrollView stickyScroll;

    /**
     * Found under tv_new_coupon. newCouponContainer is a separate view found under
     * rl_new_coupon_container.
     */
    @NonNull
    public final TextView newCoupon;

    /**
     * The last view that gets stored; only tv_titleName is looked up after it.
     */
    @NonNull
    public final TextView seeMore;

    /**
     * The only field resolved through com.jisheng.yxq.R. tv_titleName is the other lookup using
     * that class, and it is not stored.
     */
    @NonNull
    public final ImageView titleLeft;

    @NonNull
    public final RecyclerView newbieCouponList;

    /**
     * Found under rl_coupon_gift_container. The ImageView iv_coupon_gift, first in bind's
     * sequence, is not kept.
     */
    @NonNull
    public final RelativeLayout couponGiftContainer;

    /**
     * Declared last among the fields but looked up ninth in bind.
     */
    @NonNull
    public final RelativeLayout exclusiveCouponContainer;
    /**
     * The exact rootView passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Thirty-one views are required. couponGift, eggBackground, saveMoney, indicatorsContainer,
     * titleContainer, fiveCouponContainer, rechargeCardTitle,
     * topContainer and titleName are checked but not kept in fields.
     */
    private ActivityNewbieWelfareLayoutBinding(@NonNull LinearLayout rootLayout,
                                               @NonNull ImageView couponGift, @NonNull ImageView eggBackground,
                                               @NonNull ImageView saveMoney, @NonNull ImageView titleLeft,
                                               @NonNull LinearLayout indicatorsContainer, @NonNull LinearLayout titleContainer,
                                               @NonNull StickyScrollView stickyScroll, @NonNull RelativeLayout couponGiftContainer,
                                               @NonNull RelativeLayout exclusiveCouponContainer,
                                               @NonNull RelativeLayout fiveCouponContainer,
                                               @NonNull RelativeLayout limitEggContainer,
                                               @NonNull RelativeLayout newCouponContainer,
                                               @NonNull RelativeLayout rechargeCardContainer,
                                               @NonNull RelativeLayout rechargeCardTitle,
                                               @NonNull RelativeLayout saveMoneyCardContainer,
                                               @NonNull RelativeLayout saveMoneySecretContainer,
                                               @NonNull RelativeLayout topContainer, @NonNull RecyclerView exclusiveGameCouponList,
                                               @NonNull RecyclerView newbieCouponList,
                                               @NonNull RecyclerView rechargeCardList,
                                               @NonNull TextView newCoupon, @NonNull TextView newbieGet,
                                               @NonNull TextView newbieRechargeCard, @NonNull TextView ruleOne,
                                               @NonNull TextView ruleThree, @NonNull TextView ruleTwo,
                                               @NonNull TextView nolimitAmount, @NonNull TextView rechargeCard,
                                               @NonNull TextView saveMoneySecret, @NonNull TextView seeMore,
                                               @NonNull TextView titleName) {
        // Twenty-three of the thirty-two parameters, counting rootLayout, are stored, and the
        // assignments run in field order rather than parameter order. Many parameters share a
        // type, so a reordering in the call from bind that keeps the count would still compile yet
        // assign the wrong views.
        this.rootLayout = rootLayout;
        this.exclusiveGameCouponList = exclusiveGameCouponList;
        this.limitEggContainer = limitEggContainer;
        this.newCouponContainer = newCouponContainer;
        this.rechargeCardContainer = rechargeCardContainer;
        this.saveMoneyCardContainer = saveMoneyCardContainer;
        this.saveMoneySecretContainer = saveMoneySecretContainer;
        this.rechargeCardList = rechargeCardList;
        this.exclusiveGameCouponTitle = nolimitAmount;
        this.exclusiveCouponTitle = rechargeCard;
        this.newbieRule = saveMoneySecret;
        this.newbieGet = newbieGet;
        this.newbieRechargeCard = newbieRechargeCard;
        this.ruleOne = ruleOne;
        this.ruleThree = ruleThree;
        this.ruleTwo = ruleTwo;
        this.stickyScroll = stickyScroll;
        this.newCoupon = newCoupon;
        this.seeMore = seeMore;
        this.titleLeft = titleLeft;
        this.newbieCouponList = newbieCouponList;
        this.couponGiftContainer = couponGiftContainer;
        this.exclusiveCouponContainer = exclusiveCouponContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The LinearLayout return type lets callers use LinearLayout methods on the root without a
        // cast.
        return rootLayout;
    }

    @NonNull
    public static ActivityNewbieWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewbieWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; parent only supplies layout params. The manual
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_newbie_welfare_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewbieWelfareLayoutBinding bind(@NonNull View rootView) {
        // Reassigned to the next view's name before every lookup, so after a break it names the
        // first view found null.
        String id;
        // A labelled block stands in for thirty-one nested else branches: each failed check breaks
        // here, and control drops to the throw.
        missingId:
        {
            id = "ivCouponGift";
            // Lookups run in alphabetical order of ID name, from iv_coupon_gift through
            // tv_titleName, and when several views are missing only the first in that order is
            // reported. The first three ImageViews are checked but not kept, so a layout missing
            // any of them fails binding even though no field refers to them.
            ImageView couponGift = rootView.findViewById(R.id.iv_coupon_gift);
            if (couponGift != null) {
                id = "ivEggBg";
                ImageView eggBackground = rootView.findViewById(R.id.iv_egg_bg);
                if (eggBackground != null) {
                    id = "ivSaveMoney";
                    ImageView saveMoney = rootView.findViewById(R.id.iv_save_money);
                    if (saveMoney != null) {
                        id = "ivTitleLeft";
                        // iv_titleLeft is one of two IDs here read from com.jisheng.yxq.R;
                        // tv_titleName at the end is the other.
                        ImageView titleLeft = rootView.findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
                        if (titleLeft != null) {
                            id = "llIndicatorsContainer";
                            // ll_indicators_container and ll_title_container are required
                            // LinearLayouts that the binding does not keep.
                            LinearLayout indicatorsContainer = rootView.findViewById(R.id.ll_indicators_container);
                            if (indicatorsContainer != null) {
                                id = "llTitleContainer";
                                LinearLayout titleContainer = rootView.findViewById(R.id.ll_title_container);
                                if (titleContainer != null) {
                                    id = "nestedSv";
                                    // A view of another type under nested_sv throws
                                    // ClassCastException on this assignment instead of reaching
                                    // the missing-view path.
                                    StickyScrollView stickyScroll = rootView.findViewById(R.id.nested_sv);
                                    if (stickyScroll != null) {
                                        id = "rlCouponGiftContainer";
                                        RelativeLayout couponGiftContainer = rootView.findViewById(R.id.rl_coupon_gift_container);
                                        if (couponGiftContainer != null) {
                                            id = "rlExlusiveCouponContainer";
                                            // The ID is spelled rl_exlusive_coupon_container and
                                            // the reported name rlExlusiveCouponContainer, while
                                            // the field is exclusiveCouponContainer, so a search
                                            // for the field name will not find the ID.
                                            RelativeLayout exclusiveCouponContainer = rootView.findViewById(R.id.rl_exlusive_coupon_container);
                                            if (exclusiveCouponContainer != null) {
                                                id = "rlFiveCouponContainer";
                                                RelativeLayout fiveCouponContainer = rootView.findViewById(R.id.rl_five_coupon_container);
                                                if (fiveCouponContainer != null) {
                                                    id = "rlLimitEggContainer";
                                                    RelativeLayout limitEggContainer = rootView.findViewById(R.id.rl_limit_egg_container);
                                                    if (limitEggContainer != null) {
                                                        id = "rlNewCouponContainer";
                                                        RelativeLayout newCouponContainer = rootView.findViewById(R.id.rl_new_coupon_container);
                                                        if (newCouponContainer != null) {
                                                            id = "rlRechargeCardContainer";
                                                            RelativeLayout rechargeCardContainer = rootView.findViewById(R.id.rl_recharge_card_container);
                                                            if (rechargeCardContainer != null) {
                                                                id = "rlRechargeCardTitle";
                                                                RelativeLayout rechargeCardTitle = rootView.findViewById(R.id.rl_recharge_card_title);
                                                                if (rechargeCardTitle != null) {
                                                                    id = "rlSaveMoneyCardContainer";
                                                                    RelativeLayout saveMoneyCardContainer = rootView.findViewById(R.id.rl_save_money_card_container);
                                                                    if (saveMoneyCardContainer != null) {
                                                                        id = "rlSaveMoneySecretContainer";
                                                                        RelativeLayout saveMoneySecretContainer = rootView.findViewById(R.id.rl_save_money_secret_container);
                                                                        if (saveMoneySecretContainer != null) {
                                                                            id = "rlTopContainer";
                                                                            RelativeLayout topContainer = rootView.findViewById(R.id.rl_top_container);
                                                                            if (topContainer != null) {
                                                                                id = "rlvExclusiveGameCoupon";
                                                                                RecyclerView exclusiveGameCouponList = rootView.findViewById(R.id.rlv_exclusive_game_coupon);
                                                                                if (exclusiveGameCouponList != null) {
                                                                                    id = "rlvNewbieCoupons";
                                                                                    RecyclerView newbieCouponList = rootView.findViewById(R.id.rlv_newbie_coupons);
                                                                                    if (newbieCouponList != null) {
                                                                                        id = "rlvRechargeCard";
                                                                                        RecyclerView rechargeCardList = rootView.findViewById(R.id.rlv_recharge_card);
                                                                                        if (rechargeCardList != null) {
                                                                                            id = "tvNewCoupon";
                                                                                            // Eleven TextViews close the sequence. All but
                                                                                            // tv_titleName are stored, and three of them go into
                                                                                            // fields named differently from their IDs.
                                                                                            TextView newCoupon = rootView.findViewById(R.id.tv_new_coupon);
                                                                                            if (newCoupon != null) {
                                                                                                id = "tvNewbieGet";
                                                                                                TextView newbieGet = rootView.findViewById(R.id.tv_newbie_get);
                                                                                                if (newbieGet != null) {
                                                                                                    id = "tvNewbieRechargeCard";
                                                                                                    TextView newbieRechargeCard = rootView.findViewById(R.id.tv_newbie_recharge_card);
                                                                                                    if (newbieRechargeCard != null) {
                                                                                                        id = "tvNewbieRuleOne";
                                                                                                        // The three rule views are fetched in the order one,
                                                                                                        // three, two, which is the alphabetical order of
                                                                                                        // their IDs.
                                                                                                        TextView ruleOne = rootView.findViewById(R.id.tv_newbie_rule_one);
                                                                                                        if (ruleOne != null) {
                                                                                                            id = "tvNewbieRuleThree";
                                                                                                            TextView ruleThree = rootView.findViewById(R.id.tv_newbie_rule_three);
                                                                                                            if (ruleThree != null) {
                                                                                                                id = "tvNewbieRuleTwo";
                                                                                                                TextView ruleTwo = rootView.findViewById(R.id.tv_newbie_rule_two);
                                                                                                                if (ruleTwo != null) {
                                                                                                                    id = "tvNolimitAmount";
                                                                                                                    TextView nolimitAmount = rootView.findViewById(R.id.tv_nolimit_amount);
                                                                                                                    if (nolimitAmount != null) {
                                                                                                                        id = "tvRechargeCard";
                                                                                                                        TextView rechargeCard = rootView.findViewById(R.id.tv_recharge_card);
                                                                                                                        if (rechargeCard != null) {
                                                                                                                            id = "tvSaveMoneySecret";
                                                                                                                            TextView saveMoneySecret = rootView.findViewById(R.id.tv_save_money_secret);
                                                                                                                            if (saveMoneySecret != null) {
                                                                                                                                id = "tvSeeMore";
                                                                                                                                TextView seeMore = rootView.findViewById(R.id.tv_see_more);
                                                                                                                                if (seeMore != null) {
                                                                                                                                    id = "tvTitleName";
                                                                                                                                    // The only TextView lookup through
                                                                                                                                    // com.jisheng.yxq.R, and the one TextView that the
                                                                                                                                    // constructor discards.
                                                                                                                                    TextView titleName = rootView.findViewById(com.jisheng.yxq.R.id.tv_titleName);
                                                                                                                                    if (titleName != null) {
                                                                                                                                        // This line is reached only after all thirty-one
                                                                                                                                        // views are non-null. The argument order must match
                                                                                                                                        // the constructor's parameters one for one, and the
                                                                                                                                        // LinearLayout cast throws ClassCastException for
                                                                                                                                        // any other root type.
                                                                                                                                        return new ActivityNewbieWelfareLayoutBinding((LinearLayout) rootView,
                                                                                                                                                couponGift, eggBackground, saveMoney, titleLeft, indicatorsContainer,
                                                                                                                                                titleContainer, stickyScroll, couponGiftContainer, exclusiveCouponContainer,
                                                                                                                                                fiveCouponContainer, limitEggContainer, newCouponContainer, rechargeCardContainer,
                                                                                                                                                rechargeCardTitle, saveMoneyCardContainer, saveMoneySecretContainer, topContainer,
                                                                                                                                                exclusiveGameCouponList, newbieCouponList, rechargeCardList, newCoupon,
                                                                                                                                                newbieGet, newbieRechargeCard, ruleOne, ruleThree, ruleTwo, nolimitAmount,
                                                                                                                                                rechargeCard, saveMoneySecret, seeMore, titleName);
                                                                                                                                    }
                                                                                                                                    // Every break from here outward is the failure
                                                                                                                                    // branch of one lookup, innermost first, and each
                                                                                                                                    // simply leaves the block with id already set.
                                                                                                                                    break missingId;
                                                                                                                                }
                                                                                                                                break missingId;
                                                                                                                            }
                                                                                                                            break missingId;
                                                                                                                        }
                                                                                                                        break missingId;
                                                                                                                    }
                                                                                                                    break missingId;
                                                                                                                }
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            break missingId;
                                                                                                        }
                                                                                                        break missingId;
                                                                                                    }
                                                                                                    break missingId;
                                                                                                }
                                                                                                break missingId;
                                                                                            }
                                                                                            break missingId;
                                                                                        }
                                                                                        break missingId;
                                                                                    }
                                                                                    break missingId;
                                                                                }
                                                                                break missingId;
                                                                            }
                                                                            break missingId;
                                                                        }
                                                                        break missingId;
                                                                    }
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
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
        // A layout missing tv_see_more but holding every earlier view produces a message ending in
        // tvSeeMore. The exception type is NullPointerException even though nothing was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
