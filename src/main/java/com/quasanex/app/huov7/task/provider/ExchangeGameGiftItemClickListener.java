/*
 * Click handler for a game gift row that opens the shared detail dialog for its gift, passing
 * along the row's holder and the context.
 */
package com.quasanex.app.huov7.task.provider;

import android.content.Context;
import android.view.View;

import com.quasanex.app.huov7.task.model.ExchangeGameGiftBean;
import com.quasanex.app.huov7.util.ExchangeGameGiftDetailDialogUtil;

/**
 * A tap on a game gift row: opens the gift's detail dialog.
 */
public class ExchangeGameGiftItemClickListener implements View.OnClickListener {
    private final Context context;
    /**
     * Fixed at construction, so the dialog always shows the gift this listener was created with.
     */
    private final ExchangeGameGiftBean bean;
    private final ExchangeGameGiftBeanProvider.ViewHolder holder;

    public ExchangeGameGiftItemClickListener(Context context, ExchangeGameGiftBean bean, ExchangeGameGiftBeanProvider.ViewHolder holder) {
        this.context = context;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ExchangeGameGiftDetailDialogUtil.Companion.getInstance().show(context, bean, holder);
    }
}
