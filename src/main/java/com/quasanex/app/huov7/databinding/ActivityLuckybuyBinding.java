/*
 * Binds the activity_luckybuy layout, whose root is a RelativeLayout. inflate creates the tree and
 * passes it to bind, which resolves twenty required views one after another and throws an
 * exception that names the first absent one. Sixteen of these views are kept as public final
 * fields. titleContainer, topContainer, tip and titleName are verified but then discarded. The
 * binding holds no state beyond these references and the root.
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
import com.quasanex.app.huov7.view.VerticalSwipeRefreshLayout;

public final class ActivityLuckybuyBinding implements ViewBinding {

    /**
     * Resolved from com.jisheng.yxq.R.id.tv_buy_record. Like every public field here, it is
     * assigned once in the constructor and is non-null because bind checks it first.
     */
    @NonNull
    public final TextView buyRecord;

    @NonNull
    public final TextView cancel;

    /**
     * close, goodsFilter, search and titleLeft are the four ImageViews that bind looks up first,
     * in that order.
     */
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView goodsFilter;
    @NonNull
    public final ImageView search;

    @NonNull
    public final ImageView titleLeft;

    /**
     * The RelativeLayout found under rl_container, a descendant of rootView and a separate view
     * from the one under rl_top_container.
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * The RecyclerView under com.jisheng.yxq.R.id.recyclerView. It is a different view from
     * priceAreaList, which comes from this app's R.id.priceAreaRecyclerView.
     */
    @NonNull
    public final RecyclerView contentList;

    /**
     * Resolved from this app's R.id.tv_count_down.
     */
    @NonNull
    public final TextView countDown;

    @NonNull
    public final LinearLayout gameNameContainer;

    /**
     * Resolved from com.jisheng.yxq.R, while its sibling field gameNameContainer comes from this
     * app's R.
     */
    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView gotoTop;
    @NonNull
    public final TextView pay;

    /**
     * Holds the view with ID tv_rule_des.
     */
    @NonNull
    public final TextView ruleDescription;

    @NonNull
    public final RecyclerView priceAreaList;

    /**
     * Typed as the app's VerticalSwipeRefreshLayout, so the view declared under swiperefresh must
     * be that class or a subclass. Otherwise the implicit cast on the findViewById result throws
     * ClassCastException.
     */
    @NonNull
    public final VerticalSwipeRefreshLayout swipeRefresh;
    /**
     * The same object that bind received as rootView, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Parameters follow the lookup order in bind, not the field order. Many parameters share a
     * type, so a reordering here or in the call in bind that keeps the count would still compile
     * yet assign the wrong views.
     */
    private ActivityLuckybuyBinding(@NonNull RelativeLayout rootLayout,
                                    @NonNull ImageView close, @NonNull ImageView goodsFilter,
                                    @NonNull ImageView search, @NonNull ImageView titleLeft, @NonNull LinearLayout gameNameContainer,
                                    @NonNull LinearLayout titleContainer, @NonNull RecyclerView priceAreaList,
                                    @NonNull RecyclerView contentList, @NonNull RelativeLayout container,
                                    @NonNull RelativeLayout topContainer, @NonNull VerticalSwipeRefreshLayout swipeRefresh,
                                    @NonNull TextView buyRecord, @NonNull TextView cancel, @NonNull TextView countDown,
                                    @NonNull TextView gameName, @NonNull TextView gotoTop, @NonNull TextView pay,
                                    @NonNull TextView ruleDescription, @NonNull TextView tip, @NonNull TextView titleName) {
        this.rootLayout = rootLayout;
        this.buyRecord = buyRecord;
        this.cancel = cancel;
        this.close = close;
        this.goodsFilter = goodsFilter;
        this.search = search;
        this.titleLeft = titleLeft;
        this.gameNameContainer = gameNameContainer;
        this.container = container;
        this.contentList = contentList;
        this.countDown = countDown;
        this.gameName = gameName;
        this.gotoTop = gotoTop;
        this.pay = pay;
        this.ruleDescription = ruleDescription;
        this.priceAreaList = priceAreaList;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The covariant RelativeLayout return type lets callers use RelativeLayout methods on the
        // root without a cast.
        return rootLayout;
    }

    @NonNull
    public static ActivityLuckybuyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params
        // until the view is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLuckybuyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params; attaching is
        // done separately below. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_luckybuy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLuckybuyBinding bind(@NonNull View rootView) {
        // Holds the name of the view currently being looked up. It is reassigned before every
        // lookup, so when the labelled block is left early it names the view that came back null.
        String id;
        // Every failed check breaks out of this block straight to the throw below. Only the
        // innermost success path returns.
        missingId:
        {
            id = "ivClose";
            // The order of these twenty lookups decides which name is reported when several views
            // are missing, because only the first absent one in this sequence is named.
            ImageView close = rootView.findViewById(R.id.iv_close);
            if (close != null) {
                id = "ivGoodsFilter";
                // Several IDs here come from com.jisheng.yxq.R and the others from
                // com.quasanex.app.huov7.R. Each lookup must keep using the class that defines that
                // ID.
                ImageView goodsFilter = rootView.findViewById(com.jisheng.yxq.R.id.iv_goods_filter);
                if (goodsFilter != null) {
                    id = "ivSearch";
                    ImageView search = rootView.findViewById(com.jisheng.yxq.R.id.iv_search);
                    if (search != null) {
                        id = "ivTitleLeft";
                        ImageView titleLeft = rootView.findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
                        if (titleLeft != null) {
                            id = "llGameNameContainer";
                            LinearLayout gameNameContainer = rootView.findViewById(R.id.ll_game_name_container);
                            if (gameNameContainer != null) {
                                id = "llTitleContainer";
                                // This view is checked for presence only; the constructor drops
                                // it.
                                LinearLayout titleContainer = rootView.findViewById(R.id.ll_title_container);
                                if (titleContainer != null) {
                                    id = "priceAreaRecyclerView";
                                    RecyclerView priceAreaList = rootView.findViewById(R.id.priceAreaRecyclerView);
                                    if (priceAreaList != null) {
                                        id = "recyclerView";
                                        RecyclerView contentList = rootView.findViewById(com.jisheng.yxq.R.id.recyclerView);
                                        if (contentList != null) {
                                            id = "rlContainer";
                                            RelativeLayout container = rootView.findViewById(com.jisheng.yxq.R.id.rl_container);
                                            if (container != null) {
                                                id = "rlTopContainer";
                                                // rl_top_container is required even though the
                                                // binding keeps no reference to it, so a layout
                                                // variant without it cannot be bound.
                                                RelativeLayout topContainer = rootView.findViewById(R.id.rl_top_container);
                                                if (topContainer != null) {
                                                    id = "swiperefresh";
                                                    VerticalSwipeRefreshLayout swipeRefresh = rootView.findViewById(com.jisheng.yxq.R.id.swiperefresh);
                                                    if (swipeRefresh != null) {
                                                        id = "tvBuyRecord";
                                                        TextView buyRecord = rootView.findViewById(com.jisheng.yxq.R.id.tv_buy_record);
                                                        if (buyRecord != null) {
                                                            id = "tvCancel";
                                                            TextView cancel = rootView.findViewById(com.jisheng.yxq.R.id.tv_cancel);
                                                            if (cancel != null) {
                                                                id = "tvCountDown";
                                                                TextView countDown = rootView.findViewById(R.id.tv_count_down);
                                                                if (countDown != null) {
                                                                    id = "tvGameName";
                                                                    TextView gameName = rootView.findViewById(com.jisheng.yxq.R.id.tv_game_name);
                                                                    if (gameName != null) {
                                                                        id = "tvGotoTop";
                                                                        TextView gotoTop = rootView.findViewById(R.id.tv_goto_top);
                                                                        if (gotoTop != null) {
                                                                            id = "tvPay";
                                                                            TextView pay = rootView.findViewById(R.id.tv_pay);
                                                                            if (pay != null) {
                                                                                id = "tvRuleDes";
                                                                                TextView ruleDescription = rootView.findViewById(R.id.tv_rule_des);
                                                                                if (ruleDescription != null) {
                                                                                    id = "tvTip";
                                                                                    // tv_tip and tv_titleName are the last two required
                                                                                    // views, and both are discarded after the check.
                                                                                    TextView tip = rootView.findViewById(com.jisheng.yxq.R.id.tv_tip);
                                                                                    if (tip != null) {
                                                                                        id = "tvTitleName";
                                                                                        TextView titleName = rootView.findViewById(com.jisheng.yxq.R.id.tv_titleName);
                                                                                        if (titleName != null) {
                                                                                            // This line is reached only when all twenty lookups
                                                                                            // succeed. The cast requires the layout root to be a
                                                                                            // RelativeLayout.
                                                                                            return new ActivityLuckybuyBinding((RelativeLayout) rootView,
                                                                                                    close, goodsFilter, search, titleLeft, gameNameContainer,
                                                                                                    titleContainer, priceAreaList, contentList, container, topContainer,
                                                                                                    swipeRefresh, buyRecord, cancel, countDown, gameName, gotoTop, pay,
                                                                                                    ruleDescription, tip, titleName);
                                                                                        }
                                                                                        // Each break below is the else branch of one null
                                                                                        // check, innermost first, and carries no logic of
                                                                                        // its own.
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
        // Signals a layout that lacks a required ID. For example, with tv_cancel missing but all
        // earlier views present, the message ends in tvCancel.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
