package com.quasanex.app.huov7.task.provider;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.task.model.ExchangeGameGiftBean;
import com.quasanex.app.huov7.util.ExchangeGameGiftTipDialogUtil;
import com.welvivex.log.T;

/**
 * The exchange button of a game gift row: while the gift is not exchanged (isTook 0) it asks for
 * confirmation; once the exchange succeeds the gift is marked exchanged and its row drawn again.
 */
public class ExchangeButtonClickListener implements View.OnClickListener {
    /**
     * Fixed when the row is bound, so the listener must be made again on bind to see a later
     * change.
     */
    private final int isTook;
    private final Context context;
    private final ExchangeGameGiftBean bean;
    private final ExchangeGameGiftBeanProvider.ViewHolder holder;

    public ExchangeButtonClickListener(int isTook, Context context, ExchangeGameGiftBean bean, ExchangeGameGiftBeanProvider.ViewHolder holder) {
        this.isTook = isTook;
        this.context = context;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (isTook != 0) {
            return;
        }
        ExchangeGameGiftTipDialogUtil.Companion.getInstance().showTip(context, bean, (data, result) -> {
            // Marks the bean itself, so both the redraw below and any later bind see the gift as
            // exchanged.
            data.setTook(1);
            T.show(context, "兑换成功");
            // The row may have left the list while the dialog was open; then only the bean is
            // updated.
            if (!(holder.itemView.getParent() instanceof RecyclerView)) {
                return;
            }
            RecyclerView.Adapter<?> adapter = ((RecyclerView) holder.itemView.getParent()).getAdapter();
            // The position is read now, not at bind, because rows may have moved; NO_POSITION
            // means the row has no place to redraw.
            if (adapter != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }
}
