package com.quasanex.app.huov7.coupon.adapter;

import android.content.Context;

import com.quasanex.app.huov7.adapter.ChoiceGridAdapter;
import com.quasanex.app.huov7.model.GiftAccount_grid_bean;

import java.util.List;

/**
 * The small accounts of the coupon account picker as a grid of names: the picked one is
 * highlighted, one that already took the coupon is greyed.
 */
public class ConponAccountGirdViewAdapter extends ChoiceGridAdapter<GiftAccount_grid_bean> {
    public ConponAccountGirdViewAdapter(Context context, List<GiftAccount_grid_bean> accounts, ItemClickLisener listener) {
        super(context, accounts, listener);
    }

    @Override
    protected String getName(GiftAccount_grid_bean account) {
        return account.getNickname();
    }

    /**
     * The highlight follows the bean's status flag, so picking an account must set that flag for
     * it to show.
     */
    @Override
    protected boolean isChosen(GiftAccount_grid_bean account) {
        return account.isStatus();
    }

    /**
     * Only an is_get of exactly 1 counts as taken. Any other value leaves the name ungreyed.
     */
    @Override
    protected boolean isTaken(GiftAccount_grid_bean account) {
        return account.isIs_get() == 1;
    }
}
