/*
 * Connects the views of a password-recovery-by-email screen layout to fields on a
 * FindPwdByEmailActivity, and sends clicks on four of them to its onViewClicked method. The
 * constructor looks up every view by id and keeps the four clickable views in its own fields.
 * unbind reverses this by clearing the activity's fields and detaching the listeners, and it works
 * only once per binding.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class FindPwdByEmailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as cleared.
     */
    private FindPwdByEmailActivity target;

    /**
     * These four references are kept apart from the activity's fields so unbind can still detach
     * the listeners after those fields are nulled.
     */
    private View titleLeftView;
    private View showPwdView;
    private View codeButtonView;
    private View submitView;

    /**
     * The view argument is the root that must contain every id below. A missing id, or a view of
     * the wrong class, throws at once, and the quoted description is put into that error message.
     */
    @UiThread
    public FindPwdByEmailActivity_ViewBinding(FindPwdByEmailActivity target, View view) {
        this.target = target;

        View view1;
        view1 = Utils.findRequiredView(view, R.id.tv_titleLeft, "field 'tvTitleLeft' and method 'onViewClicked'");
        target.tvTitleLeft = Utils.castView(view1, R.id.tv_titleLeft, "field 'tvTitleLeft'", TextView.class);
        titleLeftView = view1;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap reaches onViewClicked only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        // This id and the one for huoSdkEtPwd come from com.jisheng.yxq.R, not
        // com.quasanex.app.huov7.R, so the layout must contain the view with that package's id or the
        // lookup throws.
        target.tvTitleName = Utils.findRequiredViewAsType(view, com.jisheng.yxq.R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(view, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        target.huoSdkIvUser = Utils.findRequiredViewAsType(view, R.id.huo_sdk_iv_user, "field 'huoSdkIvUser'", ImageView.class);
        // Divider views are bound as plain View with no cast, so any view class is accepted for
        // them.
        target.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        target.huoSdkEtAccount = Utils.findRequiredViewAsType(view, R.id.huo_sdk_et_account, "field 'huoSdkEtAccount'", EditText.class);
        target.huoSdkIvPwd = Utils.findRequiredViewAsType(view, R.id.huo_sdk_iv_pwd, "field 'huoSdkIvPwd'", ImageView.class);
        target.viewLine1 = Utils.findRequiredView(view, R.id.view_line1, "field 'viewLine1'");
        view1 = Utils.findRequiredView(view, R.id.huo_sdk_img_show_pwd, "field 'huoSdkImgShowPwd' and method 'onViewClicked'");
        target.huoSdkImgShowPwd = Utils.castView(view1, R.id.huo_sdk_img_show_pwd, "field 'huoSdkImgShowPwd'", ImageView.class);
        showPwdView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The password field uses the same other-package id as the title name, so the same lookup
        // rule applies here.
        target.huoSdkEtPwd = Utils.findRequiredViewAsType(view, com.jisheng.yxq.R.id.huo_sdk_et_pwd, "field 'huoSdkEtPwd'", EditText.class);
        target.huoSdkIvCode = Utils.findRequiredViewAsType(view, R.id.huo_sdk_iv_code, "field 'huoSdkIvCode'", ImageView.class);
        target.viewLine2 = Utils.findRequiredView(view, R.id.view_line2, "field 'viewLine2'");
        view1 = Utils.findRequiredView(view, R.id.huo_sdk_btn_code, "field 'huoSdkBtnCode' and method 'onViewClicked'");
        target.huoSdkBtnCode = Utils.castView(view1, R.id.huo_sdk_btn_code, "field 'huoSdkBtnCode'", Button.class);
        codeButtonView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.huoSdkEtCode = Utils.findRequiredViewAsType(view, R.id.huo_sdk_et_code, "field 'huoSdkEtCode'", EditText.class);
        view1 = Utils.findRequiredView(view, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view1, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPwdByEmailActivity target = this.target;
        // A second call to unbind throws here instead of failing later on the nulled listener
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // These resets run after target is cleared, so a failure partway through still leaves the
        // binding marked as unbound.
        target.tvTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.huoSdkRlTitle = null;
        target.huoSdkIvUser = null;
        target.viewLine = null;
        target.huoSdkEtAccount = null;
        target.huoSdkIvPwd = null;
        target.viewLine1 = null;
        target.huoSdkImgShowPwd = null;
        target.huoSdkEtPwd = null;
        target.huoSdkIvCode = null;
        target.viewLine2 = null;
        target.huoSdkBtnCode = null;
        target.huoSdkEtCode = null;
        target.btnSubmit = null;
        // Each anonymous listener captured the activity. Removing it from the view drops that
        // reference, so the view no longer keeps the activity alive.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        showPwdView.setOnClickListener(null);
        showPwdView = null;
        codeButtonView.setOnClickListener(null);
        codeButtonView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
