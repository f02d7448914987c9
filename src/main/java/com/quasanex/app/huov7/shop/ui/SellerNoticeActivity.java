/*
 * Shows the seller notice as a full screen. start packs a SellConfBean.DataBean into the intent
 * under "costData". onCreate binds the views, makes the back arrow finish the screen, and reads
 * the commission rate and the minimum fee from that bean. It then fills them into the notice text
 * taken from the layout.
 */
package com.quasanex.app.huov7.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.jisheng.yxq.R;

/**
 * 卖家须知
 */

public class SellerNoticeActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(com.quasanex.app.huov7.R.id.tv_notice)
    TextView tv_notice;
    /**
     * Supplied only through the "costData" extra that start puts in the intent.
     */
    private SellConfBean.DataBean dataBean;
    private String sellCostRate;
    private String sellCostLeast;

    /**
     * DataBean must be Serializable to travel through putExtra; onCreate reads it back with
     * getSerializableExtra under the same key.
     */
    public static void start(Context context, SellConfBean.DataBean dataBean) {
        Intent starter = new Intent(context, SellerNoticeActivity.class);
        starter.putExtra("costData", dataBean);
        context.startActivity(starter);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_seller_notice);
        ButterKnife.bind(this);
        iv_titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SellerNoticeActivity.this.finish();
            }
        });
        tv_titleName.setText("卖家须知");
        // onCreate expects the "costData" extra from start, because the getters below are called
        // directly on whatever this returns.
        dataBean = (SellConfBean.DataBean) getIntent().getSerializableExtra("costData");
        dataBean.getSell_amount_least();
        sellCostRate = dataBean.getSell_cost_rate();
        sellCostLeast = dataBean.getSell_cost_least();

        // The layout's notice text is used as a format string, so any literal percent sign in it
        // must be written as %%. For a rate of "5" and a least value of "1", the two placeholders
        // receive "5%" and "1".
        String content = tv_notice.getText().toString().trim();
        content = String.format(content, sellCostRate + "%", sellCostLeast);
        tv_notice.setText(content);

    }




}
