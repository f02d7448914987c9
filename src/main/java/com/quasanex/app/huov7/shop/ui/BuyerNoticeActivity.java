/*
 * Shows a buyer notice screen with a fixed title and a back icon that finishes the activity; start
 * launches it from a given Context with a plain intent.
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
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.jisheng.yxq.R;

public class BuyerNoticeActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BuyerNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_buyer_notice);
        // Binding must come after setContentView because the bound views are looked up in the
        // inflated layout; the two fields are null until this line runs.
        ButterKnife.bind(this);
        iv_titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_titleName.setText("\u4e70\u5bb6\u987b\u77e5");
    }
}
