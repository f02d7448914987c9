/*
 * Opens the purchase records of week and month cards, reusing the shared paged record list.
 */
package com.quasanex.app.huov7.monthcard.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.monthcard.adapter.MonthCardBuyRecordProvider;
import com.quasanex.app.huov7.monthcard.model.MonthCardBuyRecordBean;

/**
 * 省钱卡购买记录: the user's week and month card purchases, a page at a time.
 */
public class MonthCardBuyRecordActivity extends MonthCardRecordActivity {

    /**
     * The system creates the activity through this no-argument constructor, which fixes the title,
     * empty text, API path and row type.
     */
    public MonthCardBuyRecordActivity() {
        super("购买记录", "暂无购买记录", "monthlyCard/buyRecord", MonthCardBuyRecordBean.class, new MonthCardBuyRecordProvider());
    }

    /**
     * Starting a new activity requires the caller's context.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MonthCardBuyRecordActivity.class));
    }
}
