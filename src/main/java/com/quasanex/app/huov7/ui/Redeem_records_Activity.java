/*
 * Lists the user's redemption records. It hands the endpoint, the empty-list text, the row type
 * and the row provider to PagedListActivity. It also answers that class's two questions: which
 * rows a response holds and how many pages exist.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.PagedListActivity;
import com.quasanex.app.huov7.model.RedeemRecordResultBean;
import com.quasanex.app.huov7.provider.RedeemRecordProvider;

import java.util.List;

/** The benefit codes the user redeemed (Benefit_redemption_Activity's records), 20 a page. */
public class Redeem_records_Activity extends PagedListActivity<RedeemRecordResultBean> {

    /**
     * Passes the endpoint path and the text shown when no records come back.
     */
    public Redeem_records_Activity() {
        super("user/vip/newExchangeList", "亲，您还没有兑换记录哦");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, Redeem_records_Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_award_record);
        showList("兑换记录", findViewById(com.quasanex.app.huov7.R.id.recyclerview), findViewById(R.id.swrefresh),
                RedeemRecordResultBean.DataBean.class, new RedeemRecordProvider());
    }

    @Override
    protected List<?> rows(RedeemRecordResultBean data) {
        // The response's list is returned as is, one entry per row.
        return data.getList();
    }

    @Override
    protected int pageCount(RedeemRecordResultBean data, int page) {
        // Divides as a double so that a partial page still counts. With a count of 41 and a page
        // size of 20, 41/20.0 = 2.05 rounds up to 3 pages. A count of 0 gives 0 pages.
        return (int) Math.ceil(data.getCount() / (double) PAGE_SIZE);
    }
}
