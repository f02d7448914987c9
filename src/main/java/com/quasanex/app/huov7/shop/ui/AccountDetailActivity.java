package com.quasanex.app.huov7.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.ShopAccountDetailBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

/**
 * One of my goods for sale, as its seller sees it (deal/account/read). Opened from my sell list
 * with type 3, which shows the goods' audit/sale state; a goods whose phone is not verified shows
 * a tip.
 */
public class AccountDetailActivity extends ImmerseActivity {
    /** Opened from my sell list: the state of the goods is shown. */
    private static final int TYPE_MY_SELL = 3;
    private static final String[] STATUS_NAMES = {"", "待审核", "出售中", "已下架", "已出售", "审核失败", "审核中"};

    TextView tvTitleName;
    ImageView rivGameIcon;
    TextView tvGameName;
    TextView tvServerName;
    TextView tvPrice;
    TextView tvGoodsTitle;
    TextView tvStatus;
    TextView tvPhoneTip;
    TextView tvGameDes;

    public static void start(Context context, String id, int type, boolean isPhoneValid) {
        Intent intent = new Intent(context, AccountDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("isPhoneValid", isPhoneValid);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        tvTitleName = findViewById(R.id.tv_titleName);
        rivGameIcon = findViewById(R.id.riv_game_icon);
        tvGameName = findViewById(R.id.tv_game_name);
        tvServerName = findViewById(R.id.tv_server_name);
        tvPrice = findViewById(R.id.tv_price);
        tvGoodsTitle = findViewById(R.id.tv_goods_title);
        tvStatus = findViewById(R.id.tv_status);
        tvPhoneTip = findViewById(R.id.tv_phone_tip);
        tvGameDes = findViewById(R.id.tv_game_des);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        tvTitleName.setText("商品详情");
        tvPhoneTip.setVisibility(getIntent().getBooleanExtra("isPhoneValid", true) ? View.GONE : View.VISIBLE);
        loadDetail();
    }

    private void loadDetail() {
        HttpParams params = AppApi.createParams("deal/account/read");
        params.put("id", getIntent().getStringExtra("id"));
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
            @Override
            public void onDataSuccess(ShopAccountDetailBean bean) {
                if (bean != null && bean.getData() != null) {
                    showDetail(bean.getData());
                }
            }
        });
    }

    private void showDetail(ShopAccountDetailBean.DataBean data) {
        GlideUtils.loadImage(rivGameIcon, data.getIcon(), R.mipmap.default_icon_2);
        tvGameName.setText(data.getGamename());
        tvServerName.setText("区服：" + data.getServername());
        tvPrice.setText("¥" + data.getTotal_price());
        tvGoodsTitle.setText(data.getTitle());
        tvGameDes.setText(TextUtils.isEmpty(data.getDescription()) ? "该卖家很懒，没有描述，请以图片为准" : "详述：" + data.getDescription());
        int status = data.getStatus();
        if (getIntent().getIntExtra("type", 0) == TYPE_MY_SELL && status > 0 && status < STATUS_NAMES.length) {
            tvStatus.setText("商品状态：" + STATUS_NAMES[status]);
            tvStatus.setVisibility(View.VISIBLE);
        }
    }
}
