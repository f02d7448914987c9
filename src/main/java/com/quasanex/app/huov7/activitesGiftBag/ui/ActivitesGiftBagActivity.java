package com.quasanex.app.huov7.activitesGiftBag.ui;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The recharge-card gift bag screen. Only its start, which GiftBagItemAdapter calls, is written
 * here; the screen itself is written with its area.
 */
public class ActivitesGiftBagActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivitesGiftBagActivity.class));
    }
}
