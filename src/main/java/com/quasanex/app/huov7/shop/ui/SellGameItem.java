package com.quasanex.app.huov7.shop.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

/**
 * The row of a game on sale: icon, name, server, description, price, and its download progress
 * and status. SellGameItem_ViewBinding fills the fields and sends taps on the status here.
 */
public class SellGameItem extends FrameLayout {
    /**
     * ButterKnife fills these fields through the generated binding, so they must not be private.
     */
    TextView tvGameName;
    TextView tvServer;
    TextView tvDesc;
    ProgressBar pbDown;
    TextView tvDownStatus;
    RoundedImageView ivGameIcon;
    TextView tvMoney;

    public SellGameItem(Context context) {
        this(context, null);
    }

    public SellGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this FrameLayout, and binding comes after inflating so the
        // views it looks up exist.
        LayoutInflater.from(context).inflate(R.layout.sell_game_item, this, true);
        ButterKnife.bind(this);
    }

    /** A tap on the download status; the first commit sets no game on the row, so it acts on none. */
    public void onClick(View view) {
    }
}
