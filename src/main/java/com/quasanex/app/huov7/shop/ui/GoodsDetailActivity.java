/*
 * Base screen for one deal goods: a subclass first calls setGoodsContentView with its layout,
 * which finds the shared views, then loadDetail with the goods id. loadDetail posts
 * deal/account/read to the V8 URL and, on a non-null response, calls showDetail, which subclasses
 * override to fill their own views after calling this one. setGoodsContentView has to run before
 * any response arrives, because showDetail writes to the fields it sets.
 */
package com.quasanex.app.huov7.shop.ui;

import android.text.TextUtils;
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
 * A deal goods' page (deal/account/read), titled 商品详情: its game's icon, name and server, price,
 * title and description; the subclass shows the rest.
 */
public abstract class GoodsDetailActivity extends ImmerseActivity {
    /**
     * These view fields are set by setGoodsContentView and stay null until it runs.
     */
    ImageView rivGameIcon;
    TextView tvGameName;
    TextView tvServerName;
    TextView tvPrice;
    TextView tvGoodsTitle;
    TextView tvGameDes;

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    /** Lays out layout, which holds the goods' common views under the title bar. */
    void setGoodsContentView(int layout) {
        setContentView(layout);
        rivGameIcon = findViewById(R.id.riv_game_icon);
        tvGameName = findViewById(R.id.tv_game_name);
        tvServerName = findViewById(R.id.tv_server_name);
        tvPrice = findViewById(R.id.tv_price);
        tvGoodsTitle = findViewById(R.id.tv_goods_title);
        tvGameDes = findViewById(R.id.tv_game_des);
        // The title bar's back arrow closes the screen.
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titleName)).setText("商品详情");
    }

    void loadDetail(String id) {
        HttpParams params = AppApi.createParams("deal/account/read");
        params.put("id", id);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        // The read request goes to the V8 URL builder, while its params come from createParams
        // with the same path plus the goods id.
        request.request(AppApi.buildUrlV8("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
            @Override
            public void onDataSuccess(ShopAccountDetailBean bean) {
                // When the body or its data is null nothing is shown and the views keep their
                // layout defaults.
                if (bean != null && bean.getData() != null) {
                    showDetail(bean.getData());
                }
            }
        });
    }

    /**
     * Overrides call this first; every view used here must already have been found by
     * setGoodsContentView.
     */
    void showDetail(ShopAccountDetailBean.DataBean data) {
        GlideUtils.loadImage(rivGameIcon, data.getIcon(), R.mipmap.default_icon_2);
        tvGameName.setText(data.getGamename());
        tvServerName.setText("区服：" + data.getServername());
        // The price is shown as returned, only prefixed with ¥.
        tvPrice.setText("¥" + data.getTotal_price());
        tvGoodsTitle.setText(data.getTitle());
        // A null or empty description is replaced by a fixed note asking the buyer to go by the
        // pictures; any other description gets the 详述 prefix.
        tvGameDes.setText(TextUtils.isEmpty(data.getDescription()) ? "该卖家很懒，没有描述，请以图片为准" : "详述：" + data.getDescription());
    }
}
