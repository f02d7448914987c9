package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.StatusBarUtils;

public class GoldExchangeActivity extends ImmerseActivity{

    /**
     * Title ids come from com.jisheng.yxq.R while the rest use com.quasanex.app.huov7.R; the binding
     * class resolves each against the same R class.
     */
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
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;
    @BindView(R.id.et_ptb)
    EditText etPtb;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Launches this screen with an explicit intent built from the given context; no extras are
     * passed.
     */
    public static void start(Context mContext){
        mContext.startActivity(new Intent(mContext,GoldExchangeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind must come before setupTitle,
        // because the annotated fields stay null until bind finds them in the inflated layout.
        setContentView(R.layout.activity_gold_exchange);
        ButterKnife.bind(this);

        setupTitle();
    }

    private void setupTitle() {
        tvTitleName.setText("金币兑换");
        tvTitleRight.setVisibility(View.GONE);
    }

    @Override
    protected void setStatusBarColor() {
        // Overrides the base activity's status-bar hook, making the bar transparent and then
        // switching it to light mode.
        StatusBarUtils.setTransparent(GoldExchangeActivity.this);
        StatusBarUtils.setLightMode(GoldExchangeActivity.this, true);
    }

    @OnClick({ com.jisheng.yxq.R.id.iv_titleLeft})
    public void onClick(View view) {
        // Only the back image is wired to this method, so the switch has one case; any other id
        // falls through with no effect.
        switch (view.getId()) {
            case com.jisheng.yxq.R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
