/*
 * Wires MainActivity's view fields and tab clicks from a root view. The constructor finds each
 * required view by id and assigns it to the matching field of target. It then gives each of the
 * five tab containers a DebouncingOnClickListener that forwards to target.onClick. The containers
 * are also kept here so unbind can remove those listeners; unbind nulls every field it set and
 * throws if called a second time.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quasanex.app.huov7.R;
import com.welvivex.views.viewpager.SViewPager;

/** ButterKnife's binder for MainActivity: mainVp, ivTabMain, tvTabMain, ivTabServer, tvTabServer, ivQuickNav, ivTabMine, tvTabMine, llBottomContainer, rlTabMain, rlTabServer, rlTabRebate, rlTabService, rlTabMine, ivTabService, tvTabService, tv_msg_count, onClick(). */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private MainActivity target;
    /**
     * Kept only so unbind can remove the click listener; the same views sit in target's rl fields,
     * which unbind nulls.
     */
    private View viewRlTabMain;
    private View viewRlTabServer;
    private View viewRlTabRebate;
    private View viewRlTabService;
    private View viewRlTabMine;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException when the id is missing or the view has another type; the
        // quoted text names the field in that message.
        target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", SViewPager.class);
        target.ivTabMain = Utils.findRequiredViewAsType(source, R.id.iv_tab_main, "field 'ivTabMain'", ImageView.class);
        target.tvTabMain = Utils.findRequiredViewAsType(source, R.id.tv_tab_main, "field 'tvTabMain'", TextView.class);
        target.ivTabServer = Utils.findRequiredViewAsType(source, R.id.iv_tab_server, "field 'ivTabServer'", ImageView.class);
        target.tvTabServer = Utils.findRequiredViewAsType(source, R.id.tv_tab_server, "field 'tvTabServer'", TextView.class);
        target.ivQuickNav = Utils.findRequiredViewAsType(source, R.id.iv_quick_nav, "field 'ivQuickNav'", ImageView.class);
        target.ivTabMine = Utils.findRequiredViewAsType(source, R.id.iv_tab_mine, "field 'ivTabMine'", ImageView.class);
        target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
        // This id comes from a different R class than the ones around it.
        target.llBottomContainer = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
        target.rlTabMain = Utils.findRequiredViewAsType(source, R.id.rl_tab_main, "field 'rlTabMain'", RelativeLayout.class);
        target.rlTabServer = Utils.findRequiredViewAsType(source, R.id.rl_tab_server, "field 'rlTabServer'", RelativeLayout.class);
        target.rlTabRebate = Utils.findRequiredViewAsType(source, R.id.rl_tab_rebate, "field 'rlTabRebate'", RelativeLayout.class);
        target.rlTabService = Utils.findRequiredViewAsType(source, R.id.rl_tab_service, "field 'rlTabService'", RelativeLayout.class);
        target.rlTabMine = Utils.findRequiredViewAsType(source, R.id.rl_tab_mine, "field 'rlTabMine'", RelativeLayout.class);
        target.ivTabService = Utils.findRequiredViewAsType(source, R.id.iv_tab_service, "field 'ivTabService'", ImageView.class);
        target.tvTabService = Utils.findRequiredViewAsType(source, R.id.tv_tab_service, "field 'tvTabService'", TextView.class);
        target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
        // Same view as rlTabMain above, looked up again for the listener; the text names onClick
        // in the error if it is missing.
        viewRlTabMain = Utils.findRequiredView(source, R.id.rl_tab_main, "method 'onClick'");
        // The listener drops clicks that arrive before its posted reset runs, so a quick double
        // tap calls onClick once.
        viewRlTabMain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes the clicked view on, so onClick can tell the five tabs
                // apart by id.
                target.onClick(p0);
            }
        });
        viewRlTabServer = Utils.findRequiredView(source, R.id.rl_tab_server, "method 'onClick'");
        viewRlTabServer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewRlTabRebate = Utils.findRequiredView(source, R.id.rl_tab_rebate, "method 'onClick'");
        viewRlTabRebate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewRlTabService = Utils.findRequiredView(source, R.id.rl_tab_service, "method 'onClick'");
        viewRlTabService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewRlTabMine = Utils.findRequiredView(source, R.id.rl_tab_mine, "method 'onClick'");
        viewRlTabMine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, marking the binding as cleared.
        this.target = null;
        // Every field the constructor set goes back to null, so the activity holds no views after
        // unbind.
        target.mainVp = null;
        target.ivTabMain = null;
        target.tvTabMain = null;
        target.ivTabServer = null;
        target.tvTabServer = null;
        target.ivQuickNav = null;
        target.ivTabMine = null;
        target.tvTabMine = null;
        target.llBottomContainer = null;
        target.rlTabMain = null;
        target.rlTabServer = null;
        target.rlTabRebate = null;
        target.rlTabService = null;
        target.rlTabMine = null;
        target.ivTabService = null;
        target.tvTabService = null;
        target.tv_msg_count = null;
        // Removing each listener drops that anonymous listener's reference to target.
        viewRlTabMain.setOnClickListener(null);
        viewRlTabMain = null;
        viewRlTabServer.setOnClickListener(null);
        viewRlTabServer = null;
        viewRlTabRebate.setOnClickListener(null);
        viewRlTabRebate = null;
        viewRlTabService.setOnClickListener(null);
        viewRlTabService = null;
        viewRlTabMine.setOnClickListener(null);
        viewRlTabMine = null;
    }
}
