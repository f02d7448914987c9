/*
 * Shows the deal notice screen and fills its texts with the fees and score percentages returned by
 * deal/account/unlogin_sellconf. onCreate lays out the page and starts the request; on success
 * showDealInfo uses the layout's own texts as String.format templates and formats them with the
 * returned values. When the response or its data is null nothing is filled, so the texts stay as
 * laid out.
 */
package com.quasanex.app.huov7.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

/**
 * The deal notice ("交易须知") on its own screen: the deal info of the deal screen's dialog, its
 * fees and scores filled in from the sell settings that need no login
 * (deal/account/unlogin_sellconf).
 */
public class DealInfomationActivity extends ImmerseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DealInfomationActivity.class));
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_infomation);
        ((TextView) findViewById(R.id.tv_titleName)).setText("交易须知");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        loadSellConf();
    }

    private void loadSellConf() {
        // The params are built for the same endpoint path that the URL is built from.
        HttpParams params = AppApi.createParams("deal/account/unlogin_sellconf");
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("deal/account/unlogin_sellconf"), new HttpJsonCallBackDialog<SellConfBean>() {
            @Override
            public void onDataSuccess(SellConfBean bean) {
                // A null body or data leaves both texts unformatted.
                if (bean != null && bean.getData() != null) {
                    showDealInfo(bean.getData());
                }
            }
        });
    }

    /** Fills the texts' templates in the order the deal screen's dialog does. */
    private void showDealInfo(SellConfBean.DataBean conf) {
        // The text read from the view is the template itself, so formatting replaces it; four
        // values fill it in order, the rates with a percent sign appended, e.g. rate 5 and least 2
        // give "5%" and "2" for the first two.
        TextView tvDesc = findViewById(R.id.tv_desc);
        tvDesc.setText(String.format(tvDesc.getText().toString().trim(),
                conf.getSell_cost_rate() + "%", conf.getSell_cost_least(),
                conf.getVip_sell_cost_rate() + "%", conf.getVip_sell_cost_least()));
        TextView tvBuyerTip = findViewById(R.id.tv_buyer_tip_content);
        // Three percentages, from the normal, VIP and yearly VIP getters, fill the buyer tip in
        // that order, each with "%" appended.
        tvBuyerTip.setText(String.format(tvBuyerTip.getText().toString().trim(),
                conf.getGiven_score_percent() + "%", conf.getVip_given_score_percent() + "%",
                conf.getYearVip_given_score_percent() + "%"));
    }
}
