package com.quasanex.app.huov7.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.quasanex.app.huov7.model.NewGameInfoDataBean;

/**
 * Opens a new-game news or guide entry at its link; an entry without a link does nothing.
 */
public class NewGameInfoOnClickListener implements View.OnClickListener {
    private final NewGameInfoDataBean dataBean;

    public NewGameInfoOnClickListener(NewGameInfoDataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View v) {
        // A null or empty link ignores the tap.
        if (TextUtils.isEmpty(dataBean.getUrl())) {
            return;
        }
        try {
            // The link goes to whatever app handles ACTION_VIEW for it.
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dataBean.getUrl())));
        } catch (ActivityNotFoundException e) {
            // no app takes the link
        }
    }
}
