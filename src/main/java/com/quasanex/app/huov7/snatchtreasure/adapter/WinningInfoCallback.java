package com.quasanex.app.huov7.snatchtreasure.adapter;

import android.content.Context;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.quasanex.app.huov7.snatchtreasure.model.SnatchTreasureRecord;
import com.quasanex.app.huov7.snatchtreasure.model.WinningInfo;
import com.quasanex.app.huov7.snatchtreasure.view.TreasureNotWinDialogUtil;
import com.quasanex.app.huov7.snatchtreasure.view.TreasureWinDialogUtil;

/**
 * The prize information of a drawn record (cloud/prizeInfo): a won record (status 2) shows the
 * win dialog with the prize, any other the not-won dialog with the winner and the way to the
 * next draw of the same treasure.
 */
public class WinningInfoCallback extends HttpCallbackDecode<WinningInfo> {
    private final SnatchTreasureRecord record;
    /**
     * The dialogs are shown on this context, not on the context handed to the base callback.
     */
    private final Context dialogContext;

    /** build: the request's parameters, whose authkey is also given. */
    public WinningInfoCallback(SnatchTreasureRecord record, Context dialogContext, HttpParamsBuild build,
                               Context context, String authkey) {
        super(context, authkey);
        this.record = record;
        this.dialogContext = dialogContext;
    }

    @Override
    public void onDataSuccess(WinningInfo data) {
        // Without data no dialog is shown at all.
        if (data == null) {
            return;
        }
        // The record's status decides, not the answer: only 2 counts as won, so running (0) and
        // not won (1) both take the other branch.
        if (record.getStatus() == 2) {
            new TreasureWinDialogUtil().showWinDialog(data, dialogContext);
        } else {
            // The product id lets the not-won dialog lead to the same treasure's next draw.
            new TreasureNotWinDialogUtil().showNotWinDialog(data, record.getProductId(), dialogContext);
        }
    }
}
