/*
 * Connects GameWelfareFragment to its layout. The constructor looks up 18 views and stores them in
 * the fragment's fields, then attaches a debouncing click listener to 8 views, each forwarding the
 * clicked view to the fragment's onClick. unbind undoes both in the same order: it clears the
 * fragment's fields first, then detaches and drops each listener view, and it may run only once.
 * Any lookup that fails stops the constructor with an exception, so the layout must contain every
 * id used here.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.CustomViewPagerNew;

/** ButterKnife's binder for GameWelfareFragment: vp_gift, cv_conpon, rlv_coupons, tv_conpon_explain, tv_tab_common_gift, tv_tab_timelimit_gift, cv_rebate_container, cv_activities_container, ll_my_gift_list, expandTextRebate, ll_rebate_container, iv_rebate_tip, ll_gift_title_container, tv_apply, rlv_game_activities, ll_see_history_activity, rl_activity_title, iv_see_all, onClick(). */
public class GameWelfareFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are cleared.
     */
    private GameWelfareFragment target;
    /**
     * Each listener view is kept here so unbind can detach its listener. Four of them are also
     * fragment fields: the common gift tab, the time-limit gift tab, the history link and the
     * see-all icon. The other four exist only here.
     */
    private View viewTvTabCommonGift;
    private View viewLlSeeHistoryActivity;
    private View viewTvTabTimelimitGift;
    private View viewLlAllRebateContainer;
    private View viewTvClickFeedback;
    private View viewIvSeeAll;
    private View viewIvRebateApply;
    private View viewTvRebateApply;

    @UiThread
    public GameWelfareFragment_ViewBinding(final GameWelfareFragment target, View source) {
        this.target = target;
        // Each description string, such as "field 'vp_gift'", names the field in the error raised
        // when the view is missing or of another type.
        target.vp_gift = Utils.findRequiredViewAsType(source, R.id.vp_gift, "field 'vp_gift'", CustomViewPagerNew.class);
        target.cv_conpon = Utils.findRequiredViewAsType(source, R.id.cv_conpon, "field 'cv_conpon'", CardView.class);
        target.rlv_coupons = Utils.findRequiredViewAsType(source, R.id.rlv_coupons, "field 'rlv_coupons'", RecyclerView.class);
        target.tv_conpon_explain = Utils.findRequiredViewAsType(source, R.id.tv_conpon_explain, "field 'tv_conpon_explain'", TextView.class);
        target.tv_tab_common_gift = Utils.findRequiredViewAsType(source, R.id.tv_tab_common_gift, "field 'tv_tab_common_gift'", TextView.class);
        target.tv_tab_timelimit_gift = Utils.findRequiredViewAsType(source, R.id.tv_tab_timelimit_gift, "field 'tv_tab_timelimit_gift'", TextView.class);
        target.cv_rebate_container = Utils.findRequiredViewAsType(source, R.id.cv_rebate_container, "field 'cv_rebate_container'", CardView.class);
        target.cv_activities_container = Utils.findRequiredViewAsType(source, R.id.cv_activities_container, "field 'cv_activities_container'", CardView.class);
        target.ll_my_gift_list = Utils.findRequiredViewAsType(source, R.id.ll_my_gift_list, "field 'll_my_gift_list'", LinearLayout.class);
        // The layout id is expand_text_rebate while the field is expandTextRebate, so renaming
        // either one means changing this line.
        target.expandTextRebate = Utils.findRequiredViewAsType(source, R.id.expand_text_rebate, "field 'expandTextRebate'", ExpandableTextView.class);
        // Typed as a plain View, so the fragment can only use View methods on this container
        // without a cast.
        target.ll_rebate_container = Utils.findRequiredViewAsType(source, R.id.ll_rebate_container, "field 'll_rebate_container'", View.class);
        target.iv_rebate_tip = Utils.findRequiredViewAsType(source, R.id.iv_rebate_tip, "field 'iv_rebate_tip'", ImageView.class);
        target.ll_gift_title_container = Utils.findRequiredViewAsType(source, R.id.ll_gift_title_container, "field 'll_gift_title_container'", LinearLayout.class);
        target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
        target.rlv_game_activities = Utils.findRequiredViewAsType(source, R.id.rlv_game_activities, "field 'rlv_game_activities'", RecyclerView.class);
        target.ll_see_history_activity = Utils.findRequiredViewAsType(source, R.id.ll_see_history_activity, "field 'll_see_history_activity'", View.class);
        target.rl_activity_title = Utils.findRequiredViewAsType(source, R.id.rl_activity_title, "field 'rl_activity_title'", View.class);
        target.iv_see_all = Utils.findRequiredViewAsType(source, R.id.iv_see_all, "field 'iv_see_all'", ImageView.class);
        // The same view as tv_tab_common_gift is looked up again for its listener. Here the
        // description names the method, so a missing view reports "method 'onClick'".
        viewTvTabCommonGift = Utils.findRequiredView(source, R.id.tv_tab_common_gift, "method 'onClick'");
        // ButterKnife's debouncing listener ignores further clicks on this or any other debouncing
        // listener until the main thread has run once more after a click. A quick double tap
        // therefore reaches onClick once.
        viewTvTabCommonGift.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call this same method with the clicked view, so onClick has
                // to tell the sources apart by that view, for instance by its id.
                target.onClick(p0);
            }
        });
        viewLlSeeHistoryActivity = Utils.findRequiredView(source, R.id.ll_see_history_activity, "method 'onClick'");
        viewLlSeeHistoryActivity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTvTabTimelimitGift = Utils.findRequiredView(source, R.id.tv_tab_timelimit_gift, "method 'onClick'");
        viewTvTabTimelimitGift.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This container is not a fragment field; only its listener is bound.
        viewLlAllRebateContainer = Utils.findRequiredView(source, R.id.ll_all_rebate_container, "method 'onClick'");
        viewLlAllRebateContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the rebate container, this view is bound for its click only.
        viewTvClickFeedback = Utils.findRequiredView(source, R.id.tv_click_feedback, "method 'onClick'");
        viewTvClickFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewIvSeeAll = Utils.findRequiredView(source, R.id.iv_see_all, "method 'onClick'");
        viewIvSeeAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rebate apply icon and the rebate apply text each get a listener, so a tap on either
        // reaches onClick with its own view.
        viewIvRebateApply = Utils.findRequiredView(source, R.id.iv_rebate_apply, "method 'onClick'");
        viewIvRebateApply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTvRebateApply = Utils.findRequiredView(source, R.id.tv_rebate_apply, "method 'onClick'");
        viewTvRebateApply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameWelfareFragment target = this.target;
        // A second unbind finds target null and throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field set in the constructor is reset to null, so the fragment holds no views of
        // this layout after unbind.
        target.vp_gift = null;
        target.cv_conpon = null;
        target.rlv_coupons = null;
        target.tv_conpon_explain = null;
        target.tv_tab_common_gift = null;
        target.tv_tab_timelimit_gift = null;
        target.cv_rebate_container = null;
        target.cv_activities_container = null;
        target.ll_my_gift_list = null;
        target.expandTextRebate = null;
        target.ll_rebate_container = null;
        target.iv_rebate_tip = null;
        target.ll_gift_title_container = null;
        target.tv_apply = null;
        target.rlv_game_activities = null;
        target.ll_see_history_activity = null;
        target.rl_activity_title = null;
        target.iv_see_all = null;
        // Each listener is detached before its reference is dropped, so the view no longer calls
        // into the fragment. No null check is needed, because the constructor either set all eight
        // or threw.
        viewTvTabCommonGift.setOnClickListener(null);
        viewTvTabCommonGift = null;
        viewLlSeeHistoryActivity.setOnClickListener(null);
        viewLlSeeHistoryActivity = null;
        viewTvTabTimelimitGift.setOnClickListener(null);
        viewTvTabTimelimitGift = null;
        viewLlAllRebateContainer.setOnClickListener(null);
        viewLlAllRebateContainer = null;
        viewTvClickFeedback.setOnClickListener(null);
        viewTvClickFeedback = null;
        viewIvSeeAll.setOnClickListener(null);
        viewIvSeeAll = null;
        viewIvRebateApply.setOnClickListener(null);
        viewIvRebateApply = null;
        viewTvRebateApply.setOnClickListener(null);
        viewTvRebateApply = null;
    }
}
