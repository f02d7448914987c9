package com.quasanex.app.huov7.monthcard.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.monthcard.adapter.MonthCardReceiveRecordProvider;
import com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRecordBean;

/**
 * 省钱卡领取记录: the platform coins the user took with the card each day, a page at a time.
 */
public class MonthCardReceiveRecordActivity extends MonthCardRecordActivity {

    /**
     * Android creates activities through this public no-arg constructor; the base class arguments
     * pick the receipt list and its row layout.
     */
    public MonthCardReceiveRecordActivity() {
        super("领取记录", "暂无领取记录", "monthlyCard/receiveRecord", MonthCardReceiveRecordBean.class, new MonthCardReceiveRecordProvider());
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MonthCardReceiveRecordActivity.class));
    }
}
