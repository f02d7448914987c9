/*
 * Shows the fixed screenshot rules for a listing in a plain AlertDialog with a title and one
 * button that only closes it; each show call builds a new dialog on the given context.
 */
package com.quasanex.app.huov7.shop.ui;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells the seller which screenshots a small-account listing needs.
 */
public class ScreenshotRuleDialogUtil {

    private static final String RULE = "1. 请上传游戏内的真实截图，如角色信息、背包、装备、充值记录等；\n"
            + "2. 最多上传9张；\n"
            + "3. 截图中不得含有联系方式、二维码等信息，否则将无法通过审核。";

    private final Context context;

    public ScreenshotRuleDialogUtil(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("截图规则")
                .setMessage(RULE)
                .setPositiveButton("我知道了", null)
                .show();
    }
}
