/*
 * Paged treasure list built on PagedListActivity. The constructor hands the base class the list
 * request path and a "no treasure goods yet" notice. onCreate sets the layout, wires the two title
 * links, and then passes the list views, item class and TreasureListProvider to showList. The rule
 * link opens SnatchTreasureRuleActivity on the URL that AppApi.buildUrl makes from cloud/index,
 * and the record link opens SnatchTreasureRecordActivity.
 */
package com.quasanex.app.huov7.snatchtreasure.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.PagedListActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.snatchtreasure.adapter.TreasureListProvider;
import com.quasanex.app.huov7.snatchtreasure.model.TreasureBean;
import com.quasanex.app.huov7.util.StatusBarUtils;

import java.util.List;

/**
 * The treasure hunt: the treasures to win with points (cloud/productList), 20 a page, each opening
 * its detail page; the title leads to the rules (the cloud/index page) and to my records.
 */
public class SnatchTreasureMainActivity extends PagedListActivity<List<TreasureBean>> {

    public SnatchTreasureMainActivity() {
        // Runs before onCreate, so the base class has its path and notice before showList is
        // reached.
        super("cloud/productList", "亲，暂时没有夺宝商品哦");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SnatchTreasureMainActivity.class));
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snatch_treasure_main);
        findViewById(R.id.tv_rule).setOnClickListener(v ->
                SnatchTreasureRuleActivity.start(mContext, "夺宝规则", AppApi.buildUrl("cloud/index")));
        findViewById(R.id.tv_record).setOnClickListener(v -> SnatchTreasureRecordActivity.Companion.start(mContext));
        // Must follow setContentView, since the recycler and refresh views it receives are looked
        // up in that layout.
        showList("积分夺宝", findViewById(R.id.recyclerView), findViewById(R.id.swrefresh), TreasureBean.class, new TreasureListProvider());
    }
}
