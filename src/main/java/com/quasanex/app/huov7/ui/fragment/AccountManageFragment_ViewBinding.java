/*
 * Binds views from an inflated account-management layout into 20 fields of an
 * AccountManageFragment and routes clicks on 12 of those views to the fragment's single onClick
 * method. The constructor does all of the lookups and listener wiring in one pass. It keeps its
 * own View references for every clickable view, because the fragment's fields are cleared by
 * unbind. unbind then nulls the fragment's fields and detaches every listener. It can run only
 * once per binding, because the target is cleared as the first step.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class AccountManageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; a null value means the bindings
     * are already cleared.
     */
    private AccountManageFragment target;

    /**
     * These twelve raw View references let unbind remove click listeners. ll_agreement has no
     * fragment field at all, so without its own reference its listener could not be reached.
     */
    private View ivTitleLeftView;
    private View tvTitleRightView;
    private View llAccountManageView;
    private View btnLogoutView;
    private View llBindPhoneView;
    private View llUpdatePwdView;
    private View rlUpdateHeadImgView;
    private View rlUpdateNameView;
    private View llUpdateAddressView;
    private View llIdentifyView;
    private View llDeliveryAddressView;
    private View llAgreementView;

    /**
     * Has to run on the main thread because it reads and modifies views; source is the root of the
     * inflated layout that all ids below are looked up in.
     */
    @UiThread
    public AccountManageFragment_ViewBinding(final AccountManageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, citing the description string, when the
        // id is absent from source. castView throws when the view is not an ImageView. Every
        // find/cast pair below follows the same pattern.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable has
        // run, so a quick double tap gives one onClick. Every listener here forwards to the same
        // target.onClick with the clicked view, so that handler can tell the sources apart by id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that only need a field and no listener use findRequiredViewAsType, which does the
        // find and the cast in one call.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here the ids come from a second R class. They still have to name views inside the
        // same source hierarchy, or the required lookup throws.
        target.tvRightArrow = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_right_arrow, "field 'tvRightArrow'", TextView.class);
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_account_manage, "field 'll_account_manage' and method 'onClick'");
        target.ll_account_manage = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_account_manage, "field 'll_account_manage'", LinearLayout.class);
        llAccountManageView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
        target.btnLogout = Utils.castView(view, com.quasanex.app.huov7.R.id.btn_logout, "field 'btnLogout'", Button.class);
        btnLogoutView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_account = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.tvBindMobile = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_bindMobile, "field 'tvBindMobile'", TextView.class);
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_bind_phone, "field 'llBindPhone' and method 'onClick'");
        target.llBindPhone = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
        llBindPhoneView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_updatePwd, "field 'llUpdatePwd' and method 'onClick'");
        target.llUpdatePwd = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_updatePwd, "field 'llUpdatePwd'", LinearLayout.class);
        llUpdatePwdView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivMineHead = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_mineHead, "field 'ivMineHead'", ImageView.class);
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.rl_updateHeadImg, "field 'rlUpdateHeadImg' and method 'onClick'");
        target.rlUpdateHeadImg = Utils.castView(view, com.quasanex.app.huov7.R.id.rl_updateHeadImg, "field 'rlUpdateHeadImg'", RelativeLayout.class);
        rlUpdateHeadImgView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.rl_updateName, "field 'rlUpdateName' and method 'onClick'");
        target.rlUpdateName = Utils.castView(view, com.quasanex.app.huov7.R.id.rl_updateName, "field 'rlUpdateName'", RelativeLayout.class);
        rlUpdateNameView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_updateAddress, "field 'llUpdateAddress' and method 'onClick'");
        target.llUpdateAddress = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_updateAddress, "field 'llUpdateAddress'", LinearLayout.class);
        llUpdateAddressView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPhoneStatus = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_phone_status, "field 'tvPhoneStatus'", TextView.class);
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_identify, "field 'll_identify' and method 'onClick'");
        target.ll_identify = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_identify, "field 'll_identify'", LinearLayout.class);
        llIdentifyView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvIdCard = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_delivery_address, "field 'll_delivery_address' and method 'onClick'");
        target.ll_delivery_address = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_delivery_address, "field 'll_delivery_address'", LinearLayout.class);
        llDeliveryAddressView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
        // ll_agreement gets a click listener but no fragment field, which is why the description
        // names only the method and why unbind clears only its listener.
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_agreement, "method 'onClick'");
        llAgreementView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountManageFragment target = this.target;
        // A second call throws, because the first call already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the 20 fields drops the fragment's references to views that belong to the layout
        // being torn down.
        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.tvRightArrow = null;
        target.ll_account_manage = null;
        target.btnLogout = null;
        target.tv_account = null;
        target.tvNickName = null;
        target.tvBindMobile = null;
        target.llBindPhone = null;
        target.llUpdatePwd = null;
        target.ivMineHead = null;
        target.rlUpdateHeadImg = null;
        target.rlUpdateName = null;
        target.llUpdateAddress = null;
        target.tvPhoneStatus = null;
        target.ll_identify = null;
        target.tvIdCard = null;
        target.ll_delivery_address = null;
        target.tvDeliveryAddress = null;

        // Removing each listener cuts the link from the view to the anonymous listener, which
        // holds the fragment through the captured target.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        llAccountManageView.setOnClickListener(null);
        llAccountManageView = null;
        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
        llBindPhoneView.setOnClickListener(null);
        llBindPhoneView = null;
        llUpdatePwdView.setOnClickListener(null);
        llUpdatePwdView = null;
        rlUpdateHeadImgView.setOnClickListener(null);
        rlUpdateHeadImgView = null;
        rlUpdateNameView.setOnClickListener(null);
        rlUpdateNameView = null;
        llUpdateAddressView.setOnClickListener(null);
        llUpdateAddressView = null;
        llIdentifyView.setOnClickListener(null);
        llIdentifyView = null;
        llDeliveryAddressView.setOnClickListener(null);
        llDeliveryAddressView = null;
        llAgreementView.setOnClickListener(null);
        llAgreementView = null;
    }
}
