/*
 * Displays one exchanged gift, which arrives whole as a Serializable Intent extra, so this screen
 * makes no network call. onCreate closes the screen at once when the extra is missing. Otherwise
 * it fills the icon, names, code and taking time from the bean and wires the button to copy the
 * code.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.sdk.log.T;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.task.model.MineExchangeGiftBean;
import com.quasanex.app.huov7.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One gift the user exchanged, as the list passed it: its game, name, code (copied by the button)
 * and when it was taken.
 */
public class MyExchangeGiftDetailActivity extends ImmerseActivity {

    public static void start(Context context, MineExchangeGiftBean gift) {
        Intent intent = new Intent(context, MyExchangeGiftDetailActivity.class);
        intent.putExtra("gift", gift);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_my_exchange_gift_detail);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titleName)).setText("礼品详情");

        // start() is the only shown place that sets this extra. Without it the activity finishes
        // and returns before any view is filled, so the lines below never see a null gift.
        MineExchangeGiftBean gift = (MineExchangeGiftBean) getIntent().getSerializableExtra("gift");
        if (gift == null) {
            finish();
            return;
        }
        GlideUtils.loadImage((ImageView) findViewById(R.id.iv_game_img), gift.getGameIcon(), R.mipmap.default_icon_2);
        ((TextView) findViewById(R.id.tv_gift_name)).setText(gift.getGiftName());
        ((TextView) findViewById(R.id.tv_game_name)).setText("游戏：" + gift.getGameName());
        ((TextView) findViewById(R.id.tv_gift_code)).setText(gift.getCode());
        // createTime is in seconds
        ((TextView) findViewById(R.id.tv_tookTime)).setText("领取时间："
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(gift.getCreateTime() * 1000L)));
        // Puts the gift code on the clipboard and confirms with a toast. The code shown and the
        // code copied come from the same bean field.
        findViewById(R.id.btn_option).setOnClickListener(v -> {
            BaseAppUtil.copyToClipboard(this, gift.getCode());
            T.show(this, "复制成功");
        });
    }
}
