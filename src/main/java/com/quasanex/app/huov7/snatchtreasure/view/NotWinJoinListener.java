/*
 * Stores the product id and winning info given by the not-won dialog. On click it opens
 * TreasureDetailActivity for that product at the info's currentPeriodId, using the stored context.
 */
package com.quasanex.app.huov7.snatchtreasure.view;

import android.content.Context;
import android.view.View;

import com.quasanex.app.huov7.snatchtreasure.model.WinningInfo;
import com.quasanex.app.huov7.snatchtreasure.ui.TreasureDetailActivity;

/**
 * The not-won dialog's "join the next draw": opens the treasure's current draw.
 */
public class NotWinJoinListener implements View.OnClickListener {
    private final Context context;
    /**
     * Holds the treasure product id; WinningInfoCallback passes record.getProductId() through the
     * not-won dialog.
     */
    private final long gameId;
    private final WinningInfo info;

    public NotWinJoinListener(Context context, long gameId, WinningInfo info) {
        this.context = context;
        this.gameId = gameId;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // currentPeriodId is passed as it is, including 0.
        TreasureDetailActivity.Companion.start(context, gameId, info.getCurrentPeriodId());
    }
}
