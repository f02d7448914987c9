/*
 * Shows the user's lucky-buy purchase records through the shared PagedListActivity. The
 * constructor passes the request path and the message shown for an empty list, and onCreate
 * supplies the title, list, refresh layout, item class and a LuckyBuyRecordProvider. Tapping a
 * record opens GameDetailActivity for its game id, and the game type handed to the listener is
 * ignored.
 */
package com.quasanex.app.huov7.luckybuy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.PagedListActivity;
import com.quasanex.app.huov7.luckybuy.adapter.LuckyBuyRecordProvider;
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyRecordBean;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.ui.GameDetailActivity;

import java.util.List;

/**
 * The accounts the user bought in the lucky buy (luckyBuy/buyList), 20 a page; a record opens its
 * game's detail page.
 */
public class LuckyBuyRecordActivity extends PagedListActivity<List<LuckyBuyRecordBean>> {

    public LuckyBuyRecordActivity() {
        super("luckyBuy/buyList", "亲，您还没有购买记录哦");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LuckyBuyRecordActivity.class));
    }

    @Override
    protected void setStatusBarColor() {
        // Replaces the base class's status bar colour: the bar is made transparent and switched to
        // light mode.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run after super.onCreate and before showList, which needs the
        // recyclerView and swrefresh views of activity_title_list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        LuckyBuyRecordProvider provider = new LuckyBuyRecordProvider();
        provider.setRecordItemClickListener((gameId, gameType) -> {
            GameDetailActivity.start(mContext, gameId);
        });
        showList("购买记录", findViewById(R.id.recyclerView), findViewById(R.id.swrefresh), LuckyBuyRecordBean.class, provider);
    }
}
