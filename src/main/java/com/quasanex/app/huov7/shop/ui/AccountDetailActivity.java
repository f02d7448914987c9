package com.quasanex.app.huov7.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.ShopAccountDetailBean;

/**
 * One of my goods for sale, as its seller sees it (deal/account/read). Opened from my sell list
 * with type 3, which shows the goods' audit/sale state; a goods whose phone is not verified shows
 * a tip.
 */
public class AccountDetailActivity extends GoodsDetailActivity {
    /** Opened from my sell list: the state of the goods is shown. */
    private static final int TYPE_MY_SELL = 3;
    /**
     * Indexed by goods status; index 0 has no name and is never shown.
     */
    private static final String[] STATUS_NAMES = {"", "待审核", "出售中", "已下架", "已出售", "审核失败", "审核中"};

    TextView tvStatus;
    TextView tvPhoneTip;

    public static void start(Context context, String id, int type, boolean isPhoneValid) {
        Intent intent = new Intent(context, AccountDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("isPhoneValid", isPhoneValid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below; it also binds the common goods views of
        // the superclass.
        setGoodsContentView(R.layout.activity_account_detail);
        tvStatus = findViewById(R.id.tv_status);
        tvPhoneTip = findViewById(R.id.tv_phone_tip);
        // Defaults to true, so an intent without the extra shows no tip.
        tvPhoneTip.setVisibility(getIntent().getBooleanExtra("isPhoneValid", true) ? View.GONE : View.VISIBLE);
        loadDetail(getIntent().getStringExtra("id"));
    }

    @Override
    void showDetail(ShopAccountDetailBean.DataBean data) {
        super.showDetail(data);
        int status = data.getStatus();
        // The bounds check keeps 0, negative and unknown statuses (7 and up) from indexing the
        // array.
        if (getIntent().getIntExtra("type", 0) == TYPE_MY_SELL && status > 0 && status < STATUS_NAMES.length) {
            tvStatus.setText("商品状态：" + STATUS_NAMES[status]);
            tvStatus.setVisibility(View.VISIBLE);
        }
    }
}
