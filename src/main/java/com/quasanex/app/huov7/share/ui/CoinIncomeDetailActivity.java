/*
 * Shows the detail screen for one income item, opened through start() with the item id as an
 * Intent extra. onCreate sets the layout, binds the annotated views and then runs initData, which
 * sets the title, reads the id and calls refreshData. The only click handled is the title's back
 * arrow, which closes the screen.
 */
package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.view.LoadStatusView;

public class CoinIncomeDetailActivity extends ImmerseActivity {

    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.jisheng.yxq.R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(com.jisheng.yxq.R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_friend_name)
    TextView tvFriendName;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(com.jisheng.yxq.R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;
    @BindView(com.jisheng.yxq.R.id.loadview)
    LoadStatusView loadview;
    /**
     * Stays 0 when the Intent has no "id" extra, because the current value is passed as the
     * default.
     */
    private int itemId = 0;

    private void initData() {
        tvTitleName.setText("收入详情");
        // The extra key "id" must match the key written in start().
        itemId = getIntent().getIntExtra("id", itemId);
        refreshData();
    }

    private void refreshData() {
    }

    /**
     * Use this to open the screen, so the id extra is always set under the expected key.
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, CoinIncomeDetailActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    /**
     * Only the back arrow is wired to this handler, and it just finishes the activity.
     */
    @OnClick({com.jisheng.yxq.R.id.iv_titleLeft})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jisheng.yxq.R.id.iv_titleLeft:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_income_detail);
        // Binding must come after setContentView, since the views are looked up in the content
        // just set; initData then depends on those bound fields.
        ButterKnife.bind(this);
        initData();
    }

}
