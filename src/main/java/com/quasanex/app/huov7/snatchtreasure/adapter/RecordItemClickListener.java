/*
 * On click, opens TreasureDetailActivity for the record's product at the record's own period
 * rather than the latest one. The context is taken from the stored row holder's item view.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter;

import android.view.View;

import com.quasanex.app.huov7.snatchtreasure.model.SnatchTreasureRecord;
import com.quasanex.app.huov7.snatchtreasure.ui.TreasureDetailActivity;

/**
 * A tap on a snatch-treasure record: opens the treasure's page at the record's draw.
 */
public class RecordItemClickListener implements View.OnClickListener {
    private final SnatchTreasureRecord record;
    /**
     * Supplies the context through its itemView; the clicked view passed to onClick is not used.
     */
    private final SnatchTreasureRecordListProvider.ViewHolder holder;

    public RecordItemClickListener(SnatchTreasureRecord record, SnatchTreasureRecordListProvider.ViewHolder holder) {
        this.record = record;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TreasureDetailActivity.Companion.start(holder.itemView.getContext(), record.getProductId(), record.getPeriodId());
    }
}
